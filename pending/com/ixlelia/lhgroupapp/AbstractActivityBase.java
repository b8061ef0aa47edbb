package com.ixlelia.lhgroupapp;

import qt.g_2;

/**
 * Declares nothing itself; a concrete subclass must implement injectMainActivity and every other
 * inherited method.
 */
public abstract class AbstractActivityBase implements MainActivityInjector, lt.a_2,
    pt.a_2.a_3, g_2.a_2, tt.a_2 {
}
