/*
 * Binds a CollapsingToolbarLayout-rooted layout to eleven typed children, plus the root itself,
 * which is exposed again as collapsingToolbar. It offers only bind, and CoordinatorAppBarBinding
 * calls it on its included toolbar view, so any id missing here also aborts that outer bind.
 * Lookups run in field order, and the first null ends the sequence with an exception naming the
 * resource; otherwise the private constructor stores every reference once.
 */
package app.ui.databinding;

import app.res.ColorRes;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixlelia.lhgroupapp.ui.button.ToolbarIndicatorButton;
import com.ixlelia.lhgroupapp.ui.view.DataSyncView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarCollapsingBinding implements ViewBinding {
  @NonNull
  private final CollapsingToolbarLayout rootView;

  @NonNull
  public final AppCompatImageButton navButton;

  /**
   * Holds the same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final View contentView;

  @NonNull
  public final AppCompatImageButton shareButton;

  @NonNull
  public final AppCompatImageButton favoriteButton;

  @NonNull
  public final ToolbarIndicatorButton indicatorButton;

  @NonNull
  public final AppCompatImageButton searchButton;

  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final View statusView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final DataSyncView syncView;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarCollapsingBinding(@NonNull final CollapsingToolbarLayout rootView,
      @NonNull final AppCompatImageButton navButton,
      @NonNull final CollapsingToolbarLayout collapsingToolbar, @NonNull final View contentView,
      @NonNull final AppCompatImageButton shareButton,
      @NonNull final AppCompatImageButton favoriteButton,
      @NonNull final ToolbarIndicatorButton indicatorButton,
      @NonNull final AppCompatImageButton searchButton,
      @NonNull final AppCompatImageButton menuButton, @NonNull final View statusView,
      @NonNull final AppCompatImageButton closeButton, @NonNull final DataSyncView syncView,
      @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.navButton = navButton;
    this.collapsingToolbar = collapsingToolbar;
    this.contentView = contentView;
    this.shareButton = shareButton;
    this.favoriteButton = favoriteButton;
    this.indicatorButton = indicatorButton;
    this.searchButton = searchButton;
    this.menuButton = menuButton;
    this.statusView = statusView;
    this.closeButton = closeButton;
    this.syncView = syncView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CollapsingToolbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCollapsingBinding bind(@NonNull final View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Any break lands at the throw below. id is reassigned before each lookup, so it always names
    // the lookup that failed.
    missingId: {
      id = ColorRes.navButton;
      final AppCompatImageButton navButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (navButton == null) {
        break missingId;
      }

      // This cast runs after only navButton has been checked, so a root of the wrong type is
      // reported as ClassCastException unless navButton was already missing.
      final CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView;

      id = ColorRes.contentView;
      // contentView and statusView are kept as plain View, so only their presence is checked, not
      // their type.
      final View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = ColorRes.shareButton;
      final AppCompatImageButton shareButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = ColorRes.favoriteButton;
      final AppCompatImageButton favoriteButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      // indicatorButton and syncView are cast to custom view classes; a view with the right id but
      // another class fails with ClassCastException instead of the missing-view message.
      id = ColorRes.indicatorButton;
      final ToolbarIndicatorButton indicatorButton = (ToolbarIndicatorButton) ViewBindings.findChildViewById(rootView, id);
      if (indicatorButton == null) {
        break missingId;
      }

      id = ColorRes.searchButton;
      final AppCompatImageButton searchButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = ColorRes.menuButton;
      final AppCompatImageButton menuButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = ColorRes.statusView;
      final View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = ColorRes.closeButton;
      final AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ColorRes.syncView;
      final DataSyncView syncView = (DataSyncView) ViewBindings.findChildViewById(rootView, id);
      if (syncView == null) {
        break missingId;
      }

      // The toolbar is looked up last, so when this binding is built for CoordinatorAppBarBinding,
      // its contentBinding exists only if this final lookup also succeeds.
      id = ColorRes.toolbar;
      final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same reference as collapsingToolbar.
      return new ToolbarCollapsingBinding((CollapsingToolbarLayout) rootView, navButton, collapsingToolbar, contentView, shareButton, favoriteButton, indicatorButton, searchButton, menuButton, statusView, closeButton, syncView, toolbar);
    }
    // Example: with navButton through menuButton present but statusView absent, id equals
    // ColorRes.statusView here, and the exception text ends in that resource's name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
