package a.b.e.a;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.drawable.Drawable;

/** Stand-in for the support library's AppCompat activity (not the real library): a framework Activity whose action bar and fragment manager calls go to the framework's own. */
public class m extends Activity {
	/** Returns the action bar, backed by the framework getActionBar(). */
	public Bar i() {
		// Never null here, unlike the library; with no action bar, Bar's methods throw.
		return new Bar(getActionBar());
	}

	/** Returns the fragment manager, backed by the framework getFragmentManager(). */
	public Fragments d() {
		return new Fragments(getFragmentManager());
	}

	/** Action bar calls the activities make, passed to a framework ActionBar. */
	public static class Bar {
		private final ActionBar bar;

		Bar(ActionBar bar) {
			this.bar = bar;
		}

		/** Shows or hides the home-as-up affordance. */
		public void c(boolean homeAsUp) {
			bar.setDisplayHomeAsUpEnabled(homeAsUp);
		}

		/** Sets the action bar background. */
		public void a(Drawable background) {
			bar.setBackgroundDrawable(background);
		}

		/** Sets the action bar title. */
		public void a(CharSequence title) {
			bar.setTitle(title);
		}
	}

	/** Fragment look-up, passed to a framework FragmentManager. */
	public static class Fragments {
		private final FragmentManager manager;

		Fragments(FragmentManager manager) {
			this.manager = manager;
		}

		/** Returns the fragment with this id, or null. */
		public Fragment a(int id) {
			return manager.findFragmentById(id);
		}
	}
}
