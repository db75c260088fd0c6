package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.greedygame.mystique2.models.MediationType;
import com.greedygame.mystique2.models.ViewLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Base for mediated ad views. The constructor copies the builder fields and rejects missing
 * required ones.
 */
public abstract class MediatedViewBase {

    /**
     * The builder used to build the view.
     *
     * @see Builder
     */
    public final Builder builder;

    /**
     * The {@link Context}
     */
    public Context context;

    /**
     * The layer view contained.
     *
     * @see ViewLayer
     */
    public ViewLayer layer;

    /**
     * The model class of the view.
     */
    public AdModel dataModel;

    public AdData adData;

    /**
     * The {@link PaletteColors} with respect with the layer view contained.
     *
     * @see PaletteColors
     */
    public PaletteColors palette;

    /**
     * The background color of the view.
     */
    public int backgroundColor;

    /**
     * The fill color of the view.
     */
    public int fillColor;

    /**
     * The foreground color of the view.
     */
    public int foregroundColor;

    /**
     * layer, dataModel, model and mediation must be set, or NullPointerException is thrown.
     * context and palette may be null.
     */
    public MediatedViewBase(Builder builder) {
        super();
        this.builder = builder;
        // Defaults are white fill and foreground and an opaque black background.
        fillColor = Color.WHITE;
        foregroundColor = Color.WHITE;
        backgroundColor = Color.BLACK;
        this.context = builder.context;
        if (builder.layer == null) {
            throw new NullPointerException();
        }
        this.layer = builder.layer;

        if (builder.dataModel == null) {
            throw new NullPointerException();
        }
        this.dataModel = builder.dataModel;

        if (builder.model == null) {
            throw new NullPointerException();
        }
        this.adData = builder.model;

        if (builder.mediation == null) {
            throw new NullPointerException();
        }

        // A null palette keeps the defaults. Otherwise the background comes from the palette, and
        // the fill and foreground come from its color scheme.
        this.palette = builder.palette;
        if (this.palette == null) {
            this.foregroundColor = Color.WHITE;
            this.fillColor = Color.WHITE;
        } else {
            this.backgroundColor = this.palette.backgroundColor;
            ColorScheme scheme = this.palette.colorScheme;
            this.foregroundColor = scheme.foregroundColor;
            this.fillColor = scheme.fillColor;
        }
    }

    /**
     * Subclasses build the actual view from the fields set above.
     */
    public abstract View createView();

    public static final class Builder {
        public final Context context;
        public AdModel dataModel;
        public ViewLayer layer;
        public Function0<Unit> callback;
        public AdData model;
        public MediationType mediation;
        public PaletteColors palette;
        public Typeface typeface;

        public Builder(Context context) {
            super();
            this.context = context;
        }
    }

}
