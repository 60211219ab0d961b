/*
 * Turns a SeekBar with the fixed range 0..640 into a slider that snaps to evenly spaced steps and
 * reports the chosen step to a listener. setSteps must run before any step math, because it sets
 * the divisor used by getStepSize and installs the drawable that paints the track and dots. While
 * the user drags, onProgressChanged reports the step at or below the thumb. On release,
 * onStopTrackingTouch reports the rounded step and starts a handler loop that eases the thumb onto
 * it. Separately, startSeekBarAnimation swings the thumb from 0 to 128 and back with two chained
 * animators.
 */
package com.jalmevel.android.ui.credits;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.jalmevel.android.R;
import com.jalmevel.android.utils.DisplayUtils;
import com.jalmevel.android.utils.RunOn;

public class CreditsSlider extends FrameLayout implements SeekBar.OnSeekBarChangeListener {

    /**
     * Fixed progress range. Step size is this value divided by steps using integer division: 5
     * positions (steps = 4) give 160 per step, while 7 positions (steps = 6) give 106, so the last
     * step sits at 636.
     */
    private static final int SEEKBAR_MAX = 640;
    private static final int ANIMATION_DURATION = 300;
    /**
     * Largest progress change per handler tick while snapping. With a 1 ms delay between ticks, a
     * thumb 50 units from its target moves 12, 12, 12, 12 and then 2.
     */
    private static final int CLAMP_ANIMATION_STEP = 12;
    private static final long CLAMP_ANIMATION_STEP_DELAY = 1;
    /**
     * In dp; converted to pixels for either the thumb offset or the horizontal padding.
     */
    public static final int THUMB_RADIUS = 35;
    public static final int MSG_ANIMATE = 1;

    /**
     * Receives the step index and the interval count, so a slider with 5 positions reports indexes
     * 0..4 with totalSteps 4.
     */
    public interface OnSliderChangedListener {
        void onChange(int step, int totalSteps);
    }

    private SeekBar seekBar;
    private int steps;
    private OnSliderChangedListener sliderChangedListener;
    /**
     * Last step sent to the listener. It starts at -1 so the first step reported, including 0,
     * differs from it; repeated values are not sent again.
     */
    private int lastListenerValue = -1;
    private ValueAnimator forwardAnimator;
    private ValueAnimator backwardAnimator;

