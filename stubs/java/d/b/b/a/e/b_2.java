package d.b.b.a.e;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the ads SDK's object-wrapper binder interface (not the real library). */
public interface b_2 extends IInterface {
	/** Turns binders into this interface. */
	class a_2 {
		/** The local interface behind the binder, a plain wrapper of it, or null for a null binder. */
		public static b_2 a(IBinder binder) {
			if (binder == null) {
				return null;
			}
			IInterface local = binder.queryLocalInterface("d.b.b.a.e.b_2");
			return local instanceof b_2 ? (b_2) local : () -> binder;
		}
	}
}
