/*
 * Binds a LinearLayout-rooted toolbar layout to twelve typed child references: image buttons, a
 * custom indicator button, a ComposeView, a sync view, a status label, two constraint barriers and
 * a Toolbar. Only bind is offered, so the caller supplies a view inflated elsewhere. bind resolves
 * the children in field order, stops at the first missing id and throws with its resource name.
 * The private constructor sets every final field once.
 */
package app.ui.databinding;

import app.res.ColorRes;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;

import com.ixlelia.lhgroupapp.ui.button.ToolbarIndicatorButton;
import com.ixlelia.lhgroupapp.ui.view.DataSyncView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final AppCompatImageButton searchButton;

  @NonNull
  public final ToolbarIndicatorButton indicatorButton;

  @NonNull
  public final ComposeView composeContent;

  @NonNull
  public final AppCompatImageButton actionButton;

  @NonNull
  public final DataSyncView syncView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Toolbar toolbar;

  private LinearToolbarBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatImageButton closeButton,
      @NonNull final AppCompatImageButton backButton,
      @NonNull final AppCompatImageButton menuButton,
      @NonNull final AppCompatImageButton searchButton,
      @NonNull final ToolbarIndicatorButton indicatorButton,
      @NonNull final ComposeView composeContent, @NonNull final AppCompatImageButton actionButton,
      @NonNull final DataSyncView syncView, @NonNull final TextView statusText,
      @NonNull final Barrier topBarrier, @NonNull final Barrier bottomBarrier,
      @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.searchButton = searchButton;
    this.indicatorButton = indicatorButton;
    this.composeContent = composeContent;
    this.actionButton = actionButton;
    this.syncView = syncView;
    this.statusText = statusText;
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearToolbarBinding bind(@NonNull final View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Leaving this block by break skips the remaining lookups and the constructor; id keeps the
    // value from the failed lookup for the message below.
    missingId: {
      // Several fields are looked up through id constants with other names: closeButton through
      // closeButtonCompact, backButton through navButton, menuButton through shareButton,
      // searchButton through favoriteButton, and actionButton through closeButton.
      id = ColorRes.closeButtonCompact;
      final AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ColorRes.navButton;
      final AppCompatImageButton backButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ColorRes.shareButton;
      final AppCompatImageButton menuButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = ColorRes.favoriteButton;
      final AppCompatImageButton searchButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = ColorRes.indicatorButton;
      final ToolbarIndicatorButton indicatorButton = (ToolbarIndicatorButton) ViewBindings.findChildViewById(rootView, id);
      if (indicatorButton == null) {
        break missingId;
      }

      id = ColorRes.composeContent;
      final ComposeView composeContent = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeContent == null) {
        break missingId;
      }

      // The closeButton id fills actionButton, while the closeButton field came from
      // closeButtonCompact above. Both fields are AppCompatImageButton, so swapping the two
      // constants would still compile and pass the null checks, only binding the other view.
      id = ColorRes.closeButton;
      final AppCompatImageButton actionButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ColorRes.syncView;
      final DataSyncView syncView = (DataSyncView) ViewBindings.findChildViewById(rootView, id);
      if (syncView == null) {
        break missingId;
      }

      id = ColorRes.statusText;
      final TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Barriers are looked up like ordinary views and must exist as descendants with these ids,
      // or bind fails.
      id = ColorRes.topBarrier;
      final Barrier topBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = ColorRes.bottomBarrier;
      final Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = ColorRes.toolbar;
      final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout fails with
      // ClassCastException after all twelve lookups have succeeded.
      return new LinearToolbarBinding((LinearLayout) rootView, closeButton, backButton, menuButton, searchButton, indicatorButton, composeContent, actionButton, syncView, statusText, topBarrier, bottomBarrier, toolbar);
    }
    // Example: if every view up to statusText is found but topBarrier is absent, id holds
    // ColorRes.topBarrier, and the message carries that resource's full name in package:type/entry
    // form.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
