/*
 * Turns an inflated layout into its typed view binding. Given a layout resource id and a root
 * view, it returns the matching ViewDataBinding subclass. Given a root tag string, it returns the
 * layout resource id. Resource ids first pass through INTERNAL_LAYOUT_ID_LOOKUP, which maps them
 * to dense internal numbers 1 to 64. getDataBinder then routes each number by range to one of two
 * switch methods, and each case checks the root view's tag before constructing the binding. The
 * nested LayoutTags map serves the reverse direction for getLayoutId. collectDependencies hands
 * back the mappers of other packages, because this class answers null or 0 for any layout it does
 * not list. All tables are static and filled once at class initialisation, and no per-instance
 * state exists.
 */
package com.ixlelia.lhgroupapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import resources.LayoutIds;

import bindings.ActivityMainBinding;
import bindings.BoardingPassItemCardBinding;
import bindings.BoardingPassItemPlaceHolderBinding;
import bindings.ComponentCardBannerBinding;
import bindings.ComponentCheckboxLayoutBinding;
import bindings.ComponentDateOperatorBinding;
import bindings.ComponentEditablePropertyBinding;
import bindings.ComponentFlightDetailsDataBinding;
import bindings.ComponentFlightInfoAircraftBinding;
import bindings.ComponentFlightInfoAirportBinding;
import bindings.ComponentFlightInfoAirportSimpleBinding;
import bindings.ComponentLegSelectorBinding;
import bindings.ComponentListExpandableHeaderBinding;
import bindings.ComponentOverlayInfoLayoutBinding;
import bindings.ComponentPassengerSectionBinding;
import bindings.ComponentPassengerSectionSeparatorBinding;
import bindings.ComponentProfileToolbarBinding;
import bindings.ComponentRecentAirportsBinding;
import bindings.ComponentRecyclerViewBinding;
import bindings.ComponentSecondaryButtonBinding;
import bindings.ComponentToolbarBinding;
import bindings.ComponentTripAssistantFlightInfoBinding;
import bindings.ComponentViewLoaderModalBinding;
import bindings.ComponentViewLoaderNewBinding;
import bindings.ComponentWebViewBinding2;
import bindings.DataSyncDetailsBinding;
import bindings.DialogBlurBinding;
import bindings.DialogQuickActionsBinding;
import bindings.DialogSoftLogoutBinding;
import bindings.FlightDetailsCardItemBinding;
import bindings.FragmentAddBookingBinding;
import bindings.FragmentAirportChooserBinding;
import bindings.FragmentAllFlightsBinding;
import bindings.FragmentBaggageDetailsBinding;
import bindings.FragmentCountrySwitcherBinding;
import bindings.FragmentGridOfLegsBinding;
import bindings.FragmentLegSelectorBinding;
import bindings.FragmentListChooserBinding;
import bindings.FragmentProfileOverviewBinding;
import bindings.FragmentQrCodeScannerBinding;
import bindings.FragmentSubpageBinding2;
import bindings.FragmentSubpageCollapsingBinding;
import bindings.FragmentTravelDocumentsBinding;
import bindings.FragmentVaccinationCertificateBinding;
import bindings.FragmentVaccinationCertificateInfoPageBinding;
import bindings.ItemAirportChooserBinding;
import bindings.ItemAirportChooserSubgroupHeaderBinding;
import bindings.ItemAirportChooserSubgroupItemBinding;
import bindings.ItemBaggageDetailsEditablePropertyBinding;
import bindings.ItemChooserBinding;
import bindings.ItemDataSyncDetailsBinding;
import bindings.ItemListHeaderSeparatorBinding;
import bindings.ItemOnboardMenuTeaserBinding;
import bindings.ItemRecentAirportBinding;
import bindings.ItemSeparatorBinding;
import bindings.ItemSpaceBinding;
import bindings.ItemTravelDocumentBinding;
import bindings.ItemTravelDocumentAddBinding;
import bindings.ItemTravelDocumentHeaderBinding;
import bindings.LayoutSeekbarBinding;
import bindings.PdfViewerPageItemBinding;
import bindings.SpinnerPaxSelectorBinding;
import bindings.ViewDropDownPaxSelectorBinding;
import bindings.ViewPaxSelectorBinding;

