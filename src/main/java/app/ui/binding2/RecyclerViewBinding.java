/*
 * Wraps a layout whose root is itself a RecyclerView, exposing that one view both as the root and
 * as the recyclerView field.
 */
package app.ui.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerViewBinding implements ViewBinding {
    private final RecyclerView root;

    public final RecyclerView recyclerView;

    private RecyclerViewBinding(RecyclerView root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return root;
    }

    /**
     * Does no child lookup. A non-null view is cast to RecyclerView and used for both fields, and
     * null gets a NullPointerException with the message rootView.
     */
    public static RecyclerViewBinding bind(View view) {
        if (view != null) {

            return new RecyclerViewBinding((RecyclerView) view, (RecyclerView) view);
        }

        throw new NullPointerException("rootView");
    }
}
