/*
 * Injects a CollapsingToolbarFragment's toolbarConfigurator. create wraps a provider, and each
 * injectMembers call takes one value from it and writes it through the static injectSession.
 */
package app.res;

import app.toolbar2.CollapsingToolbarBinder;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SessionMembersInjector implements MembersInjector<CollapsingToolbarFragment> {
  private final Provider<CollapsingToolbarBinder> sessionProvider;

  public SessionMembersInjector(Provider<CollapsingToolbarBinder> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<CollapsingToolbarFragment> create(
      Provider<CollapsingToolbarBinder> sessionProvider) {
    return new SessionMembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(CollapsingToolbarFragment instance) {
    injectSession(instance, sessionProvider.get());
  }

  /**
   * The parameter named session is a CollapsingToolbarBinder stored in toolbarConfigurator.
   * Callers can also use this setter on its own to set the field.
   */
  public static void injectSession(CollapsingToolbarFragment instance,
      CollapsingToolbarBinder session) {
    instance.toolbarConfigurator = session;
  }
}
