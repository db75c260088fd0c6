package unnamed;

import com.otaliastudios.cameraview.CameraView;

import java.util.Objects;

public class CameraListenerNotifier implements Runnable {

  public final CameraView.b host;
  public final CameraFrame payload;

  public CameraListenerNotifier(CameraView.b host, CameraFrame payload) {
    this.host = host;
    this.payload = payload;
  }

  @Override
  public void run() {
    // Only verifies each listener is non-null; the first null entry throws NullPointerException.
    for (CameraListener listener : this.host.this$0.r) {
      Objects.requireNonNull(listener);
    }
  }
}
