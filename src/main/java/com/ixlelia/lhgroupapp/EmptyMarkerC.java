/*
 * Empty final class; it cannot be subclassed and stores no state.
 */
package com.ixlelia.lhgroupapp;

public final class EmptyMarkerC {
}
