/*
 * Binder-capable callback interface with one no-argument method, onCameraIdle.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnCameraIdleListener extends IInterface {
    void onCameraIdle() throws RemoteException;
}
