package com.ixlelia.lhgroupapp;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import qt.h_2;

import unnamed.S$c;

public abstract class AbstractBaseActivity extends BaseActivity implements tt.c_2 {
  private final Object componentLock = new Object();

  /**
   * Must be volatile for the double-checked locking in getActivityComponentManager. Without it,
   * another thread could see a non-null reference to a manager that is not fully built.
   */
  private volatile qt.a_2 activityComponentManager;

  private boolean componentInjected = false;

  private h_2 savedStateHolder;

  /**
   * Injection happens in the callback registered here, not in onCreate. The package-private
   * constructor limits subclasses to this package.
   */
  AbstractBaseActivity() {
    registerComponentCallback();
  }

  private void registerComponentCallback() {
    m4(new S$c() {
      @Override
      public void a(Context context) {
        injectMembers();
      }
    });
  }

  private void initSavedStateRegistry() {
    // When the application is not a tt.b_2, savedStateHolder stays null, which is why onDestroy
    // checks for null.
    if ((getApplication() instanceof tt.b_2)) {
        savedStateHolder = getActivityComponentManager().b();
        if (savedStateHolder.b()) {
          savedStateHolder.c(getDefaultViewModelCreationExtras());
        }
      }
  }

  public final qt.a_2 getActivityComponentManager() {
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createActivityComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  protected qt.a_2 createActivityComponentManager() {
    return new qt.a_2(this);
  }

  protected void injectMembers() {
    // Guards against injecting twice if the callback fires more than once.
    if (!componentInjected) {
      componentInjected = true;
      ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) tt.e_2.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pt.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateRegistry();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    h_2 holder = savedStateHolder;
    if (holder != null) {
      holder.a();
    }
  }

}
