package d.b.b.a.a.b;

import d.b.b.a.a.k;

/** Stand-in for the ads SDK's native ad options (not the real library): only the video options. */
public class c_2 {
	public final k d;

	private c_2(a_2 builder) {
		this.d = builder.d;
	}

	/** Builder of native ad options. */
	public static class a_2 {
		/** Video options. */
		public k d;

		public c_2 a() {
			return new c_2(this);
		}
	}
}
