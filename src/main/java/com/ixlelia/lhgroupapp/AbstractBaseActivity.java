/*
 * Activity base that lazily builds one Hilt ActivityComponentManager and uses its component to
 * inject MainActivity's members once. The constructor registers a context-available listener, and
 * that listener performs the injection through the double-checked getActivityComponentManager.
 * After super.onCreate, the saved-state holder is fetched from the same manager when the
 * application is a Hilt component manager, and onDestroy clears it.
 */
package com.ixlelia.lhgroupapp;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AbstractBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private final Object componentLock = new Object();

  /**
   * Volatile, so the double-checked locking in getActivityComponentManager hands other threads a
   * fully built manager.
   */
  private volatile ActivityComponentManager activityComponentManager;

  /**
   * Flipped to true before injection runs, so a second context-available callback injects nothing.
   */
  private boolean componentInjected = false;

  private SavedStateHandleHolder savedStateHolder;

  AbstractBaseActivity() {
    registerComponentCallback();
  }

  private void registerComponentCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectMembers();
      }
    });
  }

  private void initSavedStateRegistry() {
    // When the application is not a dagger.hilt.internal.GeneratedComponentManager, savedStateHolder stays null, which is why onDestroy
    // checks for null.
    if ((getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager)) {
        savedStateHolder = getActivityComponentManager().getSavedStateHandleHolder();
        // Only an invalid holder receives the default view-model creation extras; a valid holder
        // keeps its current extras.
        if (savedStateHolder.isInvalid()) {
          savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
        }
      }
  }

  public final ActivityComponentManager getActivityComponentManager() {
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock, so a thread that waited sees the manager another thread
        // built, and no second manager is created.
        if (activityComponentManager == null) {
          activityComponentManager = createActivityComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * The holder interface's accessor (Hilt 2.51 names it componentManager()).
   */
  @Override
  public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
    return getActivityComponentManager();
  }

  /**
   * Override point; because of the lock, each activity instance calls this at most once.
   */
  protected ActivityComponentManager createActivityComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectMembers() {
    if (!componentInjected) {
      componentInjected = true;
      ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateRegistry();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder holder = savedStateHolder;
    if (holder != null) {
      holder.clear();
    }
  }

}
