package d.b.b.a.h;

/** Stand-in for the obfuscated map-ready callback (not the real library). */
public interface d_2 {
	void a(b_2 map);
}
