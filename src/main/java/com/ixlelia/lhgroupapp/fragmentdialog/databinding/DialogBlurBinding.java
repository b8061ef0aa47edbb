/*
 * Inflates and binds dialog_blur using app.res.R ids. inflate() always inflates without attaching,
 * adds the root to the parent itself when asked, then calls bind(). bind() checks six children in
 * order and throws a NullPointerException naming the first one absent. The header section and the
 * toolbar are include roots wrapped in DialogBlurHeaderBinding and LinearToolbarBinding.
 */
package com.ixlelia.lhgroupapp.fragmentdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;
import app.ui.databinding.LinearToolbarBinding;
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout;

/**
 * View binding of res/layout/dialog_blur.xml (BlurDialog), in ViewBinding's generated style.
 */
public final class DialogBlurBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView blurImage;

  @NonNull
  public final DialogBlurHeaderBinding headerSection;

  @NonNull
  public final LinearToolbarBinding componentToolbar;

  @NonNull
  public final OverlayInfoLayout overlay;

  @NonNull
  public final View footerBackground;

  @NonNull
  public final Button actionButton;

  private DialogBlurBinding(@NonNull FrameLayout rootView, @NonNull ImageView blurImage,
      @NonNull DialogBlurHeaderBinding headerSection, @NonNull LinearToolbarBinding componentToolbar,
      @NonNull OverlayInfoLayout overlay, @NonNull View footerBackground,
      @NonNull Button actionButton) {
    this.rootView = rootView;
    this.blurImage = blurImage;
    this.headerSection = headerSection;
    this.componentToolbar = componentToolbar;
    this.overlay = overlay;
    this.footerBackground = footerBackground;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlurBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the root element's layout_ attributes against
    // a container, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind()
    // needs. With attachToRoot true it would return the parent instead. A non-null parent still
    // supplies the LayoutParams.
    View root = inflater.inflate(R.layout.dialog_blur, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlurBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id set to the view just tried, and the lines
    // after the block build the exception from it.
    missingId: {
      id = R.id.blurImage;
      ImageView blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      id = R.id.headerSection;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // The header include's view is bound right away, so any exception from
      // DialogBlurHeaderBinding.bind, such as a missing headerBackground, comes before the toolbar
      // is checked.
      DialogBlurHeaderBinding binding_headerSection = DialogBlurHeaderBinding.bind(headerSection);

      id = R.id.componentToolbar;
      View componentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (componentToolbar == null) {
        break missingId;
      }
      // Bound the same way as the header: the include root is found here, and LinearToolbarBinding
      // resolves the toolbar's inner views.
      LinearToolbarBinding binding_componentToolbar = LinearToolbarBinding.bind(componentToolbar);

      id = R.id.overlay;
      OverlayInfoLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.footerBackground;
      View footerBackground = ViewBindings.findChildViewById(rootView, id);
      if (footerBackground == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a non-FrameLayout root throws
      // ClassCastException, not the missing-id error.
      return new DialogBlurBinding((FrameLayout) rootView, blurImage, binding_headerSection,
          binding_componentToolbar, overlay, footerBackground, actionButton);
    }
    // For example, if every view but footerBackground is found, id holds footerBackground and that
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
