/*
 * Binds the component_lorvato_toolbar layout from tripui's resources, which FragmentLorvatoBinding
 * includes: a LinearLayout root holding a Toolbar and a DataSyncView. There is no inflate here.
 * bind works on a root inflated elsewhere, and the including binding calls it with the include's
 * root.
 */
package com.ixlelia.lhgroupapp.lorvato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlelia.lhgroupapp.ui.view.DataSyncView;

import tripui.R;

/** View binding of tripui's component_lorvato_toolbar (the flight page's toolbar and sync state). */
public final class ComponentLorvatoToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final DataSyncView syncStatus;

  private ComponentLorvatoToolbarBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull DataSyncView syncStatus) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.syncStatus = syncStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLorvatoToolbarBinding bind(@NonNull View rootView) {
    int id;
    // toolbar is looked up first, so when both views are missing the exception names toolbar. A
    // found root that is not a LinearLayout fails the cast in the return.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.sync_status;
      DataSyncView syncStatus = ViewBindings.findChildViewById(rootView, id);
      if (syncStatus == null) {
        break missingId;
      }

      return new ComponentLorvatoToolbarBinding((LinearLayout) rootView, toolbar, syncStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
