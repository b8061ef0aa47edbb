/*
 * Holds the views of the fragment_oneid_profile layout from the login module's resources: a
 * FrameLayout root and the progress bar inside it. Callers either inflate the layout, which ends
 * in bind, or bind a root view they already have.
 */
package com.ixlelia.lhgroupapp.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlelia.lhgroupapp.login.R;

/**
 * Binding of layout fragment_oneid_profile: the progress shown while the OneID login runs.
 */
public final class FragmentOneidProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar oneIdLoginProgress;

  private FragmentOneidProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar oneIdLoginProgress) {
    this.rootView = rootView;
    this.oneIdLoginProgress = oneIdLoginProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneidProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneidProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is done
    // by hand; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_oneid_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneidProfileBinding bind(@NonNull View rootView) {
    int id = R.id.oneIdLoginProgress;
    ProgressBar oneIdLoginProgress = rootView.findViewById(id);
    if (oneIdLoginProgress == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView must be the layout's FrameLayout root, else the cast throws ClassCastException.
    return new FragmentOneidProfileBinding((FrameLayout) rootView, oneIdLoginProgress);
  }
}
