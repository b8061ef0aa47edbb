/*
 * Binder-capable callback interface whose single method receives one int.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnCameraMoveStartedListener extends IInterface {
    void onCameraMoveStarted(int i) throws RemoteException;
}