/**
 * Apart from the static tables this mapper holds nothing, so one instance can answer any number of
 * calls. Unknown layout ids or tags produce null or 0 rather than an exception. A known layout
 * whose root view has no tag, or the wrong tag, produces an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal numbers run from 1 to 64 with no gaps, in alphabetical order of the layout names.
   * 0 is left unused because SparseIntArray.get returns 0 for an absent key, so 0 can mean "not
   * one of these layouts". getDataBinder relies on the numbering: 1 to 50 go to createBinding1To50
   * and 51 to 64 go to createBinding51To64. A new constant therefore needs its case in the method
   * that owns its range.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_BOARDINGPASSITEMCARD = 2;

  private static final int LAYOUT_BOARDINGPASSITEMPLACEHOLDER = 3;

  private static final int LAYOUT_COMPONENTCARDBANNER = 4;

  private static final int LAYOUT_COMPONENTCHECKBOXLAYOUT = 5;

  private static final int LAYOUT_COMPONENTDATEOPERATOR = 6;

  private static final int LAYOUT_COMPONENTEDITABLEPROPERTY = 7;

  private static final int LAYOUT_COMPONENTFLIGHTDETAILSDATA = 8;

  private static final int LAYOUT_COMPONENTFLIGHTINFOAIRCRAFT = 9;

  private static final int LAYOUT_COMPONENTFLIGHTINFOAIRPORT = 10;

  private static final int LAYOUT_COMPONENTFLIGHTINFOAIRPORTSIMPLE = 11;

  private static final int LAYOUT_COMPONENTLEGSELECTOR = 12;

  private static final int LAYOUT_COMPONENTLISTEXPANDABLEHEADER = 13;

  private static final int LAYOUT_COMPONENTOVERLAYINFOLAYOUT = 14;

  private static final int LAYOUT_COMPONENTPASSENGERSECTION = 15;

  private static final int LAYOUT_COMPONENTPASSENGERSECTIONSEPARATOR = 16;

  private static final int LAYOUT_COMPONENTPROFILETOOLBAR = 17;

  private static final int LAYOUT_COMPONENTRECENTAIRPORTS = 18;

  private static final int LAYOUT_COMPONENTRECYCLERVIEW = 19;

  private static final int LAYOUT_COMPONENTSECONDARYBUTTON = 20;

  private static final int LAYOUT_COMPONENTTOOLBAR = 21;

  private static final int LAYOUT_COMPONENTTRIPASSISTANTFLIGHTINFO = 22;

  private static final int LAYOUT_COMPONENTVIEWLOADERMODAL = 23;

  private static final int LAYOUT_COMPONENTVIEWLOADERNEW = 24;

  private static final int LAYOUT_COMPONENTWEBVIEW = 25;

  private static final int LAYOUT_DATASYNCDETAILS = 26;

  private static final int LAYOUT_DIALOGBLUR = 27;

  private static final int LAYOUT_DIALOGQUICKACTIONS = 28;

  private static final int LAYOUT_DIALOGSOFTLOGOUT = 29;

  private static final int LAYOUT_FLIGHTDETAILSCARDITEM = 30;

  private static final int LAYOUT_FRAGMENTADDBOOKING = 31;

  private static final int LAYOUT_FRAGMENTAIRPORTCHOOSER = 32;

  private static final int LAYOUT_FRAGMENTALLFLIGHTS = 33;

  private static final int LAYOUT_FRAGMENTBAGGAGEDETAILS = 34;

  private static final int LAYOUT_FRAGMENTCOUNTRYSWITCHER = 35;

  private static final int LAYOUT_FRAGMENTGRIDOFLEGS = 36;

  private static final int LAYOUT_FRAGMENTLEGSELECTOR = 37;

  private static final int LAYOUT_FRAGMENTLISTCHOOSER = 38;

  private static final int LAYOUT_FRAGMENTPROFILEOVERVIEW = 39;

  private static final int LAYOUT_FRAGMENTQRCODESCANNER = 40;

  private static final int LAYOUT_FRAGMENTSUBPAGE = 41;

  private static final int LAYOUT_FRAGMENTSUBPAGECOLLAPSING = 42;

  private static final int LAYOUT_FRAGMENTTRAVELDOCUMENTS = 43;

  private static final int LAYOUT_FRAGMENTVACCINATIONCERTIFICATE = 44;

  private static final int LAYOUT_FRAGMENTVACCINATIONCERTIFICATEINFOPAGE = 45;

  private static final int LAYOUT_ITEMAIRPORTCHOOSER = 46;

  private static final int LAYOUT_ITEMAIRPORTCHOOSERSUBGROUPHEADER = 47;

  private static final int LAYOUT_ITEMAIRPORTCHOOSERSUBGROUPITEM = 48;

  private static final int LAYOUT_ITEMBAGGAGEDETAILSEDITABLEPROPERTY = 49;

  /**
   * 50 is the last number routed to createBinding1To50, because (50 - 1) / 50 is 0 in integer
   * division.
   */
  private static final int LAYOUT_ITEMCHOOSER = 50;

  /**
   * 51 is the first number routed to createBinding51To64, because (51 - 1) / 50 is 1. This is also
   * the only layout the View[] overload of getDataBinder accepts, and both code paths build its
   * binding from a view array.
   */
  private static final int LAYOUT_ITEMDATASYNCDETAILS = 51;

  private static final int LAYOUT_ITEMLISTHEADERSEPARATOR = 52;

  private static final int LAYOUT_ITEMONBOARDMENUTEASER = 53;

  private static final int LAYOUT_ITEMRECENTAIRPORT = 54;

  private static final int LAYOUT_ITEMSEPARATOR = 55;

  private static final int LAYOUT_ITEMSPACE = 56;

  private static final int LAYOUT_ITEMTRAVELDOCUMENT = 57;

  private static final int LAYOUT_ITEMTRAVELDOCUMENTADD = 58;

  private static final int LAYOUT_ITEMTRAVELDOCUMENTHEADER = 59;

  private static final int LAYOUT_LAYOUTSEEKBAR = 60;

  private static final int LAYOUT_PDFVIEWERPAGEITEM = 61;

  private static final int LAYOUT_SPINNERPAXSELECTOR = 62;

  private static final int LAYOUT_VIEWDROPDOWNPAXSELECTOR = 63;

  /**
   * The highest number, 64, equals the entry count of both lookup tables and the initial capacity
   * each is created with.
   */
  private static final int LAYOUT_VIEWPAXSELECTOR = 64;

  /**
   * Maps a layout resource id from LayoutIds to one of the internal numbers above. A capacity of
   * 64 holds every entry without the arrays growing. A resource id that is not a key reads back as
   * 0, which getDataBinder takes as "not handled by this mapper".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(64);

  static {
    // Each put pairs one resource id with one internal number, and the order of the puts does not
    // matter. If two LayoutIds constants held the same value, the later put would overwrite the
    // earlier one. The earlier layout would then read back with the later layout's number and be
    // checked against the wrong tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_MAIN, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.BOARDING_PASS_ITEM_CARD, LAYOUT_BOARDINGPASSITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.BOARDING_PASS_ITEM_PLACE_HOLDER, LAYOUT_BOARDINGPASSITEMPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_CARD_BANNER, LAYOUT_COMPONENTCARDBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_CHECKBOX_LAYOUT, LAYOUT_COMPONENTCHECKBOXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_DATE_OPERATOR, LAYOUT_COMPONENTDATEOPERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_EDITABLE_PROPERTY, LAYOUT_COMPONENTEDITABLEPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_FLIGHT_DETAILS_DATA, LAYOUT_COMPONENTFLIGHTDETAILSDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_FLIGHT_INFO_AIRCRAFT, LAYOUT_COMPONENTFLIGHTINFOAIRCRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_FLIGHT_INFO_AIRPORT, LAYOUT_COMPONENTFLIGHTINFOAIRPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_FLIGHT_INFO_AIRPORT_SIMPLE, LAYOUT_COMPONENTFLIGHTINFOAIRPORTSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_LEG_SELECTOR, LAYOUT_COMPONENTLEGSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_LIST_EXPANDABLE_HEADER, LAYOUT_COMPONENTLISTEXPANDABLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_OVERLAY_INFO_LAYOUT, LAYOUT_COMPONENTOVERLAYINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_PASSENGER_SECTION, LAYOUT_COMPONENTPASSENGERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_PASSENGER_SECTION_SEPARATOR, LAYOUT_COMPONENTPASSENGERSECTIONSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_PROFILE_TOOLBAR, LAYOUT_COMPONENTPROFILETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_RECENT_AIRPORTS, LAYOUT_COMPONENTRECENTAIRPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_RECYCLER_VIEW, LAYOUT_COMPONENTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_SECONDARY_BUTTON, LAYOUT_COMPONENTSECONDARYBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_TOOLBAR, LAYOUT_COMPONENTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_TRIP_ASSISTANT_FLIGHT_INFO, LAYOUT_COMPONENTTRIPASSISTANTFLIGHTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_VIEW_LOADER_MODAL, LAYOUT_COMPONENTVIEWLOADERMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_VIEW_LOADER_NEW, LAYOUT_COMPONENTVIEWLOADERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_WEB_VIEW, LAYOUT_COMPONENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.DATA_SYNC_DETAILS, LAYOUT_DATASYNCDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.DIALOG_BLUR, LAYOUT_DIALOGBLUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.DIALOG_QUICK_ACTIONS, LAYOUT_DIALOGQUICKACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.DIALOG_SOFT_LOGOUT, LAYOUT_DIALOGSOFTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FLIGHT_DETAILS_CARD_ITEM, LAYOUT_FLIGHTDETAILSCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_ADD_BOOKING, LAYOUT_FRAGMENTADDBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_AIRPORT_CHOOSER, LAYOUT_FRAGMENTAIRPORTCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_ALL_FLIGHTS, LAYOUT_FRAGMENTALLFLIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_BAGGAGE_DETAILS, LAYOUT_FRAGMENTBAGGAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_COUNTRY_SWITCHER, LAYOUT_FRAGMENTCOUNTRYSWITCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_GRID_OF_LEGS, LAYOUT_FRAGMENTGRIDOFLEGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_LEG_SELECTOR, LAYOUT_FRAGMENTLEGSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_LIST_CHOOSER, LAYOUT_FRAGMENTLISTCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_PROFILE_OVERVIEW, LAYOUT_FRAGMENTPROFILEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_QR_CODE_SCANNER, LAYOUT_FRAGMENTQRCODESCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_SUBPAGE, LAYOUT_FRAGMENTSUBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_SUBPAGE_COLLAPSING, LAYOUT_FRAGMENTSUBPAGECOLLAPSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_TRAVEL_DOCUMENTS, LAYOUT_FRAGMENTTRAVELDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_VACCINATION_CERTIFICATE, LAYOUT_FRAGMENTVACCINATIONCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_VACCINATION_CERTIFICATE_INFO_PAGE, LAYOUT_FRAGMENTVACCINATIONCERTIFICATEINFOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_AIRPORT_CHOOSER, LAYOUT_ITEMAIRPORTCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_AIRPORT_CHOOSER_SUBGROUP_HEADER, LAYOUT_ITEMAIRPORTCHOOSERSUBGROUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_AIRPORT_CHOOSER_SUBGROUP_ITEM, LAYOUT_ITEMAIRPORTCHOOSERSUBGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_BAGGAGE_DETAILS_EDITABLE_PROPERTY, LAYOUT_ITEMBAGGAGEDETAILSEDITABLEPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_CHOOSER, LAYOUT_ITEMCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_DATA_SYNC_DETAILS, LAYOUT_ITEMDATASYNCDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_LIST_HEADER_SEPARATOR, LAYOUT_ITEMLISTHEADERSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_ONBOARD_MENU_TEASER, LAYOUT_ITEMONBOARDMENUTEASER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_RECENT_AIRPORT, LAYOUT_ITEMRECENTAIRPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_SEPARATOR, LAYOUT_ITEMSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_SPACE, LAYOUT_ITEMSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_TRAVEL_DOCUMENT, LAYOUT_ITEMTRAVELDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_TRAVEL_DOCUMENT_ADD, LAYOUT_ITEMTRAVELDOCUMENTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_TRAVEL_DOCUMENT_HEADER, LAYOUT_ITEMTRAVELDOCUMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_SEEKBAR, LAYOUT_LAYOUTSEEKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.PDF_VIEWER_PAGE_ITEM, LAYOUT_PDFVIEWERPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.SPINNER_PAX_SELECTOR, LAYOUT_SPINNERPAXSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_DROP_DOWN_PAX_SELECTOR, LAYOUT_VIEWDROPDOWNPAXSELECTOR);
    // The static block runs once, when the class is initialised. The table is therefore complete
    // before any getDataBinder call can read it, and it is never written afterwards.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_PAX_SELECTOR, LAYOUT_VIEWPAXSELECTOR);
  }

  /**
   * Each call builds a new list holding a new instance of the mapper from every listed package,
   * including the binding library's own base adapters mapper. The list is how layouts outside this
   * mapper's tables still get bindings: this class returns null for them and those mappers hold
   * the matching entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 11 equals the number of add calls below, so the list never resizes.
    // Adding or removing a dependency should keep the two in step.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // The list keeps insertion order, so the base adapters mapper is first in what the caller
    // receives.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixlelia.lhgroupapp.core.DataBinderMapperImpl());
    result.add(new com.ixlelia.lhgroupapp.foundation.android.DataBinderMapperImpl());
    result.add(new com.ixlelia.lhgroupapp.messageCenter.DataBinderMapperImpl());
    result.add(new com.ixlelia.lhgroupapp.notification.DataBinderMapperImpl());
    result.add(new com.ixlelia.lhgroupapp.recycleView.DataBinderMapperImpl());
    result.add(new com.ixlelia.lhgroupapp.jalleVo.DataBinderMapperImpl());
    result.add(new com.ixlelia.lhgroupapp.tracking.DataBinderMapperImpl());
    result.add(new com.ixlelia.lhgroupapp.ui.DataBinderMapperImpl());
    result.add(new com.ixlelia.lhgroupapp.webview.DataBinderMapperImpl());
    result.add(new com.ixlelia.lhgroupapp.webviewconfig.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root lookup. The resource id is translated to an internal number, the root's tag is
   * required to be present, and the number picks which create method compares the tag and builds
   * the binding. Example: the id LayoutIds.ITEM_SPACE reads back as 56, (56 - 1) / 50 = 1, so
   * createBinding51To64 handles it and returns ItemSpaceBinding if the tag is
   * "layout/item_space_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id not put in the static block yields 0 here, which the check below treats as unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown id skips straight to return null without touching the view. The view may come
    // from a layout this mapper does not list and need not carry a tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the create method, which compares it with the exact
      // string expected for that layout.
      final Object tag = view.getTag();
      // A listed layout whose root has no tag cannot be matched to a binding class. The call fails
      // with a RuntimeException here instead of returning null, so the problem surfaces at the
      // point of binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the numbers into blocks of 50: 1..50 give 0 and 51..100 give 1.
      // Only 1 to 64 exist, so only the two cases below are ever selected. Example: 50 gives 49 /
      // 50 = 0, and 51 gives 50 / 50 = 1.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return createBinding1To50(component, view, localizedLayoutId, tag);
        }
        // Case 1 covers internal numbers 51 to 64, the remaining layouts after the first fifty.
        case 1: {
          return createBinding51To64(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for every id that is not in INTERNAL_LAYOUT_ID_LOOKUP. The switch has no default,
    // but with numbers limited to 1..64 every known id returns or throws inside it.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. Only the layout numbered 51 is
   * served here; every other layout returns null from this overload, even one listed in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so indexing views[0] below cannot go
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag decides the match. The other views are not examined here and
      // pass unchanged to the binding constructor.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only item_data_sync_details has a case. Any other known layout, for example item_space at
      // 56, drops out of the switch to return null instead of throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMDATASYNCDETAILS: {
          // Calling equals on the literal returns false for a tag that is not a String instead of
          // throwing ClassCastException. Any wrong tag therefore reaches the
          // IllegalArgumentException below, whose message shows the tag received.
          if("layout/item_data_sync_details_0".equals(tag)) {
            return new ItemDataSyncDetailsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for item_data_sync_details is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to the layout resource id, using the LayoutTags map
   * rather than INTERNAL_LAYOUT_ID_LOOKUP. A returned id can then be passed to getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before LayoutTags is touched, so it neither reaches the map nor
    // triggers its initialisation.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutTags runs its static initialiser. The tag map is therefore built
    // on the first non-null lookup rather than when this class loads.
    Integer tmpVal = LayoutTags.layoutIdsByTag.get(tag);
    // An unknown tag gives null from the map and becomes 0; a found Integer is unboxed to the
    // resource id. 0 is not a valid Android resource id, so callers can treat it as "no layout".
    // Example: "layout/item_space_0" returns the value of LayoutIds.ITEM_SPACE.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case accepts exactly one tag string and
   * otherwise throws IllegalArgumentException naming the expected layout and the tag received. The
   * layout is already fixed by its number, so a mismatched tag means the view did not come from
   * that layout.
   */
  private final ViewDataBinding createBinding1To50(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Every tag string here ends in "_0" and must match, character for character, the key used
      // for the same layout in LayoutTags. getLayoutId and this check use separate copies of the
      // string, so editing one copy alone breaks the round trip from tag to id to binding.
      case  LAYOUT_ACTIVITYMAIN: {
        if("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(component, view);
        }
        // Example: a root tagged "layout/item_space_0" that reaches this case ends with the
        // message "The tag for activity_main is invalid. Received: layout/item_space_0". The
        // exception propagates out of getDataBinder instead of producing null.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_BOARDINGPASSITEMCARD: {
        if("layout/boarding_pass_item_card_0".equals(tag)) {
          return new BoardingPassItemCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for boarding_pass_item_card is invalid. Received: " + tag);
      }
      case  LAYOUT_BOARDINGPASSITEMPLACEHOLDER: {
        if("layout/boarding_pass_item_place_holder_0".equals(tag)) {
          return new BoardingPassItemPlaceHolderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for boarding_pass_item_place_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTCARDBANNER: {
        if("layout/component_card_banner_0".equals(tag)) {
          return new ComponentCardBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_card_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTCHECKBOXLAYOUT: {
        // The tag string here is spelled differently from the constant and the binding class name.
        // What counts is that this string equals the layout root's tag and the LayoutTags key for
        // this layout.
        if("layout/component_checbox_layout_0".equals(tag)) {
          return new ComponentCheckboxLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_checbox_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTDATEOPERATOR: {
        if("layout/component_date_operator_0".equals(tag)) {
          return new ComponentDateOperatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_date_operator is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTEDITABLEPROPERTY: {
        if("layout/component_editable_property_0".equals(tag)) {
          return new ComponentEditablePropertyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_editable_property is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTFLIGHTDETAILSDATA: {
        if("layout/component_flight_details_data_0".equals(tag)) {
          return new ComponentFlightDetailsDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_flight_details_data is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTFLIGHTINFOAIRCRAFT: {
        if("layout/component_flight_info_aircraft_0".equals(tag)) {
          return new ComponentFlightInfoAircraftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_flight_info_aircraft is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTFLIGHTINFOAIRPORT: {
        if("layout/component_flight_info_airport_0".equals(tag)) {
          return new ComponentFlightInfoAirportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_flight_info_airport is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTFLIGHTINFOAIRPORTSIMPLE: {
        if("layout/component_flight_info_airport_simple_0".equals(tag)) {
          return new ComponentFlightInfoAirportSimpleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_flight_info_airport_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTLEGSELECTOR: {
        if("layout/component_leg_selector_0".equals(tag)) {
          return new ComponentLegSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_leg_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTLISTEXPANDABLEHEADER: {
        if("layout/component_list_expandable_header_0".equals(tag)) {
          return new ComponentListExpandableHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_list_expandable_header is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTOVERLAYINFOLAYOUT: {
        if("layout/component_overlay_info_layout_0".equals(tag)) {
          return new ComponentOverlayInfoLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_overlay_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTPASSENGERSECTION: {
        if("layout/component_passenger_section_0".equals(tag)) {
          return new ComponentPassengerSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_passenger_section is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTPASSENGERSECTIONSEPARATOR: {
        if("layout/component_passenger_section_separator_0".equals(tag)) {
          return new ComponentPassengerSectionSeparatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_passenger_section_separator is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTPROFILETOOLBAR: {
        if("layout/component_profile_toolbar_0".equals(tag)) {
          return new ComponentProfileToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_profile_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTRECENTAIRPORTS: {
        if("layout/component_recent_airports_0".equals(tag)) {
          return new ComponentRecentAirportsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_recent_airports is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTRECYCLERVIEW: {
        if("layout/component_recycler_view_0".equals(tag)) {
          return new ComponentRecyclerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_recycler_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTSECONDARYBUTTON: {
        if("layout/component_secondary_button_0".equals(tag)) {
          return new ComponentSecondaryButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_secondary_button is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTTOOLBAR: {
        if("layout/component_toolbar_0".equals(tag)) {
          return new ComponentToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTTRIPASSISTANTFLIGHTINFO: {
        if("layout/component_trip_assistant_flight_info_0".equals(tag)) {
          return new ComponentTripAssistantFlightInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_trip_assistant_flight_info is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTVIEWLOADERMODAL: {
        if("layout/component_view_loader_modal_0".equals(tag)) {
          return new ComponentViewLoaderModalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_view_loader_modal is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTVIEWLOADERNEW: {
        if("layout/component_view_loader_new_0".equals(tag)) {
          return new ComponentViewLoaderNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_view_loader_new is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTWEBVIEW: {
        if("layout/component_web_view_0".equals(tag)) {
          return new ComponentWebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for component_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DATASYNCDETAILS: {
        if("layout/data_sync_details_0".equals(tag)) {
          // data_sync_details builds its binding from the single root view, unlike
          // item_data_sync_details at number 51, which builds from a view array.
          return new DataSyncDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for data_sync_details is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBLUR: {
        if("layout/dialog_blur_0".equals(tag)) {
          return new DialogBlurBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_blur is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGQUICKACTIONS: {
        if("layout/dialog_quick_actions_0".equals(tag)) {
          return new DialogQuickActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_quick_actions is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSOFTLOGOUT: {
        if("layout/dialog_soft_logout_0".equals(tag)) {
          return new DialogSoftLogoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_soft_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_FLIGHTDETAILSCARDITEM: {
        if("layout/flight_details_card_item_0".equals(tag)) {
          return new FlightDetailsCardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flight_details_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDBOOKING: {
        if("layout/fragment_add_booking_0".equals(tag)) {
          return new FragmentAddBookingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIRPORTCHOOSER: {
        if("layout/fragment_airport_chooser_0".equals(tag)) {
          return new FragmentAirportChooserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_airport_chooser is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLFLIGHTS: {
        if("layout/fragment_all_flights_0".equals(tag)) {
          return new FragmentAllFlightsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_flights is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBAGGAGEDETAILS: {
        if("layout/fragment_baggage_details_0".equals(tag)) {
          return new FragmentBaggageDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_baggage_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUNTRYSWITCHER: {
        if("layout/fragment_country_switcher_0".equals(tag)) {
          return new FragmentCountrySwitcherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_country_switcher is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGRIDOFLEGS: {
        if("layout/fragment_grid_of_legs_0".equals(tag)) {
          return new FragmentGridOfLegsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grid_of_legs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEGSELECTOR: {
        if("layout/fragment_leg_selector_0".equals(tag)) {
          return new FragmentLegSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leg_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLISTCHOOSER: {
        if("layout/fragment_list_chooser_0".equals(tag)) {
          return new FragmentListChooserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_chooser is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEOVERVIEW: {
        if("layout/fragment_profile_overview_0".equals(tag)) {
          return new FragmentProfileOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQRCODESCANNER: {
        if("layout/fragment_qr_code_scanner_0".equals(tag)) {
          return new FragmentQrCodeScannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr_code_scanner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBPAGE: {
        if("layout/fragment_subpage_0".equals(tag)) {
          return new FragmentSubpageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subpage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBPAGECOLLAPSING: {
        if("layout/fragment_subpage_collapsing_0".equals(tag)) {
          return new FragmentSubpageCollapsingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subpage_collapsing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRAVELDOCUMENTS: {
        if("layout/fragment_travel_documents_0".equals(tag)) {
          return new FragmentTravelDocumentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_travel_documents is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVACCINATIONCERTIFICATE: {
        if("layout/fragment_vaccination_certificate_0".equals(tag)) {
          return new FragmentVaccinationCertificateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vaccination_certificate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVACCINATIONCERTIFICATEINFOPAGE: {
        if("layout/fragment_vaccination_certificate_info_page_0".equals(tag)) {
          return new FragmentVaccinationCertificateInfoPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vaccination_certificate_info_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAIRPORTCHOOSER: {
        if("layout/item_airport_chooser_0".equals(tag)) {
          return new ItemAirportChooserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_airport_chooser is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAIRPORTCHOOSERSUBGROUPHEADER: {
        if("layout/item_airport_chooser_subgroup_header_0".equals(tag)) {
          return new ItemAirportChooserSubgroupHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_airport_chooser_subgroup_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAIRPORTCHOOSERSUBGROUPITEM: {
        if("layout/item_airport_chooser_subgroup_item_0".equals(tag)) {
          return new ItemAirportChooserSubgroupItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_airport_chooser_subgroup_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBAGGAGEDETAILSEDITABLEPROPERTY: {
        if("layout/item_baggage_details_editable_property_0".equals(tag)) {
          return new ItemBaggageDetailsEditablePropertyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_baggage_details_editable_property is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSER: {
        if("layout/item_chooser_0".equals(tag)) {
          return new ItemChooserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chooser is invalid. Received: " + tag);
      }
      // Every number from 1 to 50 has a case above, so calls routed by getDataBinder do not reach
      // this branch. Any other value returns null.
      default: {
        return null;
      }
    }
  }

  /**
   * Builds the binding for internal numbers 51 to 64 with the same tag rule as createBinding1To50.
   * Only the first case here differs: it builds from an array.
   */
  private final ViewDataBinding createBinding51To64(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // The single root is wrapped in a one-element array, matching the View[] form used in the
      // multi-view getDataBinder. Both entry points therefore build the same binding type the same
      // way.
      case  LAYOUT_ITEMDATASYNCDETAILS: {
        if("layout/item_data_sync_details_0".equals(tag)) {
          return new ItemDataSyncDetailsBinding(component, new View[]{view});
        }
        // Same message format as the View[] overload, so a bad tag for this layout reports the
        // same text whichever getDataBinder was called.
        throw new IllegalArgumentException("The tag for item_data_sync_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTHEADERSEPARATOR: {
        if("layout/item_list_header_separator_0".equals(tag)) {
          return new ItemListHeaderSeparatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_header_separator is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONBOARDMENUTEASER: {
        if("layout/item_onboard_menu_teaser_0".equals(tag)) {
          return new ItemOnboardMenuTeaserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_onboard_menu_teaser is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECENTAIRPORT: {
        if("layout/item_recent_airport_0".equals(tag)) {
          return new ItemRecentAirportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_airport is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEPARATOR: {
        if("layout/item_separator_0".equals(tag)) {
          return new ItemSeparatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_separator is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPACE: {
        if("layout/item_space_0".equals(tag)) {
          return new ItemSpaceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_space is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRAVELDOCUMENT: {
        if("layout/item_travel_document_0".equals(tag)) {
          return new ItemTravelDocumentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_travel_document is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRAVELDOCUMENTADD: {
        if("layout/item_travel_document_add_0".equals(tag)) {
          return new ItemTravelDocumentAddBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_travel_document_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRAVELDOCUMENTHEADER: {
        if("layout/item_travel_document_header_0".equals(tag)) {
          return new ItemTravelDocumentHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_travel_document_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEEKBAR: {
        if("layout/layout_seekbar_0".equals(tag)) {
          return new LayoutSeekbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_seekbar is invalid. Received: " + tag);
      }
      case  LAYOUT_PDFVIEWERPAGEITEM: {
        if("layout/pdf_viewer_page_item_0".equals(tag)) {
          return new PdfViewerPageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pdf_viewer_page_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SPINNERPAXSELECTOR: {
        if("layout/spinner_pax_selector_0".equals(tag)) {
          return new SpinnerPaxSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for spinner_pax_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDROPDOWNPAXSELECTOR: {
        if("layout/view_drop_down_pax_selector_0".equals(tag)) {
          return new ViewDropDownPaxSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_drop_down_pax_selector is invalid. Received: " + tag);
      }
      // 64 is the highest internal number; anything higher would land in this method only if it
      // stayed below 101, and it would also need a case here.
      case  LAYOUT_VIEWPAXSELECTOR: {
        if("layout/view_pax_selector_0".equals(tag)) {
          return new ViewPaxSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pax_selector is invalid. Received: " + tag);
      }
      // Every number from 51 to 64 has a case above, so calls routed by getDataBinder do not reach
      // this branch. Any other value returns null.
      default: {
        return null;
      }
    }
  }

  /**
   * Holder for the tag-to-id map, kept in its own class so that building it is deferred until
   * getLayoutId first needs it. Java class initialisation runs the static block once, even when
   * several threads call getLayoutId at the same time.
   */
  private static class LayoutTags {
    /**
     * Keys are root tag strings and values are LayoutIds resource ids. The capacity of 64 matches
     * the entry count. Combined with INTERNAL_LAYOUT_ID_LOOKUP this closes the loop:
     * "layout/item_space_0" gives LayoutIds.ITEM_SPACE, which gives internal 56, which gives
     * ItemSpaceBinding.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(64);

    static {
      // A layout listed here but missing from INTERNAL_LAYOUT_ID_LOOKUP would get an id from
      // getLayoutId and then null from getDataBinder. Adding a layout therefore means editing both
      // static blocks, a constant and a case.
      layoutIdsByTag.put("layout/activity_main_0", LayoutIds.ACTIVITY_MAIN);
      layoutIdsByTag.put("layout/boarding_pass_item_card_0", LayoutIds.BOARDING_PASS_ITEM_CARD);
      layoutIdsByTag.put("layout/boarding_pass_item_place_holder_0", LayoutIds.BOARDING_PASS_ITEM_PLACE_HOLDER);
      layoutIdsByTag.put("layout/component_card_banner_0", LayoutIds.COMPONENT_CARD_BANNER);
      // This key must stay identical to the string compared for LAYOUT_COMPONENTCHECKBOXLAYOUT in
      // createBinding1To50.
      layoutIdsByTag.put("layout/component_checbox_layout_0", LayoutIds.COMPONENT_CHECKBOX_LAYOUT);
      layoutIdsByTag.put("layout/component_date_operator_0", LayoutIds.COMPONENT_DATE_OPERATOR);
      layoutIdsByTag.put("layout/component_editable_property_0", LayoutIds.COMPONENT_EDITABLE_PROPERTY);
      layoutIdsByTag.put("layout/component_flight_details_data_0", LayoutIds.COMPONENT_FLIGHT_DETAILS_DATA);
      layoutIdsByTag.put("layout/component_flight_info_aircraft_0", LayoutIds.COMPONENT_FLIGHT_INFO_AIRCRAFT);
      layoutIdsByTag.put("layout/component_flight_info_airport_0", LayoutIds.COMPONENT_FLIGHT_INFO_AIRPORT);
      layoutIdsByTag.put("layout/component_flight_info_airport_simple_0", LayoutIds.COMPONENT_FLIGHT_INFO_AIRPORT_SIMPLE);
      layoutIdsByTag.put("layout/component_leg_selector_0", LayoutIds.COMPONENT_LEG_SELECTOR);
      layoutIdsByTag.put("layout/component_list_expandable_header_0", LayoutIds.COMPONENT_LIST_EXPANDABLE_HEADER);
      layoutIdsByTag.put("layout/component_overlay_info_layout_0", LayoutIds.COMPONENT_OVERLAY_INFO_LAYOUT);
      layoutIdsByTag.put("layout/component_passenger_section_0", LayoutIds.COMPONENT_PASSENGER_SECTION);
      layoutIdsByTag.put("layout/component_passenger_section_separator_0", LayoutIds.COMPONENT_PASSENGER_SECTION_SEPARATOR);
      layoutIdsByTag.put("layout/component_profile_toolbar_0", LayoutIds.COMPONENT_PROFILE_TOOLBAR);
      layoutIdsByTag.put("layout/component_recent_airports_0", LayoutIds.COMPONENT_RECENT_AIRPORTS);
      layoutIdsByTag.put("layout/component_recycler_view_0", LayoutIds.COMPONENT_RECYCLER_VIEW);
      layoutIdsByTag.put("layout/component_secondary_button_0", LayoutIds.COMPONENT_SECONDARY_BUTTON);
      layoutIdsByTag.put("layout/component_toolbar_0", LayoutIds.COMPONENT_TOOLBAR);
      layoutIdsByTag.put("layout/component_trip_assistant_flight_info_0", LayoutIds.COMPONENT_TRIP_ASSISTANT_FLIGHT_INFO);
      layoutIdsByTag.put("layout/component_view_loader_modal_0", LayoutIds.COMPONENT_VIEW_LOADER_MODAL);
      layoutIdsByTag.put("layout/component_view_loader_new_0", LayoutIds.COMPONENT_VIEW_LOADER_NEW);
      layoutIdsByTag.put("layout/component_web_view_0", LayoutIds.COMPONENT_WEB_VIEW);
      layoutIdsByTag.put("layout/data_sync_details_0", LayoutIds.DATA_SYNC_DETAILS);
      layoutIdsByTag.put("layout/dialog_blur_0", LayoutIds.DIALOG_BLUR);
      layoutIdsByTag.put("layout/dialog_quick_actions_0", LayoutIds.DIALOG_QUICK_ACTIONS);
      layoutIdsByTag.put("layout/dialog_soft_logout_0", LayoutIds.DIALOG_SOFT_LOGOUT);
      layoutIdsByTag.put("layout/flight_details_card_item_0", LayoutIds.FLIGHT_DETAILS_CARD_ITEM);
      layoutIdsByTag.put("layout/fragment_add_booking_0", LayoutIds.FRAGMENT_ADD_BOOKING);
      layoutIdsByTag.put("layout/fragment_airport_chooser_0", LayoutIds.FRAGMENT_AIRPORT_CHOOSER);
      layoutIdsByTag.put("layout/fragment_all_flights_0", LayoutIds.FRAGMENT_ALL_FLIGHTS);
      layoutIdsByTag.put("layout/fragment_baggage_details_0", LayoutIds.FRAGMENT_BAGGAGE_DETAILS);
      layoutIdsByTag.put("layout/fragment_country_switcher_0", LayoutIds.FRAGMENT_COUNTRY_SWITCHER);
      layoutIdsByTag.put("layout/fragment_grid_of_legs_0", LayoutIds.FRAGMENT_GRID_OF_LEGS);
      layoutIdsByTag.put("layout/fragment_leg_selector_0", LayoutIds.FRAGMENT_LEG_SELECTOR);
      layoutIdsByTag.put("layout/fragment_list_chooser_0", LayoutIds.FRAGMENT_LIST_CHOOSER);
      layoutIdsByTag.put("layout/fragment_profile_overview_0", LayoutIds.FRAGMENT_PROFILE_OVERVIEW);
      layoutIdsByTag.put("layout/fragment_qr_code_scanner_0", LayoutIds.FRAGMENT_QR_CODE_SCANNER);
      layoutIdsByTag.put("layout/fragment_subpage_0", LayoutIds.FRAGMENT_SUBPAGE);
      layoutIdsByTag.put("layout/fragment_subpage_collapsing_0", LayoutIds.FRAGMENT_SUBPAGE_COLLAPSING);
      layoutIdsByTag.put("layout/fragment_travel_documents_0", LayoutIds.FRAGMENT_TRAVEL_DOCUMENTS);
      layoutIdsByTag.put("layout/fragment_vaccination_certificate_0", LayoutIds.FRAGMENT_VACCINATION_CERTIFICATE);
      layoutIdsByTag.put("layout/fragment_vaccination_certificate_info_page_0", LayoutIds.FRAGMENT_VACCINATION_CERTIFICATE_INFO_PAGE);
      layoutIdsByTag.put("layout/item_airport_chooser_0", LayoutIds.ITEM_AIRPORT_CHOOSER);
      layoutIdsByTag.put("layout/item_airport_chooser_subgroup_header_0", LayoutIds.ITEM_AIRPORT_CHOOSER_SUBGROUP_HEADER);
      layoutIdsByTag.put("layout/item_airport_chooser_subgroup_item_0", LayoutIds.ITEM_AIRPORT_CHOOSER_SUBGROUP_ITEM);
      layoutIdsByTag.put("layout/item_baggage_details_editable_property_0", LayoutIds.ITEM_BAGGAGE_DETAILS_EDITABLE_PROPERTY);
      layoutIdsByTag.put("layout/item_chooser_0", LayoutIds.ITEM_CHOOSER);
      // This is the one layout whose id is served by both getDataBinder overloads: the single-view
      // one wraps the root in an array and the View[] one takes the array as given.
      layoutIdsByTag.put("layout/item_data_sync_details_0", LayoutIds.ITEM_DATA_SYNC_DETAILS);
      layoutIdsByTag.put("layout/item_list_header_separator_0", LayoutIds.ITEM_LIST_HEADER_SEPARATOR);
      layoutIdsByTag.put("layout/item_onboard_menu_teaser_0", LayoutIds.ITEM_ONBOARD_MENU_TEASER);
      layoutIdsByTag.put("layout/item_recent_airport_0", LayoutIds.ITEM_RECENT_AIRPORT);
      layoutIdsByTag.put("layout/item_separator_0", LayoutIds.ITEM_SEPARATOR);
      layoutIdsByTag.put("layout/item_space_0", LayoutIds.ITEM_SPACE);
      layoutIdsByTag.put("layout/item_travel_document_0", LayoutIds.ITEM_TRAVEL_DOCUMENT);
      layoutIdsByTag.put("layout/item_travel_document_add_0", LayoutIds.ITEM_TRAVEL_DOCUMENT_ADD);
      layoutIdsByTag.put("layout/item_travel_document_header_0", LayoutIds.ITEM_TRAVEL_DOCUMENT_HEADER);
      layoutIdsByTag.put("layout/layout_seekbar_0", LayoutIds.LAYOUT_SEEKBAR);
      layoutIdsByTag.put("layout/pdf_viewer_page_item_0", LayoutIds.PDF_VIEWER_PAGE_ITEM);
      layoutIdsByTag.put("layout/spinner_pax_selector_0", LayoutIds.SPINNER_PAX_SELECTOR);
      layoutIdsByTag.put("layout/view_drop_down_pax_selector_0", LayoutIds.VIEW_DROP_DOWN_PAX_SELECTOR);
      // This is the last of the 64 puts. A repeated key would replace the earlier value in the
      // HashMap, leaving one entry per tag, so every tag string here must be distinct.
      layoutIdsByTag.put("layout/view_pax_selector_0", LayoutIds.VIEW_PAX_SELECTOR);
    }
  }
}
