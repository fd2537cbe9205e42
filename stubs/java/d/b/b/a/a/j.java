package d.b.b.a.a;

/** Stand-in for the ads SDK's video controller (not the real library): the test ads have no video. */
public class j {
	/** Whether the ad has video content; never for the test ads. */
	public boolean a() {
		return false;
	}

	/** Sets the video callback; without video it is never called. */
	public void a(a_2 callback) {
	}

	/** Video lifecycle callback. */
	public abstract static class a_2 {
		/** The video ended. */
		public abstract void a();
	}
}
