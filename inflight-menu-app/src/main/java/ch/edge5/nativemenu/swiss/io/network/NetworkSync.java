package ch.edge5.nativemenu.swiss.io.network;

import android.content.Context;
import android.util.Log;

import ch.edge5.nativemenu.swiss.app.AppInitializer;

// Written from its callers in the program (the class was not in the first commit).
/**
 * Syncs the user's data with the backend. The second program has no backend address in this
 * repository: sync only logs; logout forgets the user.
 */
public class NetworkSync {
    private final Context context;

    public NetworkSync(Context context) {
        this.context = context;
    }

    public void sync(boolean bookings, boolean profile) {
        Log.i("NetworkSync", "sync requested (bookings=" + bookings + ", profile=" + profile + "), no backend");
    }

    public void logout(boolean expired) {
        AppInitializer.getInstance().logout();
    }
}
