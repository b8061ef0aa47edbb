package com.ixlelia.lhgroupapp;

/**
 * Same naming rule: 0x7f150013 in decimal is 2132082707.
 */
public final class ResourceIdGroupThree {
  public static int res7f150013 = 2132082707;

  /** The app theme (res/values/styles_start_frame.xml) that BaseActivity sets. */
  public static int appTheme = R.style.appTheme;
}
