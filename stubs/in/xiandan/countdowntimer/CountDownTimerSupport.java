// Stand-in for the CountDownTimerSupport library (in.xiandan.countdowntimer), written from this app's calls.
package in.xiandan.countdowntimer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts down millisInFuture on the main thread, calling onTick every countDownInterval and
 * onFinish at the end. reset() stops a running countdown (onCancel) and restores the full time.
 */
public class CountDownTimerSupport {

    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private OnCountDownTimerListener listener;
    private long millisLeft;
    private long endTime;
    private boolean running;

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.millisLeft = millisInFuture;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    /** Starts counting down what is left; does nothing while already running. */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        endTime = SystemClock.elapsedRealtime() + millisLeft;
        tick();
    }

    public void reset() {
        if (running) {
            running = false;
            handler.removeCallbacks(tick);
            if (listener != null) {
                listener.onCancel();
            }
        }
        millisLeft = millisInFuture;
    }

    private void tick() {
        long now = SystemClock.elapsedRealtime();
        millisLeft = Math.max(0, endTime - now);
        if (millisLeft == 0) {
            running = false;
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }
        if (listener != null) {
            listener.onTick(millisLeft);
        }
        // The time spent in onTick is taken off the next delay.
        long delay = Math.min(millisLeft, countDownInterval) - (SystemClock.elapsedRealtime() - now);
        handler.postDelayed(tick, Math.max(0, delay));
    }
}
