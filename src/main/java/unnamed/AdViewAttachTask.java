/*
 * Runnable that puts an ad view into a GGAdview. It clears the container, detaches the view from
 * any old parent and adds it centered at its own size. It then ends the loading state, marks the
 * ad loaded, notifies any loaded listener and shows the view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.greedygame.core.adview.GGAdview;

import sdk.core.internal.ads.view.AdView2;

import android.view.Gravity;

/**
 * Task to handle async setting of AdView to GGAdview.
 *
 * @see GGAdview
 */
public final class AdViewAttachTask implements Runnable
{
    public final Object adObject;
    public final GGAdview container;
    public final AdView2 view;

    public AdViewAttachTask( Object ad , GGAdview container , AdView2 adview )
    {
        this.adObject = ad;
        this.container = container;
        this.view = adview;
    }

    @Override public final void run()
    {
        // The loading, listener and visibility steps act on adObject cast to GGAdview, so adObject
        // of any other type throws ClassCastException here.
        final GGAdview container = (GGAdview)this.adObject;
        this.container.removeAllViews();
        // Android refuses to add a child that still has a parent, so the view must be detached
        // first.
        ViewUtils.removeFromParent(this.view);
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams( this.view.getLayoutParams().width ,
                this.view.getLayoutParams().height );
        lp.gravity = Gravity.CENTER;
        this.container.addView( this.view , lp );
        GGAdview.endLoading(container);
        GGAdview.markLoaded(container);
        final AdLoadedListener adLoadedListener = container.adLoadedListener;
        if ( adLoadedListener != null )
        {
            adLoadedListener.onAdLoaded();
        }
        container.setVisibility(View.VISIBLE);
    }
}
