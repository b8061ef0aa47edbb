/*
 * Declares no members, so its instances carry no data or behaviour.
 */
package com.ixlelia.lhgroupapp;

public final class EmptyMarkerD {
}
