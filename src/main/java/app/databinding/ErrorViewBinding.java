/*
 * Connects the error_view layout to code. inflate builds the view tree and hands it to bind, which
 * finds the title, description, image and animation views by id and keeps them with the root in a
 * binding. If any of them is missing from the layout, bind throws instead of returning a binding
 * with a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixlelia.lhgroupapp.R;

/**
 * Binding of layout error_view: an image quality error's title, description, image and animation.
 */
public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LottieAnimationView animation;

  private ErrorViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull TextView description,
      @NonNull ImageView image,
      @NonNull LottieAnimationView animation) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.image = image;
    this.animation = animation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, since no parent exists to
    // read them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; the root is added
    // below when asked, and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first view not
    // found, and the message names that one.
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.animation;
      LottieAnimationView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ErrorViewBinding((LinearLayout) rootView, title, description, image, animation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