    /**
     * Each MSG_ANIMATE tick moves progress toward the nearest step and reschedules itself. The
     * loop keeps running after the target is reached and ends only when stopAnimationClampToStep
     * removes the pending message.
     */
    private Handler clampAnimationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_ANIMATE) {
                // The target is recomputed on every tick from the current progress, so it is the
                // step nearest to wherever the thumb is now.
                int target = getNextNearestTarget();
                int position = seekBar.getProgress();
                int dist = Math.abs(position - target);
                // Takes the smaller of the remaining distance and the per-tick limit, so the thumb
                // lands exactly on the target instead of overshooting it.
                int move = dist < CLAMP_ANIMATION_STEP ? dist : CLAMP_ANIMATION_STEP;
                if (position < target) {
                    seekBar.setProgress(position + move);
                } else if (position > target) {
                    seekBar.setProgress(position - move);
                }
                sendEmptyMessageDelayed(MSG_ANIMATE, CLAMP_ANIMATION_STEP_DELAY);
            }
        }
    };

    public CreditsSlider(Context context) {
        this(context, null);
    }

    public CreditsSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreditsSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_credits_slider, this, true);

        seekBar = (SeekBar) findViewById(R.id.View_CreditsSlider_SeekBar);

        // Resource and helper setup is skipped in the layout editor preview.
        if (!isInEditMode()) {

            //set padding and thumb offset
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On Lollipop and later, the thumb radius is applied as the thumb offset.
                seekBar.setThumbOffset(DisplayUtils.convertDpToPixel(THUMB_RADIUS));
            } else {
                // Older versions get the same pixel value as left and right padding, together with
                // a padded vector thumb.
                int pad = DisplayUtils.convertDpToPixel(THUMB_RADIUS);
                seekBar.setPadding(pad, 0, pad, 0);
                initThumbDrawable();
            }

            if (!isInEditMode()) {
                // Fixes the range that all step math divides, and routes drag events to this
                // view's callbacks.
                seekBar.setMax(SEEKBAR_MAX);
                seekBar.setOnSeekBarChangeListener(this);
            }

            initAnimators();
        }
    }

    private void initThumbDrawable() {
        VectorDrawableCompat thumb = VectorDrawableCompat.create(getResources(), R.drawable.credit_slider_thumb_padded, null);
        seekBar.setThumb(thumb);
    }

    /**
     * Takes the number of positions, at least two, and stores the number of intervals between
     * them: 5 positions give steps = 4, a step size of 160 and indexes 0 to 4. It then installs a
     * fresh drawable with the position count and snaps the current progress to the nearest step
     * without animation.
     */
    public void setSteps(int stepCount) {
        if (stepCount <= 1) {
            throw new IllegalArgumentException("CreditsSlider needs at least two steps.");
        }
        this.steps = stepCount - 1;

        CreditsSliderDrawable d = new CreditsSliderDrawable(getContext());
        d.setSteps(stepCount);
        seekBar.setProgressDrawable(d);
        //what if stepCount changes, during dragging?

        forceClampToStep();
    }

    /**
     * Integer division rounds down, so progress 250 with a step size of 160 gives step 1. If
     * setSteps has not run, steps is 0 and getStepSize throws ArithmeticException.
     */
    public int getCurrentStep() {
        return seekBar.getProgress() / getStepSize();
    }

    /**
     * Jumps without animation. SeekBar clamps values outside 0..max, and because fromUser is false
     * here, the listener is not notified.
     */
    public void setCurrentStep(int step) {
        // Animate to step?
        seekBar.setProgress(getStepSize() * step);
    }

    private int getStepSize() {
        return SEEKBAR_MAX / steps;
    }

    /**
     * Rounds progress to the nearest multiple of the step size, with halves rounding up. With step
     * 160, progress 79 gives 0 and progress 80 gives 160.
     */
    private int getNextNearestTarget() {
        int position = seekBar.getProgress();
        int step = getStepSize();
        int halfstep = step / 2;
        return ((position + halfstep) / step) * step;
    }

    /**
     * Rounds progress down to a multiple of the step size: with step 160, progress 319 gives 160.
     */
    private int getPreviousNearestTarget() {
        int position = seekBar.getProgress();
        int step = getStepSize();
        return (position / step) * step;
    }

    private void forceClampToStep() {
        seekBar.setProgress(getNextNearestTarget());
    }

    private void animateClampToStep() {
        clampAnimationHandler.sendEmptyMessage(MSG_ANIMATE);
    }

    private void stopAnimationClampToStep() {
        clampAnimationHandler.removeMessages(MSG_ANIMATE);
    }

    /**
     * Reports only user drags, never setProgress calls such as snap ticks or animators. Because
     * the floor step is used, the value changes only once the thumb fully reaches a step.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        //live feedback for listener
        int announceValue = getPreviousNearestTarget() / getStepSize();
        if (fromUser && lastListenerValue != announceValue) {
            lastListenerValue = announceValue;
            if (sliderChangedListener != null) {
                sliderChangedListener.onChange(announceValue, steps);
            }
        }
    }

    /**
     * A new touch removes any pending snap tick, so the handler stops moving the thumb under the
     * finger.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        stopAnimationClampToStep();
    }

    /**
     * Reports the rounded step the thumb will settle on, which can differ from the floor value
     * sent during the drag. With step 160, releasing at 100 sends step 1 after step 0 was sent
     * while dragging.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // clamp progress to steps
        animateClampToStep();

        //listener certain value at stopTrackingTouch anyway
        int announceValue = getNextNearestTarget() / getStepSize();
        if (lastListenerValue != announceValue) {
            lastListenerValue = announceValue;
            if (sliderChangedListener != null) {
                sliderChangedListener.onChange(announceValue, steps);
            }
        }
    }

    public void setOnSliderChangedListener(OnSliderChangedListener listener) {
        this.sliderChangedListener = listener;
    }

    /**
     * Both animators run for 300 ms and set progress directly. Forward goes from 0 to 128, and its
     * end starts backward, which returns from 128 to 0. Since these use setProgress, the listener
     * never hears of them.
     */
    private void initAnimators() {
        backwardAnimator = ValueAnimator.ofInt(128, 0);
        backwardAnimator.setDuration(ANIMATION_DURATION);
        backwardAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        backwardAnimator.addUpdateListener(animation -> seekBar.setProgress((Integer) animation.getAnimatedValue()));

        forwardAnimator = ValueAnimator.ofInt(0, 128);
        forwardAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        forwardAnimator.setDuration(ANIMATION_DURATION);
        forwardAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                backwardAnimator.start();
            }
        });
        forwardAnimator.addUpdateListener(animation -> {
            seekBar.setProgress((Integer) animation.getAnimatedValue());
        });
    }

    /**
     * Posts the forward-then-backward swing to the main thread at 400 ms and again at 1000 ms.
     * Each swing lasts 600 ms, so the second one starts just as the first ends.
     */
    public void startSeekBarAnimation() {
       RunOn.mainThreadDelayed(new Runnable() {
           @Override
           public void run() {
               forwardAnimator.start();
           }
       }, 400);

        RunOn.mainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                forwardAnimator.start();
            }
        }, 1000);

    }
}
