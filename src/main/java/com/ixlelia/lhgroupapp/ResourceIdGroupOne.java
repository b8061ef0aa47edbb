/*
 * Keeps five ids as literal ints plus one copied from R.layout at class initialization; none of
 * these fields are final.
 */
package com.ixlelia.lhgroupapp;

public final class ResourceIdGroupOne {
  public static int res7f0d0020 = 2131558432;

  public static int res7f0d006e = 2131558510;

  public static int res7f0d0080 = 2131558528;

  public static int res7f0d008a = 2131558538;

  public static int res7f0d00a0 = 2131558560;
  public static int fragment_subpage_collapsing = com.ixlelia.lhgroupapp.R.layout.fragment_subpage_collapsing;
}
