/*
 * Binds a layout whose root is itself a ComposeView, so the root and the single public ComposeView
 * field are the same object; bind does no child lookups and only null-checks and casts the given
 * view.
 */
package app.compose.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ComposeViewBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private ComposeViewBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any root that is not a ComposeView.
    ComposeView composeView = (ComposeView) rootView;

    return new ComposeViewBinding((ComposeView) rootView, composeView);
  }
}
