package d.b.b.a.g.a;

import android.content.Context;

/** Stand-in for the ads SDK's client registry (not the real library): reached as SZ.a.c to start native ad loaders. */
public class SZ {
	public static final SZ a = new SZ();

	public final c_2 c = new c_2();

	/** Factory of native ad loader builders. */
	public static class c_2 {
		public aaa a(Context context, String adUnitId, Se adapterCreator) {
			return new aaa();
		}
	}
}
