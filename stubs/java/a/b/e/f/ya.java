package a.b.e.f;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Stand-in for the support library's toolbar visibility-animation listener (not the real library): shows the toolbar as a fade-in starts, applies the target visibility when a fade-out ends uncancelled. */
public class ya extends AnimatorListenerAdapter {
	private final ToolbarWidgetWrapper wrapper;
	private final int visibility;
	private boolean canceled;

	public ya(ToolbarWidgetWrapper wrapper, int visibility) {
		this.wrapper = wrapper;
		this.visibility = visibility;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		// The real listener makes the toolbar visible at every start, fade-outs included.
		if (visibility == View.VISIBLE) {
			wrapper.toolbar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		canceled = true;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (!canceled && visibility != View.VISIBLE) {
			wrapper.toolbar.setVisibility(visibility);
		}
	}
}
