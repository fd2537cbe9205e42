package d.b.b.a.g.a;

import d.b.b.a.a.b.j;

/** Stand-in for the ads SDK's wrapper of a native-ad loaded listener (not the real library). */
public class ac {
	final j.a_2 listener;

	public ac(j.a_2 listener) {
		this.listener = listener;
	}
}
