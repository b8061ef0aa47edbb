package ch.edge5.nativemenu.swiss.navigation;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

// Written from its callers in the program (the class was not in the first commit).
/** The tabs of the main screen; selecting one runs on the main thread. */
public class NavigationController {
    private static NavigationController instance;

    private Activity activity;
    private int selectedTab = -1;

    public static synchronized NavigationController getInstance(Activity activity) {
        if (instance == null) {
            instance = new NavigationController();
        }
        instance.activity = activity;
        return instance;
    }

    public void selectTab(int index, Bundle arguments) {
        activity.runOnUiThread(() -> {
            selectedTab = index;
            Log.i("NavigationController", "tab " + index);
        });
    }

    public int getSelectedTab() {
        return selectedTab;
    }
}
