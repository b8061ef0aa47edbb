/*
 * Binding for a leg card whose layout is a single ComposeView; inflate builds it, and bind casts
 * the root, which is exposed as both the root and composeView.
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
 * Binding of layout flight_card: the leg card's ComposeView, which is also the root.
 */
public final class FlightCardBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private FlightCardBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.flight_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightCardBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // There is no lookup by id: the root itself is the Compose host, and a root that is not a
    // ComposeView throws ClassCastException.
    ComposeView composeView = (ComposeView) rootView;
    return new FlightCardBinding(composeView, composeView);
  }
}
