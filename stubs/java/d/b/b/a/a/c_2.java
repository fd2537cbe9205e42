package d.b.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.b.b.a.g.a.Ub;
import d.b.b.a.g.a.aaa;

/** Stand-in for the ads SDK's native ad loader (not the real library): each load yields a blank test ad. */
public class c_2 {
	private final aaa loader;

	public c_2(Context context, aaa loader) {
		this.loader = loader;
	}

	/** Hands the loaded-ad listener a blank native ad once the main looper runs. */
	public void a(d_2 request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (loader.listener() != null) {
				loader.listener().a(new Ub("Test ad"));
			}
		});
	}
}
