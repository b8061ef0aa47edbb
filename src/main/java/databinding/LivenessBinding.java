/*
 * Binds the liveness screen: a FrameLayout root, a FrameLayout camera container and a
 * LivenessView. inflate creates the tree from R.layout.liveness and calls bind, which finds the
 * camera container and then the liveness view, throwing a NullPointerException naming the first
 * one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlelia.lhgroupapp.R;
import com.wellenix.mjcs.liveness.view.LivenessView;

/**
 * Binding of layout liveness: the camera container and the liveness overlay.
 */
public final class LivenessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentCamera;

  @NonNull
  public final LivenessView livenessView;

  private LivenessBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentCamera,
      @NonNull LivenessView livenessView) {
    this.rootView = rootView;
    this.fragmentCamera = fragmentCamera;
    this.livenessView = livenessView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so parent can still supply layout params when the view is
    // not attached; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.liveness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivenessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentCamera;
      FrameLayout fragmentCamera = rootView.findViewById(id);
      if (fragmentCamera == null) {
        break missingId;
      }

      id = R.id.livenessView;
      LivenessView livenessView = rootView.findViewById(id);
      if (livenessView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a FrameLayout or this cast
      // throws.
      return new LivenessBinding((FrameLayout) rootView, fragmentCamera, livenessView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
