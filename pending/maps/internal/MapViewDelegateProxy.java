/*
 * Client-side Binder proxy for a remote IMapViewDelegate. Each MapViewDelegate method takes a
 * Parcel from B(), writes its arguments into it and sends it under a fixed transaction code, from
 * 2 for onCreate to 9 for getMapAsync. Calls that expect no reply go through D, while getView and
 * onSaveInstanceState read the Parcel returned by u and recycle it.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import l5.a_2;
import l5.i;

public final class MapViewDelegateProxy extends a_2 implements MapViewDelegate {
    MapViewDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }

    @Override
    public final void onDestroy() throws RemoteException {
        D(5, B());
    }

    @Override
    public final f5.b_2 getView() throws RemoteException {
        Parcel u = u(8, B());
        f5.b_2 asInterface = f5.b_2.a_2.B(u.readStrongBinder());
        u.recycle();
        return asInterface;
    }

    @Override
    public final void onPause() throws RemoteException {
        D(3, B());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        D(6, B());
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel B = B();
        i.c(B, bundle);
        D(2, B);
    }

    @Override
    public final void onResume() throws RemoteException {
        D(4, B());
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel B = B();
        i.c(B, bundle);
        Parcel u = u(7, B);
        // A zero flag means no Bundle follows in the reply, so the caller's bundle is left
        // unchanged; otherwise its contents are read back from the reply.
        if (u.readInt() != 0) {
            bundle.readFromParcel(u);
        }
        u.recycle();
    }

    @Override
    public final void getMapAsync(MapReadyCallback mapReadyCallback) throws RemoteException {
        Parcel B = B();
        i.d(B, mapReadyCallback);
        D(9, B);
    }
}
