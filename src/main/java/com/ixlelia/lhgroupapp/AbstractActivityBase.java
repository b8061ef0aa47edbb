/*
 * Activity-level contract that combines MainActivity's injector, Hilt's ActivityComponent marker,
 * and the view-model and fragment-builder entry points.
 */
package com.ixlelia.lhgroupapp;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class AbstractActivityBase implements MainActivityInjector, dagger.hilt.android.components.ActivityComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
