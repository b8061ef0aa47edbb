package com.ixlelia.lhgroupapp;

/**
 * Adds no members; concrete subclasses must implement every method of the listed interfaces.
 */
public abstract class AbstractComponentBase implements lt.b_2, qt.a_2.a_3, qt.b_2.d_2,
    tt.a_2 {
}
