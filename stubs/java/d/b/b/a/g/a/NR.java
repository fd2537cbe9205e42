package d.b.b.a.g.a;

import android.os.IInterface;
import android.os.Parcel;

/** Stand-in for the ads SDK's parcel helpers (not the real library). */
public class NR {
	/** Writes the interface's binder, or null, as a strong binder. */
	public static void a(Parcel parcel, IInterface value) {
		parcel.writeStrongBinder(value == null ? null : value.asBinder());
	}
}
