/*
 * Binds dialog_blur_header, whose root is a FrameLayout with one required child, headerBackground.
 * DialogBlurBinding.bind calls bind() here on the view it finds under headerSection. inflate()
 * follows the same inflate-then-attach order as that binding.
 */
package com.ixlelia.lhgroupapp.fragmentdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

/**
 * View binding of res/layout/dialog_blur_header.xml (the header section of dialog_blur), in
 * ViewBinding's generated style.
 */
public final class DialogBlurHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View headerBackground;

  private DialogBlurHeaderBinding(@NonNull FrameLayout rootView, @NonNull View headerBackground) {
    this.rootView = rootView;
    this.headerBackground = headerBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlurHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the header root itself; it is added to
    // parent afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_blur_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlurHeaderBinding bind(@NonNull View rootView) {
    // With a single child to check, the lookup and throw sit inline, with no labeled block.
    int id = R.id.headerBackground;
    View headerBackground = ViewBindings.findChildViewById(rootView, id);
    if (headerBackground == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Cast after the check, so a root of another type throws ClassCastException only once
    // headerBackground has been found.
    return new DialogBlurHeaderBinding((FrameLayout) rootView, headerBackground);
  }
}
