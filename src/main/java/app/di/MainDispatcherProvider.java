/*
 * Supplies the main Scheduler from CoroutineDispatchers, throwing if that getter returns null.
 */
package app.di;

public final class MainDispatcherProvider {
  public static io.reactivex.rxjava3.core.Scheduler provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CoroutineDispatchers.getMainDispatcher());
  }
}
