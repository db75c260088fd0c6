/*
 * Runnable that walks the host CameraView's listener list and checks that each entry is non-null.
 * The stored payload frame is never handed to the listeners.
 */
package unnamed;

import com.otaliastudios.cameraview.CameraView;

import java.util.Objects;

public class CameraListenerNotifier implements Runnable {

  public final CameraView.CameraCallbacks host;
  public final CameraFrame payload;

  public CameraListenerNotifier(CameraView.CameraCallbacks host, CameraFrame payload) {
    this.host = host;
    this.payload = payload;
  }

  @Override
  public void run() {
    for (CameraListener listener : this.host.this$0.mListeners) {
      // A null listener throws NullPointerException and ends the walk.
      Objects.requireNonNull(listener);
    }
  }
}
