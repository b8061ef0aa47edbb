/*
 * Binds the travel documents page: the root view, its NonDraggableAppBarLayout, a nested
 * RecyclerViewBinding for the included list and a stored TravelDocumentsViewModel. Only bind is
 * offered, so callers inflate the layout themselves and pass the root in. bind looks up both
 * children before checking either, then builds the nested binding and the wrapper.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.ui.binding2.RecyclerViewBinding;
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;
import documents.TravelDocumentsViewModel;

/**
 * Binding of res/layout/fragment_travel_documents.xml (the travel documents page), in the data
 * binding's generated style: the app bar, the documents list and the bound view model.
 */
public final class FragmentTravelDocumentsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NonDraggableAppBarLayout appBarLayout;

  @NonNull
  public final RecyclerViewBinding componentRecyclerView;

  /**
   * Holds whatever setViewModel last received; null before the first call.
   */
  @Nullable
  private TravelDocumentsViewModel mViewModel;

  private FragmentTravelDocumentsBinding(@NonNull View rootView, @NonNull NonDraggableAppBarLayout appBarLayout,
      @NonNull RecyclerViewBinding componentRecyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.componentRecyclerView = componentRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public void setViewModel(@Nullable TravelDocumentsViewModel viewModel) {
    mViewModel = viewModel;
  }

  @Nullable
  public TravelDocumentsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTravelDocumentsBinding bind(@NonNull View rootView) {
    NonDraggableAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
    View recyclerView = ViewBindings.findChildViewById(rootView, R.id.componentRecyclerView);
    // Both lookups have already run; when both views are missing the message names appBarLayout
    // because it is tested first. The root is stored without a cast, so it may be any View type.
    if (appBarLayout == null || recyclerView == null) {
      int id = appBarLayout == null ? R.id.appBarLayout : R.id.componentRecyclerView;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new FragmentTravelDocumentsBinding(rootView, appBarLayout, RecyclerViewBinding.bind(recyclerView));
  }
}
