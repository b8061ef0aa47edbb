/*
 * Gives typed access to the main activity layout's views: inflate creates the layout, and bind
 * finds the bottom navigation, the Compose dialog host, the debug button and the header container
 * by id. bind checks each required view in turn and fails on the first one that is absent, naming
 * it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlelia.lhgroupapp.R;

/**
 * View binding of res/layout/activity_main.xml (the nav host there is a fragment tag and gets no
 * field).
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as activityRootLayout; the layout's root is itself the exposed constraint layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityRootLayout;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final ComposeView composeDialog;

  @NonNull
  public final Button debugButtonMessUpTokens;

  @NonNull
  public final FrameLayout headerView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityRootLayout, @NonNull BottomNavigationView bottomNavView,
      @NonNull ComposeView composeDialog, @NonNull Button debugButtonMessUpTokens,
      @NonNull FrameLayout headerView) {
    this.rootView = rootView;
    this.activityRootLayout = activityRootLayout;
    this.bottomNavView = bottomNavView;
    this.composeDialog = composeDialog;
    this.debugButtonMessUpTokens = debugButtonMessUpTokens;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches to nothing; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the root by hand when asked; with attachToParent true
    // the parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id it is about to look up before searching, so a break leaves id naming
    // the missing view.
    missingId: {
      ConstraintLayout activityRootLayout = (ConstraintLayout) rootView;

      id = R.id.bottom_nav_view;
      // findChildViewById looks among rootView's descendants only, so rootView itself never
      // matches.
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.compose_dialog;
      ComposeView composeDialog = ViewBindings.findChildViewById(rootView, id);
      if (composeDialog == null) {
        break missingId;
      }

      id = R.id.debug_button_mess_up_tokens;
      Button debugButtonMessUpTokens = ViewBindings.findChildViewById(rootView, id);
      if (debugButtonMessUpTokens == null) {
        break missingId;
      }

      id = R.id.header_view;
      FrameLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, activityRootLayout, bottomNavView,
          composeDialog, debugButtonMessUpTokens, headerView);
    }
    // getResourceName gives the package:type/entry form, so a missing compose dialog ends the
    // message with id/compose_dialog after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
