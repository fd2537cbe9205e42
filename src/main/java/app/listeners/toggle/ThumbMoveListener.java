/*
 * Animation update listener for LabeledSwitch. On each frame the animated float becomes the
 * thumb's left edge and the right edge is left plus thumb width, with top and bottom kept. The
 * switch is then redrawn.
 */
package app.listeners.toggle;

import android.animation.ValueAnimator;

import black.orange.caller.number.location.corner.toggle.LabeledSwitch;

public class ThumbMoveListener implements ValueAnimator.AnimatorUpdateListener {
    public final LabeledSwitch switchView;

    public ThumbMoveListener(LabeledSwitch switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, as ofFloat does. For example, offset 30 with
        // thumb width 50 gives a thumb from 30 to 80.
        float offset = (Float) animation.getAnimatedValue();
        LabeledSwitch.thumbBoundsOf(switchView)
                .set(offset, LabeledSwitch.thumbBoundsOf(switchView).top,
                        LabeledSwitch.thumbWidthOf(switchView) + offset,
                        LabeledSwitch.thumbBoundsOf(switchView).bottom);
        switchView.invalidate();
    }
}
