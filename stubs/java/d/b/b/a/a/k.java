package d.b.b.a.a;

/** Stand-in for the ads SDK's video options (not the real library): only the start-muted flag. */
public class k {
	public final boolean a;

	public k(a_2 builder, Object unused) {
		this.a = builder.a;
	}

	/** Builder of video options. */
	public static class a_2 {
		/** Start muted. */
		public boolean a = true;
	}
}
