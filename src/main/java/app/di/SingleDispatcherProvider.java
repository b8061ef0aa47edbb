/*
 * Supplies the single Scheduler from CoroutineDispatchers, throwing if that getter returns null.
 */
package app.di;

public final class SingleDispatcherProvider {
  public static io.reactivex.rxjava3.core.Scheduler provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CoroutineDispatchers.getSingleDispatcher());
  }
}
