package ch.edge5.nativemenu.swiss.io.booking;

import android.content.Context;
import android.util.Log;

import ch.edge5.nativemenu.swiss.io.network.model.NetworkResult;

// Written from its callers in the program (the class was not in the first commit).
/**
 * Loads the booking data of the logged-in user from the backend. The second program has no
 * backend address in this repository: the load reports failure.
 */
public class BookingDataLoader {
    public interface Callback {
        void onResult(NetworkResult result);
    }

    private final Context context;

    public BookingDataLoader(Context context) {
        this.context = context;
    }

    public void load(boolean force, Callback callback) {
        Log.i("BookingDataLoader", "load requested (force=" + force + "), no backend");
        callback.onResult(new NetworkResult(false));
    }
}
