/*
 * Holds nothing: it has no members beyond Java's implicit default constructor.
 */
package com.ixlelia.lhgroupapp;

public final class EmptyMarkerB {
}
