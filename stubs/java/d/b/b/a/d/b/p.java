package d.b.b.a.d.b;

import android.util.Log;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Stand-in for the play-services helper that the app calls as p: argument checks, logging, and
 * the camera-update factory of the map stand-in. Not the real library.
 */
public class p {
	/** Throws NullPointerException with the message when the reference is null. */
	public static <T> T a(T reference, Object message) {
		if (reference == null) {
			throw new NullPointerException(String.valueOf(message));
		}
		return reference;
	}

	public static void c(String message, Throwable cause) {
		Log.e("Ads", message, cause);
	}

	public static void d(String message, Throwable cause) {
		Log.w("Ads", message, cause);
	}

	/** A camera update that moves the map to the position; the stand-in map applies it. */
	public static CameraPosition a(CameraPosition position) {
		return position;
	}
}
