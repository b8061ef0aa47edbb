/*
 * Binds the layout_pnr_loading layout, which has no views referenced by id, so the binding holds
 * only its FrameLayout root. inflate inflates the layout from the app module's resources and hands
 * it to bind.
 */
package com.ixlelia.lhgroupapp.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlelia.lhgroupapp.R;

/** View binding of layout_pnr_loading.xml (the booking-code screen's loading overlay). */
public final class LayoutPnrLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutPnrLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPnrLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pnr_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPnrLoadingBinding bind(@NonNull View rootView) {
    // The check rejects a null passed despite @NonNull with an NPE naming the parameter; a root
    // that is not a FrameLayout fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutPnrLoadingBinding((FrameLayout) rootView);
  }
}
