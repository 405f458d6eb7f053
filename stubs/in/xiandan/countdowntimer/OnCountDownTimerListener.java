// Stand-in for CountDownTimerSupport's OnCountDownTimerListener (in.xiandan.countdowntimer), written from this app's calls.
package in.xiandan.countdowntimer;

public interface OnCountDownTimerListener {
    /** Called on start and then every interval with the milliseconds left. */
    void onTick(long millisUntilFinished);

    /** Called once when no time is left. */
    void onFinish();

    /** Called when a running countdown is stopped before its end. */
    void onCancel();
}
