/*
 * Implements the native-ad click interface with no behaviour of its own.
 */
package unnamed;

import com.mopub.nativeads.ClickInterface;

public final class ClickInterfaceStub implements ClickInterface {
    
    public ClickInterfaceStub(final NativeClickHandler handler) {
    }
}
