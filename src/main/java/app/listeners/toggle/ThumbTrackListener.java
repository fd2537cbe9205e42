/*
 * Animation update listener for LabeledSwitch. The animated float sets the thumb's left edge, the
 * right edge is left plus thumb width, top and bottom are kept, and the view is redrawn.
 */
package app.listeners.toggle;

import android.animation.ValueAnimator;

import black.orange.caller.number.location.corner.toggle.LabeledSwitch;

public class ThumbTrackListener implements ValueAnimator.AnimatorUpdateListener {
    public final LabeledSwitch switchView;

    public ThumbTrackListener(LabeledSwitch switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Values must come from a float animator. Offset 45 with thumb width 35 places the thumb
        // from 45 to 80.
        float offset = (Float) animation.getAnimatedValue();
        LabeledSwitch.thumbBoundsOf(switchView)
                .set(offset, LabeledSwitch.thumbBoundsOf(switchView).top,
                        LabeledSwitch.thumbWidthOf(switchView) + offset,
                        LabeledSwitch.thumbBoundsOf(switchView).bottom);
        switchView.invalidate();
    }
}
