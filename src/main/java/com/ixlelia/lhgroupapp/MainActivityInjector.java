/*
 * Injection hook that AbstractBaseActivity.injectMembers calls on the activity component.
 */
package com.ixlelia.lhgroupapp;

public interface MainActivityInjector {
  void injectMainActivity(MainActivity mainActivity);
}
