/*
 * Resolves this module's three data-binding layouts to their generated binding classes.
 * getLayoutId turns a root view's tag string into a layout resource id through LayoutTagMap.
 * getDataBinder then maps that id through layoutIds to a local code, checks the view's tag and
 * constructs the matching binding. Ids not held here yield null, and collectDependencies names the
 * mappers of eight other modules.
 */
package com.ixlelia.lhgroupapp.booking;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bookingbinding.FragmentBookingPassengerSelectionBinding;
import bookingbinding.FragmentBookingSearchBinding;
import bookingbinding.ItemMultistopPartBinding;

import bookingres.BindingIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 in
   * getDataBinder means the layout is not one of this module's.
   */
  private static final int LAYOUT_FRAGMENTBOOKINGPASSENGERSELECTION = 1;

  private static final int LAYOUT_FRAGMENTBOOKINGSEARCH = 2;

  private static final int LAYOUT_ITEMMULTISTOPPART = 3;

  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(BindingIds.fragment_booking_passenger_selection, LAYOUT_FRAGMENTBOOKINGPASSENGERSELECTION);
    layoutIds.put(BindingIds.fragment_booking_search, LAYOUT_FRAGMENTBOOKINGSEARCH);
    layoutIds.put(BindingIds.item_multistop_part, LAYOUT_ITEMMULTISTOPPART);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixlelia.lhgroupapp.DataBinderMapperImpl());
    result.add(new com.ixlelia.lhgroupapp.core.DataBinderMapperImpl());
    result.add(new com.ixlelia.lhgroupapp.foundation.android.DataBinderMapperImpl());
    result.add(new com.ixlelia.lhgroupapp.recycleView.DataBinderMapperImpl());
    result.add(new com.ixlelia.lhgroupapp.tracking.DataBinderMapperImpl());
    result.add(new com.ixlelia.lhgroupapp.ui.DataBinderMapperImpl());
    result.add(new com.ixlelia.lhgroupapp.webviewconfig.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: BindingIds.fragment_booking_search gives 2, and a view tagged
    // "layout/fragment_booking_search_0" yields a FragmentBookingSearchBinding. The same id with
    // any other tag throws IllegalArgumentException, while an unknown id gives 0 and falls through
    // to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBOOKINGPASSENGERSELECTION: {
          if ("layout/fragment_booking_passenger_selection_0".equals(tag)) {
            return new FragmentBookingPassengerSelectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_booking_passenger_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKINGSEARCH: {
          if ("layout/fragment_booking_search_0".equals(tag)) {
            return new FragmentBookingSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_booking_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTISTOPPART: {
          if ("layout/item_multistop_part_0".equals(tag)) {
            return new ItemMultistopPartBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_multistop_part is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read; for a known layout only the
    // first view's tag is checked, and no case builds a binding, so this overload returns null for
    // every id.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, the same value layoutIds gives for a missing key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class, so the tag map is built by its static initializer on the first lookup rather
   * than when the mapper class loads.
   */
  private static class LayoutTagMap {
    static final HashMap<String, Integer> layoutTags;

    static {
      layoutTags = new HashMap<String, Integer>(3);
      layoutTags.put("layout/fragment_booking_passenger_selection_0", BindingIds.fragment_booking_passenger_selection);
      layoutTags.put("layout/fragment_booking_search_0", BindingIds.fragment_booking_search);
      layoutTags.put("layout/item_multistop_part_0", BindingIds.item_multistop_part);
    }
  }
}
