/*
 * Wraps a FrameLayout root and the animation view inside it, and fails at once with the resource
 * name if that child is absent; the root is also exposed as frameContainer.
 */
package app.ui.databinding;

import app.res.ColorRes;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LottieAnimationView animationView;

  private LottieFrameBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout frameContainer,
      @NonNull final LottieAnimationView animationView) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieFrameBinding bind(@NonNull final View rootView) {
    // The cast comes first here, so a root that is not a FrameLayout fails with ClassCastException
    // before the child lookup runs.
    final FrameLayout frameContainer = (FrameLayout) rootView;

    final int animationViewId = ColorRes.animationView;
    // findChildViewById searches rootView's children and their subtrees, skipping rootView itself,
    // and yields null when rootView is not a ViewGroup.
    final LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, animationViewId);
    // With only one required child no labeled block is needed; the name is resolved and thrown in
    // place.
    if (animationView == null) {
      final String missingId = rootView.getResources().getResourceName(animationViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same FrameLayout fills both rootView and frameContainer.
    return new LottieFrameBinding(frameContainer, frameContainer, animationView);
  }
}
