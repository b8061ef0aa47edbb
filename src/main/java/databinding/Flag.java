/*
 * Binding for a text link item whose whole layout is one ComposeView; bind casts the root and
 * exposes it under two names.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout item_irreg_text_link: a single ComposeView, which is also the root.
 */
public final class Flag implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeIrregTextLink;

  private Flag(@NonNull ComposeView rootView) {
    this.rootView = rootView;
    // Same object as rootView; no lookup happens, so a root of another type fails bind's cast.
    this.composeIrregTextLink = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static Flag bind(@NonNull View rootView) {
    return new Flag((ComposeView) rootView);
  }
}
