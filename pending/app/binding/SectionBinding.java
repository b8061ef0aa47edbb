/*
 * Binds a ConstraintLayout root whose only required children are two included layouts, a header
 * and a footer, each exposed as its own nested binding. bind looks them up in that order, wraps
 * them with LinearToolbarBinding and ContentOverlayBinding, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package app.binding;

import app.booking.flow.IntegerResources;
import app.ui.databinding.LinearToolbarBinding;
import overlay.ContentOverlayBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearToolbarBinding includedHeader;

  @NonNull
  public final ContentOverlayBinding includedFooter;

  private SectionBinding(@NonNull ConstraintLayout root,
      @NonNull LinearToolbarBinding includedHeader,
      @NonNull ContentOverlayBinding includedFooter) {
    this.root = root;
    this.includedHeader = includedHeader;
    this.includedFooter = includedFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * rootView must be a ConstraintLayout; the cast at the return throws ClassCastException
   * otherwise, but only after both includes were found.
   */
  @NonNull
  public static SectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = IntegerResources.included_header;
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      LinearToolbarBinding binding__included_header = LinearToolbarBinding.bind(includedHeader);

      id = IntegerResources.included_footer;
      View includedFooter = ViewBindings.findChildViewById(rootView, id);
      if (includedFooter == null) {
        break missingId;
      }
      ContentOverlayBinding binding__included_footer = ContentOverlayBinding.bind(includedFooter);

      return new SectionBinding((ConstraintLayout) rootView, binding__included_header,
          binding__included_footer);
    }
    // If both includes are missing, id still holds included_header, because the first break leaves
    // before id is reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
