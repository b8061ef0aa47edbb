/*
 * Holds the camera preview of the QR code scanner layout. bind wraps a view that is already
 * inflated and needs a PreviewView with that id under the root. The root is kept as a plain View,
 * without a cast.
 */
package com.ixlelia.lhgroupapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/** View binding of res/layout/fragment_qr_code_scanner.xml (the QR code scanner): the camera preview. */
public final class FragmentQrCodeScannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PreviewView cameraPreview;

  private FragmentQrCodeScannerBinding(@NonNull View rootView, @NonNull PreviewView cameraPreview) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrCodeScannerBinding bind(@NonNull View rootView) {
    // findChildViewById returns null when rootView is not a ViewGroup, so such a root always ends
    // in the exception below.
    PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, R.id.cameraPreview);
    if (cameraPreview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cameraPreview)));
    }
    return new FragmentQrCodeScannerBinding(rootView, cameraPreview);
  }
}
