/*
 * Animation update listener for LabeledSwitch that slides the thumb. The animated float becomes
 * its left edge, the right edge follows at left plus thumb width, and the vertical bounds stay
 * unchanged.
 */
package app.listeners.toggle;

import android.animation.ValueAnimator;

import black.orange.caller.number.location.corner.toggle.LabeledSwitch;

public class ThumbPositionListener implements ValueAnimator.AnimatorUpdateListener {
    public final LabeledSwitch switchView;

    public ThumbPositionListener(LabeledSwitch switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float offset = (Float) animation.getAnimatedValue();
        LabeledSwitch.thumbBoundsOf(switchView)
                .set(offset, LabeledSwitch.thumbBoundsOf(switchView).top,
                        LabeledSwitch.thumbWidthOf(switchView) + offset,
                        LabeledSwitch.thumbBoundsOf(switchView).bottom);
        // Without invalidate the changed bounds would not be drawn until something else triggers a
        // redraw. For example, offset 12 and width 40 put the thumb at 12 to 52.
        switchView.invalidate();
    }
}
