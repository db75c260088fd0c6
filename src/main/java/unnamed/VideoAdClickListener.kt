/*
 * Click handler for video native ads, given the ad and its window; handleClick performs no action.
 */
package unnamed

import android.view.View
import com.mopub.nativeads.ClickInterface
import com.mopub.nativeads.VideoNativeAd

class VideoAdClickListener(ad: VideoNativeAd, window: EngagementAdWindow) : ClickInterface {
    override fun handleClick(view: View) {
    }
}
