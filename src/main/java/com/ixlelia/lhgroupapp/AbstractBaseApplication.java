/*
 * Application base that owns one ApplicationComponentManager for its whole lifetime. The manager's
 * supplier builds DaggerAppComponent with an ApplicationContextModule wrapping this application
 * whenever the manager asks for a component. onCreate injects AppApplication's fields through that
 * component before Application.onCreate runs, and componentManager() exposes the same manager to
 * Hilt.
 */
package com.ixlelia.lhgroupapp;

import android.app.Application;

import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.internal.UnsafeCasts;

public abstract class AbstractBaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerAppComponent.builder()
              .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(AbstractBaseApplication.this)).build();
        }
      });

  /**
   * Set before the inject call, so any later injectMembers call returns without injecting.
   */
  private boolean componentInjected = false;

  public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  /**
   * The holder interface's accessor (Hilt 2.51 names it componentManager()); the Hilt runtime and
   * EntryPoints reach the application's component through it.
   */
  @Override
  public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  protected void injectMembers() {
    if (!componentInjected) {
      componentInjected = true;
      ((AppApplicationInjector) generatedComponent()).injectAppApplication((AppApplication) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // A subclass onCreate that calls super.onCreate() first finds its fields injected once that
    // call returns.
    injectMembers();
    super.onCreate();
  }
}
