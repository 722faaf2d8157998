/*
 * Declares the three remote calls on the advertising-id service; each may throw RemoteException
 * when the binder call fails.
 */
package app.advertisingid;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    String getId() throws RemoteException;

    boolean isAdTrackingLimited() throws RemoteException;

    boolean setAdTrackingLimited(boolean limitTrackingEnabled) throws RemoteException;
}
