/*
 * Binds tripui's fragment_lorvato layout: a LinearLayout root with the toolbar include, a banner
 * ComposeView, a SwipeRefreshLayout, a ViewPager for the cards and a ComposeView for travel
 * extras. bind, the only entry point, checks the views in field order and throws an NPE naming the
 * first missing id.
 */
package com.ixlelia.lhgroupapp.lorvato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import tripui.R;

/** View binding of tripui's fragment_lorvato (the flight page). */
public final class FragmentLorvatoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a binding, not a view, so it exposes the include's toolbar and syncStatus.
   */
  @NonNull
  public final ComponentLorvatoToolbarBinding componentToolbar;

  @NonNull
  public final ComposeView composeBanner;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ViewPager viewpagerLorvatoCards;

  @NonNull
  public final ComposeView composeTravelExtras;

  private FragmentLorvatoBinding(@NonNull LinearLayout rootView,
      @NonNull ComponentLorvatoToolbarBinding componentToolbar, @NonNull ComposeView composeBanner,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ViewPager viewpagerLorvatoCards,
      @NonNull ComposeView composeTravelExtras) {
    this.rootView = rootView;
    this.componentToolbar = componentToolbar;
    this.composeBanner = composeBanner;
    this.swipeRefresh = swipeRefresh;
    this.viewpagerLorvatoCards = viewpagerLorvatoCards;
    this.composeTravelExtras = composeTravelExtras;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLorvatoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.component_toolbar;
      // componentToolbar is the include's root view; the binding built from it is kept in
      // binding_componentToolbar.
      View componentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (componentToolbar == null) {
        break missingId;
      }
      // ComponentLorvatoToolbarBinding.bind runs before compose_banner is checked. A missing
      // toolbar or sync_status inside the include throws naming that id, and an include root that
      // is not a LinearLayout throws ClassCastException.
      ComponentLorvatoToolbarBinding binding_componentToolbar = ComponentLorvatoToolbarBinding.bind(componentToolbar);

      id = R.id.compose_banner;
      ComposeView composeBanner = ViewBindings.findChildViewById(rootView, id);
      if (composeBanner == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.viewpager_lorvato_cards;
      ViewPager viewpagerLorvatoCards = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerLorvatoCards == null) {
        break missingId;
      }

      id = R.id.compose_travel_extras;
      ComposeView composeTravelExtras = ViewBindings.findChildViewById(rootView, id);
      if (composeTravelExtras == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentLorvatoBinding((LinearLayout) rootView, binding_componentToolbar,
          composeBanner, swipeRefresh, viewpagerLorvatoCards, composeTravelExtras);
    }
    // Reached only after a break, with id still holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
