package d.b.b.a.g.a;

import android.os.RemoteException;

import d.b.b.a.a.b.j;

/** Stand-in for the ads SDK's native ad loader builder (not the real library): keeps the native-ad listener. */
public class aaa {
	private ac nativeListener;

	/** Adds the listener for loaded native ads. */
	public void a(ac listener) throws RemoteException {
		this.nativeListener = listener;
	}

	/** Sets the native ad options; ignored. */
	public void a(Ma options) throws RemoteException {
	}

	/** Sets the ad listener; never called by the test ads. */
	public void b(wZ listener) throws RemoteException {
	}

	/** Builds the loader; this builder itself serves as the built loader. */
	public aaa ba() throws RemoteException {
		return this;
	}

	/** The native-ad listener added, or null; read by the stand-in loader. */
	public j.a_2 listener() {
		return nativeListener == null ? null : nativeListener.listener;
	}
}
