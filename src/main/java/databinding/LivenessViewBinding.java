/*
 * Binds the liveness overlay: a FrameLayout root, the face outline view with its arrow image, the
 * instructions view, a nested LivenessProceedBinding for the included proceed panel and a cancel
 * button. inflate builds R.layout.liveness_view and calls bind. bind checks the five IDs in order,
 * binds the proceed panel as soon as its root is found, and throws a NullPointerException naming
 * the first missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlelia.lhgroupapp.R;
import com.wellenix.mjcs.liveness.view.LivenessFaceOutlineView;
import com.wellenix.mjcs.liveness.view.LivenessInstructionsView;

/**
 * Binding of layout liveness_view: the face outline with its arrow, the instructions, the proceed layout and
 * the cancel button.
 */
public final class LivenessViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; the root doubles as the container.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final LivenessFaceOutlineView faceOutline;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LivenessInstructionsView instructionsView;

  @NonNull
  public final LivenessProceedBinding proceedLayout;

  @NonNull
  public final Button livenessCancelButton;

  private LivenessViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootContainer,
      @NonNull LivenessFaceOutlineView faceOutline, @NonNull ImageView arrow,
      @NonNull LivenessInstructionsView instructionsView, @NonNull LivenessProceedBinding proceedLayout,
      @NonNull Button livenessCancelButton) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.faceOutline = faceOutline;
    this.arrow = arrow;
    this.instructionsView = instructionsView;
    this.proceedLayout = proceedLayout;
    this.livenessCancelButton = livenessCancelButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivenessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.liveness_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivenessViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root without a lookup, so it has no ID check; a root that is not a
      // FrameLayout fails here with ClassCastException.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.faceOutline;
      LivenessFaceOutlineView faceOutline = rootView.findViewById(id);
      if (faceOutline == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.instructionsView;
      LivenessInstructionsView instructionsView = rootView.findViewById(id);
      if (instructionsView == null) {
        break missingId;
      }

      id = R.id.proceedLayout;
      View proceedLayout = rootView.findViewById(id);
      if (proceedLayout == null) {
        break missingId;
      }
      // The nested bind checks proceedButton and hint inside the included panel; if either is
      // missing, its own exception escapes before livenessCancelButton is searched.
      LivenessProceedBinding binding_proceedLayout = LivenessProceedBinding.bind(proceedLayout);

      id = R.id.livenessCancelButton;
      Button livenessCancelButton = rootView.findViewById(id);
      if (livenessCancelButton == null) {
        break missingId;
      }

      return new LivenessViewBinding((FrameLayout) rootView, rootContainer, faceOutline, arrow,
          instructionsView, binding_proceedLayout, livenessCancelButton);
    }
    // id still holds the ID of the step that broke out of the block, e.g. R.id.arrow when the
    // arrow image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
