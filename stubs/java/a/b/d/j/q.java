package a.b.d.j;

import android.view.View;

/** Stand-in for the support library's view compat (not the real library): hands out an animator over View.animate(). */
public class q {
	private q() {
	}

	public static u a(View view) {
		return new u(view);
	}
}
