package d.b.b.a.h.b;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for the obfuscated marker options (not the real library): position and title. */
public class c_2 {
	public LatLng a;
	public String b;
}
