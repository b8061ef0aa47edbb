/*
 * Binds the liveness instruction panel: a LinearLayout root, a FrameLayout holding an animation
 * image, and five TextViews for the normal title and message and the error title, message and
 * repeat message. The one-argument inflate uses no parent; the three-argument inflate builds
 * R.layout.liveness_instructions, attaches it if asked and calls bind. bind looks up the seven
 * views in declaration order and throws a NullPointerException naming the first missing ID, so
 * later views are not searched once one fails.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlelia.lhgroupapp.R;

/**
 * Binding of layout liveness_instructions: the liveness instruction and error texts and their animation.
 */
public final class LivenessInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout animationLayout;

  @NonNull
  public final ImageView animation;

  @NonNull
  public final TextView instructionsTitle;

  @NonNull
  public final TextView instructionsMessage;

  @NonNull
  public final TextView errorInstructionsTitle;

  @NonNull
  public final TextView errorInstructionsMessage;

  @NonNull
  public final TextView errorInstructionsRepeatMessage;

  private LivenessInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout animationLayout,
      @NonNull ImageView animation,
      @NonNull TextView instructionsTitle,
      @NonNull TextView instructionsMessage,
      @NonNull TextView errorInstructionsTitle,
      @NonNull TextView errorInstructionsMessage,
      @NonNull TextView errorInstructionsRepeatMessage) {
    this.rootView = rootView;
    this.animationLayout = animationLayout;
    this.animation = animation;
    this.instructionsTitle = instructionsTitle;
    this.instructionsMessage = instructionsMessage;
    this.errorInstructionsTitle = errorInstructionsTitle;
    this.errorInstructionsMessage = errorInstructionsMessage;
    this.errorInstructionsRepeatMessage = errorInstructionsRepeatMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivenessInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivenessInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.liveness_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivenessInstructionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup; it is what the break carries out of the block to the
      // message built after it.
      id = R.id.animationLayout;
      FrameLayout animationLayout = rootView.findViewById(id);
      if (animationLayout == null) {
        break missingId;
      }

      id = R.id.animation;
      // animation is searched from the root, not from animationLayout, so it is found wherever it
      // sits in the tree.
      ImageView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.instructionsTitle;
      TextView instructionsTitle = rootView.findViewById(id);
      if (instructionsTitle == null) {
        break missingId;
      }

      id = R.id.instructionsMessage;
      TextView instructionsMessage = rootView.findViewById(id);
      if (instructionsMessage == null) {
        break missingId;
      }

      // The error texts are checked after the normal ones; e.g. with both instructionsMessage and
      // errorInstructionsTitle missing, the message names instructionsMessage.
      id = R.id.errorInstructionsTitle;
      TextView errorInstructionsTitle = rootView.findViewById(id);
      if (errorInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.errorInstructionsMessage;
      TextView errorInstructionsMessage = rootView.findViewById(id);
      if (errorInstructionsMessage == null) {
        break missingId;
      }

      id = R.id.errorInstructionsRepeatMessage;
      TextView errorInstructionsRepeatMessage = rootView.findViewById(id);
      if (errorInstructionsRepeatMessage == null) {
        break missingId;
      }

      return new LivenessInstructionsBinding((LinearLayout) rootView, animationLayout, animation, instructionsTitle, instructionsMessage, errorInstructionsTitle, errorInstructionsMessage, errorInstructionsRepeatMessage);
    }
    // Resources.getResourceName gives package:type/name text for the failing ID, e.g. ending in
    // id/errorInstructionsRepeatMessage when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
