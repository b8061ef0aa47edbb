/*
 * Ties the triple_scan layout to code and keeps its root LinearLayout, three text views and two
 * buttons as fields. Both inflate forms inflate the layout and then call bind. bind looks the five
 * views up by id in a fixed order and constructs the binding only when all are found; otherwise it
 * throws a NullPointerException naming the missing id.
 */
package app.databinding;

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
 * Binding of layout triple_scan: the texts and buttons of the next scan attempt.
 */
public final class TripleScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView attemptsText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  private TripleScanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText,
      @NonNull TextView messageText,
      @NonNull TextView attemptsText,
      @NonNull Button confirmButton,
      @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.attemptsText = attemptsText;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripleScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripleScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.triple_scan, parent, false);
    // Adding happens only after inflation and only on request; a null parent here would fail on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripleScanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run titleText, messageText, attemptsText, confirmButton, cancelButton. If both
    // messageText and cancelButton are absent, the break after messageText means only messageText
    // is reported.
    missingId: {
      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.attemptsText;
      TextView attemptsText = rootView.findViewById(id);
      if (attemptsText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      // A root of another type makes this cast throw ClassCastException.
      return new TripleScanBinding((LinearLayout) rootView, titleText, messageText, attemptsText, confirmButton, cancelButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
