/*
 * Gives typed access to the consent screen's views: bind finds the accept-all button and the
 * included loading overlay under a frame layout root. It wraps the overlay in its own binding and
 * fails on the first view that is absent.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlelia.lhgroupapp.R;

import profile.logout.dialog.databinding.LayoutLoadingOverlayBinding;

/**
 * View binding of res/layout/fragment_consent.xml (the consent screen), in ViewBinding's generated
 * style: the accept-all button and the loading overlay.
 */
public final class FragmentConsentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button privacySettingsAcceptAllButton;

  @NonNull
  public final LayoutLoadingOverlayBinding componentLoader;

  private FragmentConsentBinding(@NonNull FrameLayout rootView, @NonNull Button privacySettingsAcceptAllButton,
      @NonNull LayoutLoadingOverlayBinding componentLoader) {
    this.rootView = rootView;
    this.privacySettingsAcceptAllButton = privacySettingsAcceptAllButton;
    this.componentLoader = componentLoader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the current lookup, so after a break it names the absent view.
    missingId: {
      id = R.id.privacySettingsAcceptAllButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.component_loader;
      // Kept as a plain View because it is the include's root; LayoutLoadingOverlayBinding.bind
      // below resolves its inner views.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentConsentBinding((FrameLayout) rootView, button, LayoutLoadingOverlayBinding.bind(loader));
    }
    // Builds the message from the resource name, e.g. ending in id/component_loader when the
    // overlay is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
