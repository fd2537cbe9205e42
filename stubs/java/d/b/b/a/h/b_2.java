package d.b.b.a.h;

import com.google.android.gms.maps.model.CameraPosition;

import d.b.b.a.h.b.c_2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the obfuscated map object (not the real library): keeps markers and camera in memory. */
public class b_2 {
	/** Marker options added and not yet cleared, in order. */
	public final List<c_2> markers = new ArrayList<>();
	/** Last position the camera was moved to, or null. */
	public CameraPosition camera;
	private final Settings settings = new Settings();

	/** The map's UI settings. */
	public Settings b() {
		return settings;
	}

	/** Clears all markers. */
	public void a() {
		markers.clear();
	}

	/** Adds a marker from its options. */
	public void a(c_2 options) {
		markers.add(options);
	}

	/** Moves the camera (the update comes from p.a(CameraPosition)). */
	public void a(CameraPosition position) {
		camera = position;
	}

	/** UI settings: each setter only records its flag. */
	public static class Settings {
		public boolean a, b, c, d;

		public void a(boolean on) { a = on; }
		public void b(boolean on) { b = on; }
		public void c(boolean on) { c = on; }
		public void d(boolean on) { d = on; }
	}
}
