package unnamed;

import com.greedygame.core.models.NativeMediatedAsset;

/**
 * Native Mediated Asset Listener
 * <p>
 * A Listener to react to the loading status of a mediated asset.
 * <ul>
 * <li> On success it receives the loaded {@link NativeMediatedAsset}
 * </li>
 * <li> On failure it receives a reason {@link String}
 * </li>
 * </ul>
 *
 * @see NativeMediatedAsset
 */
public interface MediatedAssetListener
{
    /**
     * Failure path; the reason string is the only detail passed.
     */
    void onError( String reason );

    /**
     * Success path; receives the loaded asset.
     */
    void onAssetLoaded( NativeMediatedAsset asset );
}
