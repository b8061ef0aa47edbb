/*
 * Wraps a layout whose root is a single TextView, exposed both as getRoot and as
 * textViewIrregItem.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout item_text: a single TextView, which is also the root.
 */
public final class ItemTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewIrregItem;

  private ItemTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
    this.textViewIrregItem = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    // No lookups happen; a root of another type throws ClassCastException here, and callers
    // inflate the layout themselves.
    return new ItemTextBinding((TextView) rootView);
  }
}
