package app.di;

import scope.AppDispatcherProvider;

public final class CoroutineScopeProvider {
  /**
   * Scope is built from the dispatcher provider through ScopeModule's companion.
   */
  public static fx.O_2 provide(AppDispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ScopeModule.Companion.provideCoroutineScope(dispatcherProvider));
  }
}
