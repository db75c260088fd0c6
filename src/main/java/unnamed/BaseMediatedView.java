/*
 * Pairs a mediated ad's result with the HostActivity it is shown in; each subclass implements
 * render to put that result on screen.
 */
package unnamed;

/**
 * A mediated ad's view in its host activity; render fills the activity with it.
 */
public abstract class BaseMediatedView {
    public final HostActivity presenter;
    public final AdResult<?> adView;

    public BaseMediatedView(HostActivity presenter, AdResult<?> adView) {
        this.presenter = presenter;
        this.adView = adView;
    }

    public abstract void render();
}
