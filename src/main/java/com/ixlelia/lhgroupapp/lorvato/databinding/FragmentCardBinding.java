/*
 * Binds lorvato's fragment_card layout, a FrameLayout root with eleven views: the frame and bottom
 * layouts, the icon, the label, price, title, subtitle and disclaimer texts, two ComposeViews for
 * component_card_banner and primary_cta, and a plain separator View. Only bind is offered, so the
 * caller inflates the layout itself and passes its root. bind looks the views up in field order
 * and either constructs the binding or throws an NPE naming the first id it cannot find.
 */
package com.ixlelia.lhgroupapp.lorvato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorvato.R;

/** View binding of lorvato's fragment_card (a card of the flight page). */
public final class FragmentCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ComposeView componentCardBanner;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available on the separator
   * without a cast.
   */
  @NonNull
  public final View separatorCardActionButtons;

  /**
   * Both ComposeViews are bound like any other view; the binding gives them no content.
   */
  @NonNull
  public final ComposeView primaryCta;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView textviewCardDisclaimer;

  private FragmentCardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout bottomLayout, @NonNull ImageView cardIcon, @NonNull TextView labelText, @NonNull TextView priceText, @NonNull ComposeView componentCardBanner, @NonNull View separatorCardActionButtons, @NonNull ComposeView primaryCta, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView textviewCardDisclaimer) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.bottomLayout = bottomLayout;
    this.cardIcon = cardIcon;
    this.labelText = labelText;
    this.priceText = priceText;
    this.componentCardBanner = componentCardBanner;
    this.separatorCardActionButtons = separatorCardActionButtons;
    this.primaryCta = primaryCta;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.textviewCardDisclaimer = textviewCardDisclaimer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardBinding bind(@NonNull View rootView) {
    // id carries the id of the current lookup out of the labelled block, so the message below
    // names the view that was not found.
    int id;
    missingId: {
      // Order matters only for the message. With both card_icon and title_text missing, the
      // lookups stop at card_icon and that id is reported.
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.component_card_banner;
      ComposeView componentCardBanner = ViewBindings.findChildViewById(rootView, id);
      if (componentCardBanner == null) {
        break missingId;
      }

      // The separator is looked up as a plain View, so any view type with this id satisfies it.
      id = R.id.separator_card_action_buttons;
      View separatorCardActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (separatorCardActionButtons == null) {
        break missingId;
      }

      id = R.id.primary_cta;
      ComposeView primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.textview_card_disclaimer;
      TextView textviewCardDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textviewCardDisclaimer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException even though every
      // child was found.
      return new FragmentCardBinding((FrameLayout) rootView, frameLayout, bottomLayout, cardIcon, labelText, priceText, componentCardBanner, separatorCardActionButtons, primaryCta, titleText, subtitleText, textviewCardDisclaimer);
    }
    // getResourceName gives the id's full resource name, such as one ending in id/price_text, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
