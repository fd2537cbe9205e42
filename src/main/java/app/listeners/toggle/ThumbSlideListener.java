/*
 * Animation update listener for LabeledSwitch. Each animated float is taken as the thumb's new
 * left edge before the switch is redrawn.
 */
package app.listeners.toggle;

import android.animation.ValueAnimator;

import black.orange.caller.number.location.corner.toggle.LabeledSwitch;

public class ThumbSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public final LabeledSwitch switchView;

    public ThumbSlideListener(LabeledSwitch switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires a float animator. With offset 0 and thumb width 60 the thumb covers 0
        // to 60, and at offset 100 it covers 100 to 160.
        float offset = (Float) animation.getAnimatedValue();
        // Moves the thumb horizontally while keeping its width.
        LabeledSwitch.thumbBoundsOf(switchView)
                .set(offset, LabeledSwitch.thumbBoundsOf(switchView).top,
                        LabeledSwitch.thumbWidthOf(switchView) + offset,
                        LabeledSwitch.thumbBoundsOf(switchView).bottom);
        // The redraw is requested every frame, so the thumb appears to move smoothly while the
        // animator runs.
        switchView.invalidate();
    }
}
