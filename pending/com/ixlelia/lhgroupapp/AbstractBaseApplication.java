package com.ixlelia.lhgroupapp;

import android.app.Application;

import qt.f;

import tt.e_2;

public abstract class AbstractBaseApplication extends Application implements tt.c_2 {
  /**
   * Each get() call builds a new DaggerAppComponent with this application passed to the context
   * module.
   */
  private final qt.d_2 componentManager =
      new qt.d_2(new f() {
        @Override
        public Object get() {
          return DaggerAppComponent.builder()
              .applicationContextModule(new rt.c_2(AbstractBaseApplication.this)).build();
        }
      });

  private boolean componentInjected = false;

  public final qt.d_2 getComponentManager() {
    return componentManager;
  }

  protected void injectMembers() {
    // The flag turns any later call into a no-op, so calling this early is harmless.
    if (!componentInjected) {
      componentInjected = true;
      ((AppApplicationInjector) generatedComponent()).injectAppApplication((AppApplication) e_2.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Runs before Application.onCreate, so injected fields are already set when it runs.
    injectMembers();
    super.onCreate();
  }
}
