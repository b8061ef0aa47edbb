/*
 * Binds a CardView root holding a divider, an icon and a label; the root also serves as the
 * cardView field. RefreshablePagerBinding binds this layout as an included card, so these required
 * IDs apply there too.
 */
package lorvato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorvato.R;

public final class CardImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  private CardImageBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull View divider, @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.divider = divider;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView throws
      // ClassCastException even if every child exists.
      CardView cardView = (CardView) rootView;
      id = R.id.divider;
      // divider is typed as a plain View, so any view type under this ID is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      // The cardView argument and the root argument are the same object.
      return new CardImageBinding((CardView) rootView, cardView, divider, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
