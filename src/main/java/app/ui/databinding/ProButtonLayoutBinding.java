/*
 * Binds a ConstraintLayout card holding an icon, a title, a subtitle, a ProButton, footer text and
 * two overlay text views. inflate creates it from LayoutIds.proButtonLayout and forwards the root
 * to bind. bind looks up seven children in order and throws, naming the first id that is missing.
 * The root also serves as the container field.
 */
package app.ui.databinding;

import app.res.ColorRes;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlelia.lhgroupapp.ui.view.button.ProButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ProButton proButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView overlayInfoPrimaryButton;

  @NonNull
  public final TextView overlayInfoLinkButton;

  private ProButtonLayoutBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView iconView, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText, @NonNull final ProButton proButton,
      @NonNull final ConstraintLayout container, @NonNull final TextView footerText,
      @NonNull final TextView overlayInfoPrimaryButton, @NonNull final TextView overlayInfoLinkButton) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.proButton = proButton;
    this.container = container;
    this.footerText = footerText;
    this.overlayInfoPrimaryButton = overlayInfoPrimaryButton;
    this.overlayInfoLinkButton = overlayInfoLinkButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProButtonLayoutBinding bind(@NonNull final View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // A break from any check below jumps straight to the throw, so only the first missing child is
    // ever reported.
    missingId: {
      id = ColorRes.iconView;
      final AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ColorRes.titleText;
      final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ColorRes.subtitleText;
      final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ColorRes.proButton;
      final ProButton proButton = (ProButton) ViewBindings.findChildViewById(rootView, id);
      if (proButton == null) {
        break missingId;
      }

      // container is the root itself, cast partway through the sequence. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException here, before footerText and the
      // two overlay views are checked, even if those are also missing.
      final ConstraintLayout container = (ConstraintLayout) rootView;

      id = ColorRes.footerText;
      final TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Both overlay fields are typed TextView, so any TextView or subclass carrying these ids
      // satisfies the lookup.
      id = ColorRes.overlayInfoPrimaryButton;
      final TextView overlayInfoPrimaryButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overlayInfoPrimaryButton == null) {
        break missingId;
      }

      id = ColorRes.overlayInfoLinkButton;
      final TextView overlayInfoLinkButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overlayInfoLinkButton == null) {
        break missingId;
      }

      // rootView and container receive the same instance, cast a second time here.
      return new ProButtonLayoutBinding((ConstraintLayout) rootView, iconView, titleText, subtitleText, proButton, container, footerText,
          overlayInfoPrimaryButton, overlayInfoLinkButton);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProButtonLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false makes inflate return the layout's own root rather than parent, while parent, if given,
    // still provides layout params; attaching is then done by hand.
    final View root = inflater.inflate(LayoutIds.proButtonLayout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a child is missing, root stays added to parent when
    // the exception propagates.
    return bind(root);
  }
}
