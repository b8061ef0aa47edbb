/*
 * Activity-retained Hilt component contract that bundles entry points for building activity
 * components and for reaching the retained lifecycle; it adds no members.
 */
package com.ixlelia.lhgroupapp;

public abstract class AbstractComponentBase implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
