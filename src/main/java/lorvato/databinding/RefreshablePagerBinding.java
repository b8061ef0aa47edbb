/*
 * Binds a LinearLayout root holding a header, a CardView content area, a SwipeRefreshLayout, a
 * NestedScrollView, a ViewPager, three ComposeViews and two included layouts: a linear toolbar and
 * a CardImageBinding card. bind looks up each required child by ID in a fixed order and binds the
 * included layouts through their own bind methods. It throws a NullPointerException naming the
 * first ID that is missing.
 */
package lorvato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.ui.databinding.LinearToolbarBinding;
import lorvato.R;

public final class RefreshablePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.contentContainer rather than an ID matching its name.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Looked up by R.id.banner.
   */
  @NonNull
  public final ComposeView composeBanner;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final ComposeView footerCompose;

  /**
   * Not looked up: bind casts the root itself, so footerLayout and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Looked up by R.id.header.
   */
  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Built by CardImageBinding.bind on the view with ID includedCardBinding, which therefore must
   * be a CardView holding a divider, an icon and a label.
   */
  @NonNull
  public final CardImageBinding includedCardBinding;

  @NonNull
  public final LinearToolbarBinding includedBinding;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Looked up by R.id.title.
   */
  @NonNull
  public final TextView titleText;

  /**
   * The parameter order follows the lookup order, not the field order. With three ComposeView and
   * three LinearLayout parameters, a swap would compile unnoticed.
   */
  private RefreshablePagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull CardView cardView, @NonNull LinearToolbarBinding includedBinding,
      @NonNull ComposeView composeView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView, @NonNull ComposeView composeBanner,
      @NonNull ConstraintLayout detailLayout, @NonNull CardImageBinding includedCardBinding,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView titleText, @NonNull ComposeView footerCompose,
      @NonNull LinearLayout footerLayout, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.composeBanner = composeBanner;
    this.composeView = composeView;
    this.detailLayout = detailLayout;
    this.footerCompose = footerCompose;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.includedCardBinding = includedCardBinding;
    this.includedBinding = includedBinding;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.pager = pager;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshablePagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      // This ID must hold a CardView; another view type there fails the assignment with
      // ClassCastException.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.included_binding;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // This checks only that the included root is present; LinearToolbarBinding.bind handles the
      // views inside it.
      LinearToolbarBinding binding_includedBinding = LinearToolbarBinding.bind(includedBinding);

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.banner;
      ComposeView composeBanner = ViewBindings.findChildViewById(rootView, id);
      if (composeBanner == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.includedCardBinding;
      View includedCardBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedCardBinding == null) {
        break missingId;
      }
      // A failure inside CardImageBinding.bind comes with that binding's own message. It names an
      // ID from the card layout, such as divider, rather than includedCardBinding.
      CardImageBinding binding_includedCardBinding = CardImageBinding.bind(includedCardBinding);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.footerCompose;
      ComposeView footerCompose = ViewBindings.findChildViewById(rootView, id);
      if (footerCompose == null) {
        break missingId;
      }

      // The cast runs before the pager lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when pager is also missing.
      LinearLayout footerLayout = (LinearLayout) rootView;

      id = R.id.pager;
      // This is the androidx.viewpager ViewPager, not ViewPager2.
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new RefreshablePagerBinding((LinearLayout) rootView, headerLayout, cardView,
          binding_includedBinding, composeView, frameLayout, imageView, composeBanner, detailLayout,
          binding_includedCardBinding, scrollView, refreshLayout, titleText, footerCompose,
          footerLayout, pager);
    }
    // id holds the ID whose lookup failed; if scrollView is missing, the message ends with
    // id/scrollView after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
