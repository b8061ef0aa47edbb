/*
 * Binds a CardView root that wraps one ComposeView; cardView is the root itself, so cardView and
 * getRoot return the same object.
 */
package lorvato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorvato.R;

public final class CardComposeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ComposeView composeView;

  private CardComposeBinding(@NonNull CardView rootView, @NonNull ComposeView composeView,
      @NonNull CardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardComposeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardCompose;
      // The lookup searches the card's descendants, not the card itself, so the ComposeView must
      // be nested inside it. If it is missing, the NullPointerException names cardCompose.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The cast runs only after the ComposeView is found, so a ViewGroup root of another type
      // that still holds the child throws ClassCastException here.
      CardView cardView = (CardView) rootView;

      return new CardComposeBinding((CardView) rootView, composeView, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
