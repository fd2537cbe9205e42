package d.b.b.a.g.a;

import d.b.b.a.a.b_2;

/** Stand-in for the ads SDK's wrapper of an ad listener (not the real library). */
public class wZ {
	final b_2 listener;

	public wZ(b_2 listener) {
		this.listener = listener;
	}
}
