/*
 * Injection hook that AbstractBaseApplication.injectMembers calls through a cast component.
 */
package com.ixlelia.lhgroupapp;

public interface AppApplicationInjector {
  void injectAppApplication(AppApplication appApplication);
}
