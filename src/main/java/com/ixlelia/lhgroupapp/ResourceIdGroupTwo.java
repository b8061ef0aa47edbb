/*
 * Both navGraph and NAV_GRAPH start equal to R.xml.nav_graph.
 */
package com.ixlelia.lhgroupapp;

public final class ResourceIdGroupTwo {
  public static int res7f11001e = 2131820574;

  public static int navGraph = R.xml.nav_graph;

  public static int NAV_GRAPH = R.xml.nav_graph;
}
