/*
 * Gives the go-to-profile screen typed access to its views. inflate builds the view tree and hands
 * its root to bind, which looks up each required child by ID, in order, and stops at the first one
 * it can't find. The root is cast to LinearLayout, and the included collapsing toolbar is wrapped
 * in its own ToolbarCollapsingBinding rather than kept as a plain View.
 */
package com.ixlelia.lhgroupapp.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.databinding.ToolbarCollapsingBinding;
import com.ixlelia.lhgroupapp.onboarding.R;
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;

/**
 * View binding of the onboarding "go to profile" layout, in ViewBinding's generated style: the app
 * bar with its collapsing toolbar over the Compose content.
 */
public final class FragmentGoToProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NonDraggableAppBarLayout appBar;

  @NonNull
  public final ToolbarCollapsingBinding includedBinding;

  @NonNull
  public final ComposeView contentComposeView;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentGoToProfileBinding(@NonNull LinearLayout rootView,
      @NonNull NonDraggableAppBarLayout appBar, @NonNull ToolbarCollapsingBinding includedBinding,
      @NonNull ComposeView contentComposeView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.includedBinding = includedBinding;
    this.contentComposeView = contentComposeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoToProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoToProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here; a caller that passes attachToParent true with a null parent
    // gets a NullPointerException from addView below.
    View root = inflater.inflate(R.layout.fragment_go_to_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoToProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID before searching, so when a break leaves the block, id still holds
    // the ID that was not found.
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
      // The included toolbar is bound through its own binding class, which checks that layout's
      // children in turn.
      ToolbarCollapsingBinding binding_includedBinding = ToolbarCollapsingBinding.bind(includedBinding);

      id = R.id.content_compose_view;
      ComposeView contentComposeView = ViewBindings.findChildViewById(rootView, id);
      if (contentComposeView == null) {
        break missingId;
      }

      return new FragmentGoToProfileBinding((LinearLayout) rootView, appBar, binding_includedBinding,
          contentComposeView);
    }
    // getResourceName turns the numeric ID into its resource name for the message; a missing app
    // bar, for example, yields a name ending in id/app_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
