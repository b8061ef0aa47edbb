package com.ixlelia.lhgroupapp;

import app.notification8.GroupAppMessagingServiceComponent;

/**
 * Adds no members; subclasses must implement GroupAppMessagingServiceComponent and the other
 * listed interfaces.
 */
public abstract class AbstractBaseHelper implements GroupAppMessagingServiceComponent, lt.d_2, tt.a_2 {
}
