/*
 * Binds a LinearLayout header root that adds an icon, a title and a subtitle to an app bar, an
 * included collapsing toolbar and a ComposeView. Each ID is looked up in turn, and the first
 * missing one stops the scan, so only that one is reported.
 */
package app.legacyuser.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;

import com.ixlelia.lhgroupapp.R;
import app.ui.databinding.ToolbarCollapsingBinding;

public final class DetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NonDraggableAppBarLayout appBar;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ToolbarCollapsingBinding includedBinding;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private DetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull NonDraggableAppBarLayout appBar, @NonNull ToolbarCollapsingBinding includedBinding,
      @NonNull ImageView icon, @NonNull ComposeView composeView, @NonNull TextView title,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.composeView = composeView;
    this.includedBinding = includedBinding;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      NonDraggableAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.included_binding;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // This checks only that the included root is present; ToolbarCollapsingBinding.bind binds
      // the views inside it.
      ToolbarCollapsingBinding binding_includedBinding = ToolbarCollapsingBinding.bind(includedBinding);

      id = R.id.header_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.header_compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // title and subtitle are both TextViews, so swapping their IDs or constructor arguments
      // would still compile and would show each text in the wrong view.
      id = R.id.header_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.header_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The argument order is icon, composeView, title, subtitle, which matches the constructor
      // rather than the field declarations.
      return new DetailHeaderBinding((LinearLayout) rootView, appBar, binding_includedBinding, icon,
          composeView, title, subtitle);
    }
    // getResourceName gives the full package:type/entry form. So if header_icon is absent, the
    // message ends with id/header_icon after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
