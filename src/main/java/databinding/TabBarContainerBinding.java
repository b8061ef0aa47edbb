/*
 * Wraps an already inflated FrameLayout whose child with id legSelector is a ViewPager. bind looks
 * up the pager and returns the binding, or throws naming the id when it is absent.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixlelia.lhgroupapp.R;

/**
 * Binding of layout tab_bar_container: the leg grid's leg selector.
 */
public final class TabBarContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager legSelector;

  private TabBarContainerBinding(@NonNull FrameLayout rootView, @NonNull ViewPager legSelector) {
    this.rootView = rootView;
    this.legSelector = legSelector;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBarContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.legSelector;
      // The lookup's result type is inferred from the assignment; a view with this id that is not
      // a ViewPager throws ClassCastException here, not the missing-view exception.
      ViewPager legSelector = ViewBindings.findChildViewById(rootView, id);
      if (legSelector == null) {
        break missingId;
      }

      return new TabBarContainerBinding((FrameLayout) rootView, legSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
