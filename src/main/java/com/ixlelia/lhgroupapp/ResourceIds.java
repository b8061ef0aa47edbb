/*
 * Resource ids kept as public static, non-final ints in two blocks. The res-prefixed fields hold
 * number literals written into this file, so they keep those values whatever the resource table
 * later holds. The fields after them copy R.id values when the class initializes, each under the
 * same name as its R.id entry, so they pick up whatever R.id defines in that build. Nothing in
 * this class reads or changes them.
 */
package com.ixlelia.lhgroupapp;

public final class ResourceIds {
  /**
   * These fields are not final, so they are not compile-time constants. Each read fetches the
   * field's current value at run time, and an assignment anywhere changes the value for every
   * later reader. For the same reason, none of them can serve as a switch case label.
   */
  public static int res7f0a0069 = 2131361897;

  /**
   * 2131363576 breaks the rising order of its neighbours; nothing here depends on the order of
   * declarations.
   */
  public static int res7f0a06f8 = 2131363576;

  public static int res7f0a006a = 2131361898;

  public static int res7f0a006b = 2131361899;

  public static int res7f0a006c = 2131361900;

  public static int res7f0a006d = 2131361901;

  public static int res7f0a006e = 2131361902;

  public static int res7f0a006f = 2131361903;

  public static int res7f0a0070 = 2131361904;

  public static int res7f0a0071 = 2131361905;

  public static int res7f0a0073 = 2131361907;

  public static int res7f0a0076 = 2131361910;

  public static int res7f0a007a = 2131361914;

  public static int res7f0a007b = 2131361915;

  public static int res7f0a007d = 2131361917;

  public static int res7f0a007e = 2131361918;

  public static int res7f0a007f = 2131361919;

  public static int res7f0a0082 = 2131361922;

  public static int res7f0a0086 = 2131361926;

  public static int res7f0a008a = 2131361930;

  public static int res7f0a008b = 2131361931;

  public static int res7f0a0090 = 2131361936;

  public static int res7f0a0091 = 2131361937;

  public static int res7f0a0092 = 2131361938;

  public static int res7f0a0093 = 2131361939;

  public static int res7f0a0094 = 2131361940;

  public static int res7f0a00da = 2131362010;

  /**
   * From here on, small and large literal values alternate line by line. Each field is initialised
   * on its own, so moving or sorting lines changes no value.
   */
  public static int res7f0a003e = 2131361854;

  public static int res7f0a0118 = 2131362072;

  public static int res7f0a003f = 2131361855;

  public static int res7f0a0134 = 2131362100;

  public static int res7f0a0041 = 2131361857;

  public static int res7f0a0186 = 2131362182;

  public static int res7f0a004a = 2131361866;

  public static int res7f0a01a1 = 2131362209;

  public static int res7f0a004d = 2131361869;

  public static int res7f0a01c2 = 2131362242;

  public static int res7f0a004e = 2131361870;

  public static int res7f0a01de = 2131362270;

  public static int res7f0a0050 = 2131361872;

  public static int res7f0a02db = 2131362523;

  public static int res7f0a0051 = 2131361873;

  public static int res7f0a032b = 2131362603;

  public static int res7f0a0052 = 2131361874;

  public static int res7f0a032c = 2131362604;

  public static int res7f0a0057 = 2131361879;

  public static int res7f0a0338 = 2131362616;

  public static int res7f0a0058 = 2131361880;

  public static int res7f0a04e5 = 2131363045;

  public static int res7f0a0059 = 2131361881;

  public static int res7f0a0508 = 2131363080;

  public static int res7f0a005a = 2131361882;

  public static int res7f0a0543 = 2131363139;

  public static int res7f0a005b = 2131361883;

  public static int res7f0a05fb = 2131363323;

  public static int res7f0a005c = 2131361884;

  public static int res7f0a061f = 2131363359;

  public static int res7f0a005d = 2131361885;

  public static int res7f0a0620 = 2131363360;

  public static int res7f0a005e = 2131361886;

  public static int res7f0a0647 = 2131363399;

  public static int res7f0a005f = 2131361887;

  public static int res7f0a06a1 = 2131363489;

  public static int res7f0a0060 = 2131361888;

  public static int res7f0a06c1 = 2131363521;

  public static int res7f0a0061 = 2131361889;

  public static int res7f0a06db = 2131363547;

  public static int res7f0a0063 = 2131361891;

  public static int res7f0a06e7 = 2131363559;

  public static int res7f0a0064 = 2131361892;

  public static int res7f0a06f0 = 2131363568;

  public static int res7f0a0065 = 2131361893;

  public static int res7f0a06f3 = 2131363571;

  public static int res7f0a0066 = 2131361894;

  public static int res7f0a06f5 = 2131363573;

  public static int res7f0a0067 = 2131361895;

  public static int res7f0a06f6 = 2131363574;

  public static int res7f0a0068 = 2131361896;

  /**
   * This is the last literal field; every field below takes its value from R.id instead.
   */
  public static int res7f0a06f7 = 2131363575;

