/*
 * Routes every click on the view to the click interface's handleClick, replacing any listener the
 * view already had.
 */
package unnamed;

import android.view.View;

import com.mopub.nativeads.ClickInterface;

/**
 * Sends the clicks on an ad view to the ad's click interface.
 */
public class NativeClickHandler {
    public void setOnClickListener(View view, ClickInterface clickInterface) {
        view.setOnClickListener(clickInterface::handleClick);
    }
}
