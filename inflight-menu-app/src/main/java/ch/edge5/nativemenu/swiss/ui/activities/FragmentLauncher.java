package ch.edge5.nativemenu.swiss.ui.activities;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

// Written from its callers in the program (the class was not in the first commit).
/** Shows a dialog screen in the given transaction. */
final class FragmentLauncher {
    private FragmentLauncher() {
    }

    static void show(DialogFragment dialog, FragmentActivity activity, FragmentTransaction transaction, String tag) {
        dialog.show(transaction, tag);
    }
}
