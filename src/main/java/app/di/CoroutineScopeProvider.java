/*
 * Builds a CoroutineScope through ScopeModule's companion from the given DispatcherProvider,
 * throwing if the result is null.
 */
package app.di;

import app.coroutines.DispatcherProvider;

public final class CoroutineScopeProvider {
  public static kotlinx.coroutines.CoroutineScope provide(DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ScopeModule.Companion.createCoroutineScope(dispatcherProvider));
  }
}
