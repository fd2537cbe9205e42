package d.b.b.a.a;

/** Stand-in for the ads SDK's ad request (not the real library): carries no targeting at all. */
public class d_2 {
	/** The request payload that the interstitial's load call receives. */
	public final Object a;

	private d_2(a_2 builder) {
		this.a = new Object();
	}

	/** Builder of an empty ad request. */
	public static class a_2 {
		public d_2 a() {
			return new d_2(this);
		}
	}
}
