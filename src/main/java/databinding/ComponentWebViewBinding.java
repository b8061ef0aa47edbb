/*
 * Gives typed access to the web view component's layout: a web view with a loading overlay and an
 * error overlay over it, all inside a frame layout root. inflate builds the layout and defers to
 * bind, which looks up the three views by id and fails on the first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlelia.lhgroupapp.common.view.infoOverlay.OverlayInfoLayout;
import com.ixlelia.lhgroupapp.profile.R;

/**
 * Binding of layout component_web_view: the web view, its loading overlay and its error overlay.
 */
public final class ComponentWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OverlayInfoLayout componentOverlayError;

  @NonNull
  public final FrameLayout loadingOverlayLayout;

  @NonNull
  public final WebView webView;

  private ComponentWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull OverlayInfoLayout componentOverlayError, @NonNull FrameLayout loadingOverlayLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.componentOverlayError = componentOverlayError;
    this.loadingOverlayLayout = loadingOverlayLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, unattached inflation; the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when asked; attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.component_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWebViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it naming the view that was not found.
    missingId: {
      id = R.id.componentOverlayError;
      // View.findViewById also matches rootView itself, not just its descendants.
      OverlayInfoLayout componentOverlayError = rootView.findViewById(id);
      if (componentOverlayError == null) {
        break missingId;
      }

      id = R.id.loadingOverlayLayout;
      FrameLayout loadingOverlayLayout = rootView.findViewById(id);
      if (loadingOverlayLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ComponentWebViewBinding((FrameLayout) rootView, componentOverlayError,
          loadingOverlayLayout, webView);
    }
    // Turns the missing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
