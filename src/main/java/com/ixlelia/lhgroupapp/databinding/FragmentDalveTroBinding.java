/*
 * Holds the views of the country switcher layout for a fragment. inflate builds the layout and
 * hands it to bind, and bind finds five required children by id. If any is missing, bind fails
 * with the name of the first one missing. Only bind calls the constructor, so a binding exists
 * only when all five views were found.
 */
package com.ixlelia.lhgroupapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlelia.lhgroupapp.R;

/**
 * View binding of res/layout/fragment_country_switcher.xml, in ViewBinding's generated style: the
 * country row and its name, the system-settings switch, the language and help center rows.
 */
public final class FragmentDalveTroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any kind of view may carry this id.
   */
  @NonNull
  public final View country;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final CompoundButton useSystemSettings;

  @NonNull
  public final TextView language;

  @NonNull
  public final TextView helpCenter;

  private FragmentDalveTroBinding(@NonNull LinearLayout rootView, @NonNull View country,
      @NonNull TextView countryName, @NonNull CompoundButton useSystemSettings,
      @NonNull TextView language, @NonNull TextView helpCenter) {
    this.rootView = rootView;
    this.country = country;
    this.countryName = countryName;
    this.useSystemSettings = useSystemSettings;
    this.language = language;
    this.helpCenter = helpCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDalveTroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false but with the parent still lets the parent's type supply layout
    // parameters, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_country_switcher, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDalveTroBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view it looked for. Checks
    // run in field order, so if both language and helpCenter are absent, language is the one
    // named.
    missingId: {
      id = R.id.country;
      // findChildViewById searches the root's descendants and returns null when the root is not a
      // ViewGroup.
      View country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.useSystemSettings;
      CompoundButton useSystemSettings = ViewBindings.findChildViewById(rootView, id);
      if (useSystemSettings == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.helpCenter;
      TextView helpCenter = ViewBindings.findChildViewById(rootView, id);
      if (helpCenter == null) {
        break missingId;
      }

      // The cast fails if the layout's root is not a LinearLayout.
      return new FragmentDalveTroBinding((LinearLayout) rootView, country, countryName,
          useSystemSettings, language, helpCenter);
    }
    // getResourceName gives the id's full name, with package, type and entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
