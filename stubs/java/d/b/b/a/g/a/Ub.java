package d.b.b.a.g.a;

import android.graphics.drawable.Drawable;

import d.b.b.a.a.b.j;

/** Stand-in for the ads SDK's concrete unified native ad (not the real library): a blank test ad with a headline only. */
public class Ub extends j {
	/** The icon image; null for the test ad. */
	public a_2 c;

	private final String headline;
	private final d.b.b.a.a.j videoController = new d.b.b.a.a.j();

	public Ub(String headline) {
		this.headline = headline;
	}

	@Override
	public String a() {
		return null;
	}

	@Override
	public String b() {
		return null;
	}

	@Override
	public String c() {
		return null;
	}

	@Override
	public String d() {
		return headline;
	}

	@Override
	public String e() {
		return null;
	}

	@Override
	public Double f() {
		return null;
	}

	@Override
	public String g() {
		return null;
	}

	@Override
	public d.b.b.a.a.j h() {
		return videoController;
	}

	/** A native ad image. */
	public static class a_2 {
		public Drawable b;
	}
}
