/*
 * Colours for views drawn over a background; a constructor argument is replaced by its default
 * when its bit in the mask is set.
 */
package unnamed;

/**
 * Fill and foreground colours for views over a background, and whether that background is light.
 * Each bit of the mask set takes the default of one argument: white fill, white foreground, dark
 * background.
 */
public class ColorScheme {
    public int fillColor;
    public int foregroundColor;
    public boolean lightBackground;

    public ColorScheme(int fillColor, int foregroundColor, boolean lightBackground, int defaultsMask) {
        // -1 is opaque white as an ARGB int; for example, mask 5 gives a white fill, the given
        // foreground colour and a dark background.
        this.fillColor = (defaultsMask & 1) != 0 ? -1 : fillColor;
        this.foregroundColor = (defaultsMask & 2) != 0 ? -1 : foregroundColor;
        this.lightBackground = (defaultsMask & 4) == 0 && lightBackground;
    }
}
