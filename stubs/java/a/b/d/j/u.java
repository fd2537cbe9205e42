package a.b.d.j;

import android.animation.Animator;
import android.view.View;

/** Stand-in for the support library's view property animator compat (not the real library): passes each call to the framework View.animate(). */
public class u {
	private final View view;

	u(View view) {
		this.view = view;
	}

	/** Animates alpha to this value. */
	public u a(float alpha) {
		view.animate().alpha(alpha);
		return this;
	}

	/** Sets the duration in milliseconds. */
	public u a(long duration) {
		view.animate().setDuration(duration);
		return this;
	}

	/** Sets the animation listener (null clears it). */
	public u a(Animator.AnimatorListener listener) {
		view.animate().setListener(listener);
		return this;
	}
}
