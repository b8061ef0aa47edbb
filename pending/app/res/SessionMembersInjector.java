package app.res;

import app.toolbar2.CollapsingToolbarBinder;

public final class SessionMembersInjector implements ht.b_2<CollapsingToolbarFragment> {
  /**
   * The session argument is stored in toolbarConfigurator as given, with no null check.
   */
  public static void injectSession(CollapsingToolbarFragment instance,
      CollapsingToolbarBinder session) {
    instance.toolbarConfigurator = session;
  }
}
