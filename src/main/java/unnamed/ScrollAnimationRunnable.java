/*
 * Each run moves the animator's scroll to the position reached since the start time, then reposts
 * itself on the animator's handler until the duration has passed.
 */
package unnamed;

public class ScrollAnimationRunnable implements Runnable {
    public final float adjustment;
    public final ScrollAnimator animator;
    public final float duration;
    public final float step;
    public final long timeStarted;
    public final float value;
    public final float scrollAdjustment;

    public ScrollAnimationRunnable(ScrollAnimator animator, float duration, long timeStarted, float value, float step, float adjustment, float scrollAdjustment) {
        this.animator = animator;
        this.duration = duration;
        this.timeStarted = timeStarted;
        this.value = value;
        this.step = step;
        this.adjustment = adjustment;
        this.scrollAdjustment = scrollAdjustment;
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        // Elapsed time is capped at the duration, so with value 0, step 0.5 and duration 200, a
        // run at 250 ms applies 100 and posts no further run.
        float elapsed = Math.min(this.duration, (float)(now - this.timeStarted));
        float position = this.value + this.step * elapsed;
        this.animator.applyScroll(position, this.adjustment, this.scrollAdjustment);
        if(elapsed < this.duration) {
            this.animator.handler.post(this);
        }

    }
}
