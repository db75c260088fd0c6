/*
 * Base for tasks that carry an id, a callback and a retry counter; subclasses supply execute(),
 * and Params holds request settings with three retries by default.
 */
package unnamed;

public abstract class AbstractTask {
  /**
   * Task identifier
   */
  public final int taskId;
  /**
   * Task Callback
   */
  public Callback callback;
  public int retryCount;

  public AbstractTask(int taskId, Callback callback) {
    this.taskId = taskId;
    this.callback = callback;
  }

  public abstract void execute();

  public interface Callback {
  }

  public abstract static class Params<T, R> {
    public Callback callback;
    public int count;
    public int maxRetries = 3;
  }
}
