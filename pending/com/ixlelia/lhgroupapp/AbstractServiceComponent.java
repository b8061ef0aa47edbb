package com.ixlelia.lhgroupapp;

import lt.e_2;

/**
 * e_2 here comes from package lt, not the tt.e_2 used by AbstractBaseApplication.
 */
public abstract class AbstractServiceComponent implements e_2, pt.c_2.c_3, tt.a_2 {
}
