/*
 * Binds the liveness proceed panel: a LinearLayout root with a proceed Button and a hint TextView.
 * inflate builds R.layout.liveness_proceed and calls bind; bind also runs on its own when the
 * panel is included in another layout, as LivenessViewBinding does.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlelia.lhgroupapp.R;

/**
 * Binding of layout liveness_proceed: the liveness start button and its hint.
 */
public final class LivenessProceedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button proceedButton;

  @NonNull
  public final TextView hint;

  private LivenessProceedBinding(@NonNull LinearLayout rootView, @NonNull Button proceedButton,
      @NonNull TextView hint) {
    this.rootView = rootView;
    this.proceedButton = proceedButton;
    this.hint = hint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivenessProceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.liveness_proceed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivenessProceedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // proceedButton is checked before hint, so when both are missing the message names
      // proceedButton.
      id = R.id.proceedButton;
      Button proceedButton = rootView.findViewById(id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      // The root must be a LinearLayout; when bound as an included layout, that is the include's
      // root view.
      return new LivenessProceedBinding((LinearLayout) rootView, proceedButton, hint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
