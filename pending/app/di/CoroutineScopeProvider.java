package app.di;

import scope.AppDispatcherProvider;

public final class CoroutineScopeProvider implements ut.e_2 {
  /**
   * Scope is built from the dispatcher provider through ScopeModule's companion.
   */
  public static fx.O_2 provide(AppDispatcherProvider dispatcherProvider) {
    return ut.d_2.d(ScopeModule.Companion.provideCoroutineScope(dispatcherProvider));
  }
}
