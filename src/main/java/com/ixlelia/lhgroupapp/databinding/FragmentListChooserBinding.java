/*
 * Holds the single list view of the list chooser layout for a fragment, whose root is a
 * FrameLayout. inflate builds the layout and passes it to bind. bind fails with the id's name if
 * the list is absent.
 */
package com.ixlelia.lhgroupapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlelia.lhgroupapp.R;

/**
 * View binding of res/layout/fragment_list_chooser.xml, in ViewBinding's generated style: the
 * chooser's list.
 */
public final class FragmentListChooserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentListChooserBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout parameters and leaves attaching to the step
    // below. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_list_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListChooserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is declared outside the block, so the message below can still name it after the break.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new FragmentListChooserBinding((FrameLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
