/*
 * Holds the remote binder and the interface descriptor, and supplies the two steps that every
 * proxy call takes: createRequestParcel, then transactAndRead. The parcel from createRequestParcel
 * must go to transactAndRead, which recycles it in every case. The caller must recycle the reply
 * that comes back.
 */
package app.advertisingid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AdvertisingIdProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected final Parcel createRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    protected final Parcel transactAndRead(int transactionCode, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(transactionCode, data, reply, 0);
            // readException rethrows any exception that the remote side wrote into the reply. On a
            // runtime exception the reply is recycled before the rethrow so that it is not leaked.
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    protected AdvertisingIdProxyBase(IBinder remote, String interfaceName) {
        this.remote = remote;
        // The descriptor is fixed; the given interface name is not used.
        this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
