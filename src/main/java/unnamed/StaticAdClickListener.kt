/*
 * Click handler for static native ads; handleClick performs no action on the clicked view.
 */
package unnamed

import android.view.View
import com.mopub.nativeads.ClickInterface
import com.mopub.nativeads.StaticNativeAd

class StaticAdClickListener(ad: StaticNativeAd) : ClickInterface {
    override fun handleClick(view: View) {
    }
}
