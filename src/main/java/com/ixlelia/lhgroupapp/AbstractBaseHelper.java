/*
 * Combines the messaging-service component interface with Hilt's ServiceComponent marker and adds
 * no members.
 */
package com.ixlelia.lhgroupapp;

import app.notification8.GroupAppMessagingServiceComponent;

public abstract class AbstractBaseHelper implements GroupAppMessagingServiceComponent, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
}
