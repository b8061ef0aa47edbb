package com.ixlelia.lhgroupapp;

import dagger.hilt.android.components.ViewModelComponent;

/**
 * ViewModelComponent here comes from package lt, not the tt.e_2 used by AbstractBaseApplication.
 */
public abstract class AbstractServiceComponent implements ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
