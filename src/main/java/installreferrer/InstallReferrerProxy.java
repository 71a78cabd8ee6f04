/*
 * Sends a Bundle across a Binder to a remote referrer service and reads back a Bundle; remote must
 * be set before requestReferrer is called.
 */
package installreferrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerProxy implements InstallReferrerInterface {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public Bundle requestReferrer(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            // Marks the bundle argument as present before writing it
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
            // Flags 0 makes this a blocking two-way call, so reply is filled by the time transact
            // returns.
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            // A nonzero marker int means a Bundle follows; zero yields null.
            return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
        } finally {
            // Both parcels are recycled even when the call throws.
            reply.recycle();
            data.recycle();
        }
    }
}
