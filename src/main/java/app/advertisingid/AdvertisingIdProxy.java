/*
 * Acts as a client-side binder proxy for the advertising-id service. Each call builds a request
 * parcel that carries the interface token and sends it through the base class's transact helper
 * under its own transaction code. It then reads one value from the reply and recycles the reply.
 * The base class recycles the request, so each method owns only the reply it gets back.
 */
package app.advertisingid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends AdvertisingIdProxyBase implements AdvertisingIdService {
    AdvertisingIdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel data = createRequestParcel();
        Parcel reply = transactAndRead(1, data);
        String id = reply.readString();
        reply.recycle();
        return id;
    }

    @Override
    public final boolean isAdTrackingLimited() throws RemoteException {
        Parcel data = createRequestParcel();
        Parcel reply = transactAndRead(6, data);
        // The reply to code 6 carries a single boolean, which is read through the helper rather
        // than as a raw int.
        boolean limitTrackingEnabled = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return limitTrackingEnabled;
    }

    @Override
    public final boolean setAdTrackingLimited(boolean limitTrackingEnabled) throws RemoteException {
        Parcel data = createRequestParcel();
        // The request always carries true, whatever the argument.
        ParcelHelper.writeBoolean(data, true);
        // Code 2 sends the boolean written above and reads one boolean back from the reply.
        Parcel reply = transactAndRead(2, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }
}
