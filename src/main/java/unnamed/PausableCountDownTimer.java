package unnamed;

import android.os.CountDownTimer;

/**
 * A count-down that can be paused and resumed with the time it had left.
 */
public abstract class PausableCountDownTimer {
    private final long countDownInterval;
    private long remaining;
    private CountDownTimer timer;

    public PausableCountDownTimer(long millisInFuture, long countDownInterval) {
        this.remaining = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /** Starts, or resumes after a pause, with the time left. */
    public void start() {
        timer = new CountDownTimer(remaining, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                remaining = millisUntilFinished;
                PausableCountDownTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                remaining = 0;
                PausableCountDownTimer.this.onFinish();
            }
        }.start();
    }

    public void pause() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
