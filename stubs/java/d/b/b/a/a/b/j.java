package d.b.b.a.a.b;

/** Stand-in for the ads SDK's unified native ad (not the real library): its text assets and video controller. */
public abstract class j {
	/** Advertiser. */
	public abstract String a();

	/** Body text. */
	public abstract String b();

	/** Call to action. */
	public abstract String c();

	/** Headline. */
	public abstract String d();

	/** Price. */
	public abstract String e();

	/** Star rating. */
	public abstract Double f();

	/** Store. */
	public abstract String g();

	/** Video controller. */
	public abstract d.b.b.a.a.j h();

	/** Told when a native ad has loaded. */
	public interface a_2 {
		void a(j nativeAd);
	}
}