  /**
   * Each name in this block must exist in R.id, or this class stops compiling. These copies are
   * non-final too, so they cannot be switch case labels either.
   */
  public static int ACTION_AFTER_HELP_CENTER_PNR_SELECTOR = R.id.ACTION_AFTER_HELP_CENTER_PNR_SELECTOR;
  public static int ACTION_BEFORE_MORE_MENU = R.id.ACTION_BEFORE_MORE_MENU;
  public static int AIRPORT_MAPS = R.id.AIRPORT_MAPS;
  public static int CHAT_BOT = R.id.CHAT_BOT;
  public static int FEEDBACK_AFTER_FLIGHT_FORM = R.id.FEEDBACK_AFTER_FLIGHT_FORM;
  public static int FEEDBACK_FORM = R.id.FEEDBACK_FORM;
  public static int FLIGHT_RADAR = R.id.FLIGHT_RADAR;
  public static int GLOBAL_AIRPORT_CHOOSER = R.id.GLOBAL_AIRPORT_CHOOSER;
  public static int HELP = R.id.HELP;
  public static int HELP_CENTER = R.id.HELP_CENTER;
  public static int HELP_CENTER_PNR_SELECTOR = R.id.HELP_CENTER_PNR_SELECTOR;
  public static int MIDAVIA = R.id.MIDAVIA;
  public static int MORE_MENU = R.id.MORE_MENU;
  public static int ONBOARD_DELIGHTS_MENU = R.id.ONBOARD_DELIGHTS_MENU;
  public static int ROTATIONS = R.id.ROTATIONS;
  public static int SECURITY_WAITING_TIMES = R.id.SECURITY_WAITING_TIMES;
  public static int SUB_PAGE = R.id.SUB_PAGE;
  public static int TO_FLIGHT_STATUS = R.id.TO_FLIGHT_STATUS;
  /**
   * A second alphabetical run begins here, and names are sorted only within each run. Check both
   * runs before adding a field, because a duplicate field name does not compile.
   */
  public static int ACTION_AFTER_ALL_FLIGHTS_PAGE = R.id.ACTION_AFTER_ALL_FLIGHTS_PAGE;
  public static int ACTION_AFTER_CHECKIN_WITH_URL = R.id.ACTION_AFTER_CHECKIN_WITH_URL;
  public static int ACTION_AFTER_GLOBAL_AIRPORT_CHOOSER = R.id.ACTION_AFTER_GLOBAL_AIRPORT_CHOOSER;
  public static int ACTION_AFTER_MANAGE_BOOKING_WITH_URL = R.id.ACTION_AFTER_MANAGE_BOOKING_WITH_URL;
  public static int ACTION_AFTER_SECURITY_WAITING_TIMES = R.id.ACTION_AFTER_SECURITY_WAITING_TIMES;
  public static int ACTION_AFTER_TO_FLIGHT_STATUS = R.id.ACTION_AFTER_TO_FLIGHT_STATUS;
  public static int ACTION_AFTER_TO_PNR_RETRIEVAL = R.id.ACTION_AFTER_TO_PNR_RETRIEVAL;
  public static int ACTION_BEFORE_AIRPORT_MAPS = R.id.ACTION_BEFORE_AIRPORT_MAPS;
  public static int ACTION_BEFORE_TO_FLIGHT_STATUS = R.id.ACTION_BEFORE_TO_FLIGHT_STATUS;
  public static int BAGGAGE_DETAILS = R.id.BAGGAGE_DETAILS;
  public static int BOARDING_PASS = R.id.BOARDING_PASS;
  public static int BOOKING_RESULT = R.id.BOOKING_RESULT;
  public static int CHECKIN = R.id.CHECKIN;
  public static int CHECKIN_USING_URL_WITHOUT_DATA = R.id.CHECKIN_USING_URL_WITHOUT_DATA;
  public static int CHECKIN_WITH_PNR = R.id.CHECKIN_WITH_PNR;
  public static int CHECKIN_WITH_URL = R.id.CHECKIN_WITH_URL;
  public static int DEFAULT_PNR_DESTINATION = R.id.DEFAULT_PNR_DESTINATION;
  public static int DESTINATION_FINDER = R.id.DESTINATION_FINDER;
  public static int DORVIVO = R.id.DORVIVO;
  public static int FLIGHT_DETAILS = R.id.FLIGHT_DETAILS;
  public static int MANAGE_BOOKING = R.id.MANAGE_BOOKING;
  public static int MANAGE_BOOKING_WITH_URL = R.id.MANAGE_BOOKING_WITH_URL;
  public static int NAVIGATE_TO_ALL_FLIGHTS_PAGE = R.id.NAVIGATE_TO_ALL_FLIGHTS_PAGE;
  public static int NAVIGATE_TO_IRREG = R.id.NAVIGATE_TO_IRREG;
  public static int ONE_ID_LOGIN = R.id.ONE_ID_LOGIN;
  public static int PERSONAL_ASSISTANT_SERVICES = R.id.PERSONAL_ASSISTANT_SERVICES;
  public static int PNR_RETRIEVAL = R.id.PNR_RETRIEVAL;
  public static int PRIVACY_SETTINGS = R.id.PRIVACY_SETTINGS;
  public static int SDUI_PAGE = R.id.SDUI_PAGE;
  public static int SEARCH_BOOKING = R.id.SEARCH_BOOKING;
  public static int TO_PNR_RETRIEVAL = R.id.TO_PNR_RETRIEVAL;
  public static int TRIP_ASSISTANT = R.id.TRIP_ASSISTANT;
  public static int WELCOME_LOGIN = R.id.WELCOME_LOGIN;
  /**
   * mainGraph is the only lower-case name in this block, and it matches its R.id entry exactly.
   */
  public static int mainGraph = R.id.mainGraph;

  /**
   * Although a blank line sets it apart, IRREG_DESTINATION copies its value from R.id like the
   * fields above.
   */
  public static int IRREG_DESTINATION = R.id.IRREG_DESTINATION;
}
