/*
 * View binding for a layout inflated straight into a caller-supplied parent, with one DataSyncView
 * and two TextViews. inflate needs a non-null parent and binds that parent as the root; bind
 * throws a NullPointerException naming the first required child it cannot find.
 */
package synchronization.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlelia.lhgroupapp.ui.view.DataSyncView;

import resources.SyncLayoutIds;
import resources.SyncViewIds;

public final class DataSyncViewBinding implements androidx.viewbinding.ViewBinding {
    public final TextView firstTextView;
    public final DataSyncView syncView;
    /** The detail row's name for syncView (DataSyncDetailItem reads it under this name). */
    public final DataSyncView dataSyncDetailsRowDataSyncView;
    private final View rootView;
    public final TextView secondTextView;

    private DataSyncViewBinding(View view, DataSyncView syncView, TextView textView, TextView textView2) {
        this.rootView = view;
        this.syncView = syncView;
        this.dataSyncDetailsRowDataSyncView = syncView;
        this.firstTextView = textView;
        this.secondTextView = textView2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static DataSyncViewBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
        if (parent != null) {
            // With a non-null parent this inflate overload attaches the new views to it, so bind
            // runs on the parent and getRoot later returns the parent, not the inflated view.
            layoutInflater.inflate(SyncLayoutIds.dataSyncViewLayoutId, parent);
            return bind(parent);
        }
        // A null parent is rejected up front with a NullPointerException whose message is just the
        // parameter name.
        throw new NullPointerException("parent");
    }

    public static DataSyncViewBinding bind(View view) {
        // Before each lookup id is set to that child's ID, so an absent firstTextView yields a
        // message naming firstTextViewId.
        int id = SyncViewIds.syncViewId;
        DataSyncView syncView = (DataSyncView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (syncView != null) {
            id = SyncViewIds.firstTextViewId;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = SyncViewIds.secondTextViewId;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    return new DataSyncViewBinding(view, syncView, textView, textView2);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
