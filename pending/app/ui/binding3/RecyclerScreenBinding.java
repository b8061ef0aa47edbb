/*
 * Holds the views of a CoordinatorLayout-rooted list screen: an app bar, an included collapsing
 * toolbar, a RecyclerView and a SwipeRefreshLayout. bind looks each one up by id under the given
 * root and passes them to the private constructor, so an instance always holds non-null views. The
 * first id that is not found stops the lookups and is reported by name in a NullPointerException.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;

import app.ui.databinding.ToolbarCollapsingBinding;
import flightsearch.R;

public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NonDraggableAppBarLayout appBarLayout;

  @NonNull
  public final ToolbarCollapsingBinding includedBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private RecyclerScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NonDraggableAppBarLayout appBarLayout,
      @NonNull ToolbarCollapsingBinding includedBinding, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.includedBinding = includedBinding;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the id that was not
    // found, so the code after the block can name it. A normal pass leaves by the return instead.
    missingId: {
      id = R.id.appBarLayout;
      NonDraggableAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.includedBinding;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // The included layout is wrapped in its own binding, so its inner views are reached through
      // includedBinding rather than through fields of this class.
      ToolbarCollapsingBinding binding_includedBinding = ToolbarCollapsingBinding.bind(includedBinding);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout id is recyclerSwipeRefresh even though the field is swipeRefresh.
      id = R.id.recyclerSwipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new RecyclerScreenBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_includedBinding, recyclerView, swipeRefresh);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, if
    // the RecyclerView is absent, the message names the recyclerView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
