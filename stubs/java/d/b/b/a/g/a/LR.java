package d.b.b.a.g.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for the ads SDK's binder proxy base (not the real library): obtains parcels and sends them to a remote binder. */
public class LR {
	private final IBinder remote;
	private final String descriptor;

	public LR(IBinder remote, String descriptor) {
		this.remote = remote;
		this.descriptor = descriptor;
	}

	/** A fresh parcel that starts with the interface token. */
	public Parcel b() {
		Parcel parcel = Parcel.obtain();
		parcel.writeInterfaceToken(descriptor);
		return parcel;
	}

	/** Sends the parcel with the transaction code and waits for the reply; the parcel is recycled. */
	public void b(int code, Parcel data) {
		Parcel reply = Parcel.obtain();
		try {
			remote.transact(code, data, reply, 0);
			reply.readException();
		} catch (RemoteException e) {
			// Rethrown unchecked; the real proxy lets RemoteException propagate to its caller.
			throw new RuntimeException(e);
		} finally {
			data.recycle();
			reply.recycle();
		}
	}
}
