package d.b.b.a.a;

/** Stand-in for the ads SDK's ad listener (not the real library): every callback is a no-op to override. */
public abstract class b_2 {
	/** The ad failed to load with the given error code. */
	public void a(int errorCode) {
	}

	/** The ad was closed. */
	public void a() {
	}

	/** The ad finished loading. */
	public void d() {
	}
}
