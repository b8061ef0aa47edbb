/*
 * Wraps an item layout whose root is itself a ComposeView, exposing that one view under three
 * names. inflate creates the view from R.layout.irreg_space_item and calls bind, which does no
 * lookups: it casts the root and passes it as both root and child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.ixlelia.lhgroupapp.R;

/**
 * Binding of layout irreg_space_item: a single ComposeView, which is also the root (the items call
 * it composeView or rootComposeView).
 */
public final class IrregSpaceItemBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ComposeView rootComposeView;

  private IrregSpaceItemBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
    // rootComposeView always aliases the root, while composeView is whatever bind passes, which is
    // also the root.
    this.rootComposeView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static IrregSpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.irreg_space_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IrregSpaceItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding with
    // null fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    ComposeView composeView = (ComposeView) rootView;
    return new IrregSpaceItemBinding(composeView, composeView);
  }
}
