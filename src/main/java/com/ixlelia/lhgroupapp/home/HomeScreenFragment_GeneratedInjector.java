package com.ixlelia.lhgroupapp.home;

/**
 * Injects the members of HomeScreenFragment (Hilt's generated injector interface style); the
 * fragment component implements it.
 */
public interface HomeScreenFragment_GeneratedInjector {
  void injectHomeScreenFragment(HomeScreenFragment homeScreenFragment);
}
