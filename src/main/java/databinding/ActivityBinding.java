/*
 * Holds the app bar and its collapsing toolbar for a screen whose layout carries them; bind looks
 * both up by id and wraps the toolbar in its own binding.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.databinding.ToolbarCollapsingBinding;
import com.ixlelia.lhgroupapp.R;
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;

/**
 * Binding of the bound screen's app bar (in layout fragment_irreg): the app bar and its collapsing
 * toolbar.
 */
public final class ActivityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NonDraggableAppBarLayout appBarLayout;

  @NonNull
  public final ToolbarCollapsingBinding componentCollapsingToolbar;

  private ActivityBinding(@NonNull View rootView, @NonNull NonDraggableAppBarLayout appBarLayout,
      @NonNull ToolbarCollapsingBinding componentCollapsingToolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.componentCollapsingToolbar = componentCollapsingToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBinding bind(@NonNull View rootView) {
    // findViewById searches the whole tree under rootView, including rootView itself.
    NonDraggableAppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
    View componentCollapsingToolbar = rootView.findViewById(R.id.componentCollapsingToolbar);
    // If either view is absent, bind stops with a NullPointerException instead of returning a
    // half-filled binding.
    if (appBarLayout == null || componentCollapsingToolbar == null) {
      throw new NullPointerException("Missing required view with ID: appBarLayout");
    }
    // The toolbar's include root is handed to ToolbarCollapsingBinding.bind, which resolves that
    // toolbar's inner views.
    return new ActivityBinding(rootView, appBarLayout,
        ToolbarCollapsingBinding.bind(componentCollapsingToolbar));
  }
}
