/*
 * Holds the background and text colour ints, the Palette and the colour scheme as final fields set
 * once by the constructor, so callers pass one object instead of four values.
 */
package unnamed;

import androidx.palette.graphics.Palette;

/**
 * The colours taken from an image: background, text, the palette itself and the scheme for
 * the views drawn over it.
 */
public class PaletteColors {
    public final int backgroundColor;
    public final int textColor;
    public final Palette palette;
    public final ColorScheme colorScheme;

    public PaletteColors(int backgroundColor, int textColor, Palette palette, ColorScheme colorScheme) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.palette = palette;
        this.colorScheme = colorScheme;
    }
}
