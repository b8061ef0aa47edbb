/*
 * Receiving end of the camera-idle Binder callback: transaction code 1 runs onCameraIdle and
 * writes a no-exception reply, and any other code returns false without calling the listener.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import l5.h_2;

public abstract class OnCameraIdleListenerStub extends h_2 implements OnCameraIdleListener {
    public OnCameraIdleListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }

    @Override
    protected final boolean u(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        onCameraIdle();
        parcel2.writeNoException();
        return true;
    }
}
