/*
 * Receiving end of the camera-move-started Binder callback: code 1 reads one int from the incoming
 * Parcel, passes it to onCameraMoveStarted and writes a no-exception reply; other codes return
 * false without calling the listener.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import l5.h_2;

public abstract class OnCameraMoveStartedListenerStub extends h_2 implements OnCameraMoveStartedListener {
    public OnCameraMoveStartedListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    }

    @Override
    protected final boolean u(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        int readInt = parcel.readInt();
        l5.i.b(parcel);
        onCameraMoveStarted(readInt);
        parcel2.writeNoException();
        return true;
    }
}
