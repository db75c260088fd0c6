/*
 * An abstract base whose subclasses implement onTick, which is passed the time left, and onFinish.
 * The constructor takes the total time and the tick interval.
 */
package unnamed;

/**
 * The callbacks of a count-down: onTick while it runs, onFinish at its end.
 */
public abstract class PausableCountDownTimer {
    public PausableCountDownTimer(long millisInFuture, long countDownInterval) {
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
