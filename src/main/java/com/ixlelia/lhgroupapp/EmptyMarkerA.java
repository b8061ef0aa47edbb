/*
 * Final class that declares no fields or methods of its own.
 */
package com.ixlelia.lhgroupapp;

public final class EmptyMarkerA {
}
