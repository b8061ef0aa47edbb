/*
 * View binding for a layout whose root is a LinearLayout holding three DataSyncDetailItem
 * children. bind looks the children up in a fixed order and builds the binding only when all three
 * are found; otherwise it throws a NullPointerException naming the first ID it could not find.
 */
package synchronization.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixlelia.lhgroupapp.synchronization.synchronizer.syncstate.ui.DataSyncDetailItem;

import resources.SyncLayoutIds;
import resources.SyncViewIds;

public final class DataSyncDetailsBinding implements androidx.viewbinding.ViewBinding {
    public final DataSyncDetailItem firstItem;
    private final LinearLayout rootView;
    public final DataSyncDetailItem secondItem;
    public final DataSyncDetailItem thirdItem;

    private DataSyncDetailsBinding(LinearLayout linearLayout, DataSyncDetailItem firstItem, DataSyncDetailItem secondItem, DataSyncDetailItem thirdItem) {
        this.rootView = linearLayout;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DataSyncDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and added by hand, so bind receives the new root rather
        // than the parent; attachToParent true with a null parent fails at addView.
        View viewInflate = layoutInflater.inflate(SyncLayoutIds.dataSyncDetailsLayoutId, parent, false);
        if (attachToParent) {
            parent.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static DataSyncDetailsBinding bind(View view) {
        // id tracks the lookup in progress: if the first item is found but the second is not, id
        // still holds secondItemId when the error message is built.
        int id = SyncViewIds.firstItemId;
        DataSyncDetailItem firstItem = (DataSyncDetailItem) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (firstItem != null) {
            id = SyncViewIds.secondItemId;
            DataSyncDetailItem secondItem = (DataSyncDetailItem) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (secondItem != null) {
                id = SyncViewIds.thirdItemId;
                DataSyncDetailItem thirdItem = (DataSyncDetailItem) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (thirdItem != null) {
                    // The root is cast to LinearLayout, so a view of another type throws
                    // ClassCastException.
                    return new DataSyncDetailsBinding((LinearLayout) view, firstItem, secondItem, thirdItem);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
