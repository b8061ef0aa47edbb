/*
 * Binds the views of the fragment_irreg layout: a nested RecyclerViewBinding for the list and the
 * SwipeRefreshLayout for pull to refresh. inflate creates the view tree and hands its root to
 * bind. bind looks up the children by id, throws if the recycler view's id is absent, and
 * otherwise returns a binding that holds the root and both children in final fields.
 */
package com.ixlelia.lhgroupapp.irreg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding2.RecyclerViewBinding;
import com.ixlelia.lhgroupapp.R;

/**
 * Binding of layout fragment_irreg: the irregularity sections' list inside pull to refresh (below the
 * toolbar that ActivityBinding binds).
 */
public final class FragmentIrregBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot.
   */
  @NonNull
  private final View rootView;

  /**
   * Holds the binding of the view with id componentRecyclerView, not the view itself, so that
   * view's children are reached through it.
   */
  @NonNull
  public final RecyclerViewBinding componentRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The constructor is private, so instances come only from inflate or bind.
   */
  private FragmentIrregBinding(@NonNull View rootView,
      @NonNull RecyclerViewBinding componentRecyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.componentRecyclerView = componentRecyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIrregBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root rather
    // than the parent, which bind needs in order to find the children.
    View root = inflater.inflate(R.layout.fragment_irreg, parent, false);
    if (attachToParent) {
      // When attaching is requested it is done by hand here, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIrregBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block with break keeps id set to the id that was not found, for the
    // message below.
    missingId: {
      id = R.id.componentRecyclerView;
      View componentRecyclerView = rootView.findViewById(id);
      if (componentRecyclerView == null) {
        break missingId;
      }
      // The found view is passed to RecyclerViewBinding.bind, which builds the nested binding from
      // it.
      RecyclerViewBinding binding_componentRecyclerView = RecyclerViewBinding.bind(componentRecyclerView);

      SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);

      return new FragmentIrregBinding(rootView, binding_componentRecyclerView,
          swipeRefresh);
    }
    // getResourceName turns the numeric id into its resource name, so the error names the view,
    // for example one ending in id/componentRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
