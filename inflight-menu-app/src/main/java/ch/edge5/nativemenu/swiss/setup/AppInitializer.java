package ch.edge5.nativemenu.swiss.setup;

import android.content.Context;

// Written from its callers in the program (the class was not in the first commit).
/** The application's start: sets up the program's user state. */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void initialize(Context context) {
        ch.edge5.nativemenu.swiss.app.AppInitializer.init(context);
    }
}
