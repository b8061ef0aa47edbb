/*
 * Binds fragment_flight_status_results, whose root view is itself the SwipeRefreshLayout, so
 * swipeRefresh and getRoot() are the same object. bind() checks the app bar, the collapsing
 * toolbar and the result list in that order, and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.ixlelia.lhgroupapp.flightstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.databinding.ToolbarCollapsingBinding;
import com.ixlelia.lhgroupapp.flightstatus.R;
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;

/** Binding of layout fragment_flight_status_results: app bar, collapsing toolbar, card list, pull to refresh. */
public final class FragmentFlightStatusResultsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final NonDraggableAppBarLayout appBarLayout;

  @NonNull
  public final ToolbarCollapsingBinding componentCollapsingToolbar;

  @NonNull
  public final RecyclerView recyclerViewFlightStatusResults;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentFlightStatusResultsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull NonDraggableAppBarLayout appBarLayout,
      @NonNull ToolbarCollapsingBinding componentCollapsingToolbar,
      @NonNull RecyclerView recyclerViewFlightStatusResults) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.componentCollapsingToolbar = componentCollapsingToolbar;
    this.recyclerViewFlightStatusResults = recyclerViewFlightStatusResults;
    // An alias of the root, not a separate lookup, so the layout's root must be the
    // pull-to-refresh view.
    this.swipeRefresh = rootView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightStatusResultsBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id just tried,
    // and the code after the block turns that id into the exception. Only a run where all three
    // lookups succeed returns from inside.
    missingId: {
      id = R.id.app_bar_layout;
      NonDraggableAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.component_collapsing_toolbar;
      // Found as a plain View because only the include root is needed here;
      // ToolbarCollapsingBinding.bind then resolves the toolbar's own children.
      View componentCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (componentCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view_flight_status_results;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a wrong root type gives a
      // ClassCastException rather than the missing-id error.
      return new FragmentFlightStatusResultsBinding((SwipeRefreshLayout) rootView, appBarLayout,
          ToolbarCollapsingBinding.bind(componentCollapsingToolbar), recyclerView);
    }
    // For example, if the app bar and toolbar exist but the list does not, id is
    // recycler_view_flight_status_results and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
