package d.b.b.a.g.a;

import d.b.b.a.a.b.c_2;

/** Stand-in for the ads SDK's wrapper of native ad options (not the real library). */
public class Ma {
	final c_2 options;

	public Ma(c_2 options) {
		this.options = options;
	}
}
