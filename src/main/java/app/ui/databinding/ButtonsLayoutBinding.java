/*
 * Turns a ConstraintLayout tree holding four text buttons, an image button, a message label and a
 * plain divider view into typed fields. inflate builds the tree from LayoutIds.buttonsLayout and
 * hands its root to bind, which resolves the seven children in field order and throws on the first
 * absent id, naming it. A caller that already holds the inflated view can call bind directly.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatImageButton iconButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatButton tertiaryButton;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatButton footerButton;

  private ButtonsLayoutBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton primaryButton,
      @NonNull final AppCompatImageButton iconButton,
      @NonNull final AppCompatButton secondaryButton, @NonNull final TextView messageText,
      @NonNull final AppCompatButton tertiaryButton, @NonNull final View divider,
      @NonNull final AppCompatButton footerButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.iconButton = iconButton;
    this.secondaryButton = secondaryButton;
    this.messageText = messageText;
    this.tertiaryButton = tertiaryButton;
    this.divider = divider;
    this.footerButton = footerButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonsLayoutBinding bind(@NonNull final View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // A lookup that returns null jumps past the constructor call to the throw below, so once one
    // view is missing, the views after it in the sequence are never checked.
    missingId: {
      id = ColorRes.primaryButton;
      final AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // iconButton is resolved through the shareButton id constant, not a constant matching the
      // field name.
      id = ColorRes.shareButton;
      final AppCompatImageButton iconButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = ColorRes.secondaryButton;
      final AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ColorRes.messageText;
      final TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ColorRes.tertiaryButton;
      final AppCompatButton tertiaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      // divider is typed as a plain View and resolved through the statusView id, so a view of any
      // type with that id passes this check.
      id = ColorRes.statusView;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // footerButton comes from the closeButton id constant.
      id = ColorRes.closeButton;
      final AppCompatButton footerButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      // The root is cast last, after all seven children were found, so a root of the wrong type
      // fails here with ClassCastException.
      return new ButtonsLayoutBinding((ConstraintLayout) rootView, primaryButton, iconButton, secondaryButton, messageText, tertiaryButton, divider, footerButton);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ButtonsLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view rather than parent, which is
    // the root bind expects; parent, if given, still supplies layout params.
    final View root = inflater.inflate(LayoutIds.buttonsLayout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }
}
