/*
 * Binds a FrameLayout root that holds header, content, footer and bottom ConstraintLayouts. It
 * also holds title, subtitle, price, label and value texts, an icon, two dividers and two
 * ComposeViews. bind looks up fourteen required children by ID in a fixed order; the first lookup
 * that returns null ends the labeled block, and its ID is reported in a NullPointerException.
 * frameLayout is not looked up, because it is the root itself, so getRoot and frameLayout return
 * the same view.
 */
package lorvato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorvato.R;

public final class ProductDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeBanner;

  @NonNull
  public final ComposeView composeView;

  /**
   * This field is found under R.id.contentContainer, not an ID matching its name, so search for
   * that ID when changing the layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Both dividers are typed as plain View, so their IDs can sit on any view type.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * The parameter order differs from the field order, and bind passes arguments in this order.
   * Many neighbours share a type (five TextViews, four ConstraintLayouts, two ComposeViews, two
   * Views), so a swap would still compile.
   */
  private ProductDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout contentLayout,
      @NonNull ComposeView composeView, @NonNull ConstraintLayout footerLayout,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout bottomLayout,
      @NonNull FrameLayout frameLayout, @NonNull TextView priceText,
      @NonNull ComposeView composeBanner, @NonNull View dividerTop, @NonNull View dividerBottom,
      @NonNull TextView labelText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.composeBanner = composeBanner;
    this.composeView = composeView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.frameLayout = frameLayout;
    this.headerLayout = headerLayout;
    this.bottomLayout = bottomLayout;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerLayout;
      // findChildViewById searches only the root's descendants, which is why the root itself is
      // reached by a cast instead.
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // This cast sits in the middle of the sequence. A root that is not a FrameLayout throws
      // ClassCastException after the first eight lookups succeed and before priceText is checked.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.composeBanner;
      ComposeView composeBanner = ViewBindings.findChildViewById(rootView, id);
      if (composeBanner == null) {
        break missingId;
      }

      // dividerTop is checked before dividerBottom, so with both missing only dividerTop is named.
      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Each argument goes to the parameter with the same name; frameLayout and the first argument
      // are the same root view.
      return new ProductDetailBinding((FrameLayout) rootView, headerLayout, titleText, subtitleText,
          contentLayout, composeView, footerLayout, iconImage, bottomLayout, frameLayout, priceText,
          composeBanner, dividerTop, dividerBottom, labelText, valueText);
    }
    // id is reassigned right before each lookup, so it always holds the ID that failed. For
    // example, if priceText is missing, the message ends with id/priceText after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
