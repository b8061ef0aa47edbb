/*
 * Binds the profile overview screen: a FrameLayout root holding an included web view component,
 * plus a slot for the screen's ProfileOverviewViewModel. inflate creates the tree from
 * R.layout.fragment_profile_overview and calls bind, which finds the included component's root by
 * ID and wraps it with ComponentWebViewBinding.bind. The view model slot is only stored and
 * returned by its accessors; nothing here pushes its values into the views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlelia.lhgroupapp.profile.R;

import profileoverview.ProfileOverviewViewModel;

/**
 * Binding of layout fragment_profile_overview: the included web view component, and the layout
 * variable viewModel (the screen's ProfileOverviewViewModel).
 */
public final class FragmentProfileOverviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComponentWebViewBinding componentWebView;

  /**
   * Set by setViewModel after construction; null until then and whenever a caller clears it.
   */
  @Nullable
  private ProfileOverviewViewModel viewModel;

  private FragmentProfileOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull ComponentWebViewBinding componentWebView) {
    this.rootView = rootView;
    this.componentWebView = componentWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @Nullable
  public ProfileOverviewViewModel getViewModel() {
    return viewModel;
  }

  public void setViewModel(@Nullable ProfileOverviewViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @NonNull
  public static FragmentProfileOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.componentWebView;
      // findViewById also checks the root, so a root carrying this ID would itself match.
      View componentWebView = rootView.findViewById(id);
      if (componentWebView == null) {
        break missingId;
      }
      ComponentWebViewBinding binding_componentWebView = ComponentWebViewBinding.bind(componentWebView);

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException even though
      // the lookup succeeded.
      return new FragmentProfileOverviewBinding((FrameLayout) rootView, binding_componentWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
