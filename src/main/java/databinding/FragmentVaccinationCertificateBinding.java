/*
 * Binds a vaccination certificate page: the app bar, holder name and details texts, scan, info,
 * delete and close buttons, and a stored VaccinationCertificateViewModel. bind walks a fixed array
 * of IDs, fails on the first missing view, and casts each found view by its array position into
 * the constructor. The view model slot is only stored and returned here.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import certificate.VaccinationCertificateViewModel;
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;

/**
 * Binding of res/layout/fragment_vaccination_certificate.xml (a vaccination certificate), in the
 * data binding's generated style: the app bar, the certificate's texts, its buttons and the bound
 * view model.
 */
public final class FragmentVaccinationCertificateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NonDraggableAppBarLayout appBarLayout;

  @NonNull
  public final TextView holderName;

  @NonNull
  public final TextView certificateDetails;

  @NonNull
  public final Button scanButton;

  @NonNull
  public final Button infoButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button closeButton;

  /**
   * Null until setViewModel is called; getViewModel hands back the last value set.
   */
  @Nullable
  private VaccinationCertificateViewModel mViewModel;

  private FragmentVaccinationCertificateBinding(@NonNull View rootView, @NonNull NonDraggableAppBarLayout appBarLayout,
      @NonNull TextView holderName, @NonNull TextView certificateDetails, @NonNull Button scanButton,
      @NonNull Button infoButton, @NonNull Button deleteButton, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.holderName = holderName;
    this.certificateDetails = certificateDetails;
    this.scanButton = scanButton;
    this.infoButton = infoButton;
    this.deleteButton = deleteButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public void setViewModel(@Nullable VaccinationCertificateViewModel viewModel) {
    mViewModel = viewModel;
  }

  @Nullable
  public VaccinationCertificateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVaccinationCertificateBinding bind(@NonNull View rootView) {
    // The order here must match the indexes cast below: index 0 is the app bar, 1 and 2 the texts,
    // 3 to 6 the buttons. Inserting an ID means shifting every later index in the constructor call
    // too.
    int[] ids = {R.id.appBarLayout, R.id.holderName, R.id.certificateDetails, R.id.scanButton, R.id.infoButton,
        R.id.deleteButton, R.id.closeButton};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Stops at the first missing view; e.g. if holderName is absent, index 1 throws and the
      // later IDs are never searched.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // Each cast assumes the view type at that ID; a mismatch throws ClassCastException rather than
    // the missing-view message.
    return new FragmentVaccinationCertificateBinding(rootView, (NonDraggableAppBarLayout) views[0], (TextView) views[1],
        (TextView) views[2], (Button) views[3], (Button) views[4], (Button) views[5], (Button) views[6]);
  }
}
