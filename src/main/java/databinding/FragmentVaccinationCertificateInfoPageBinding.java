/*
 * Binds the vaccination certificate info page: the root view, its NonDraggableAppBarLayout, a
 * CollapsingToolbarLayout and the TextView for the markdown text. Only bind is offered, so callers
 * inflate the layout and pass its root. All three lookups run before one combined null check, and
 * the binding is built only when every view was found.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;

/** View binding of res/layout/fragment_vaccination_certificate_info_page.xml: the app bar, its toolbar and the markdown text. */
public final class FragmentVaccinationCertificateInfoPageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NonDraggableAppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout componentCollapsingToolbar;

  @NonNull
  public final TextView markdownText;

  private FragmentVaccinationCertificateInfoPageBinding(@NonNull View rootView, @NonNull NonDraggableAppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout componentCollapsingToolbar, @NonNull TextView markdownText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.componentCollapsingToolbar = componentCollapsingToolbar;
    this.markdownText = markdownText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVaccinationCertificateInfoPageBinding bind(@NonNull View rootView) {
    // The search covers the root's descendants only, so the root itself never matches.
    NonDraggableAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
    CollapsingToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, R.id.componentCollapsingToolbar);
    TextView markdownText = ViewBindings.findChildViewById(rootView, R.id.markdownText);
    // The nested conditional reports the first missing view in lookup order; e.g. with both the
    // toolbar and the text missing, the message names componentCollapsingToolbar.
    if (appBarLayout == null || toolbar == null || markdownText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(
          appBarLayout == null ? R.id.appBarLayout : toolbar == null ? R.id.componentCollapsingToolbar : R.id.markdownText)));
    }
    return new FragmentVaccinationCertificateInfoPageBinding(rootView, appBarLayout, toolbar, markdownText);
  }
}
