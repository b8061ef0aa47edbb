/*
 * Supplies the network-io Scheduler from CoroutineDispatchers, throwing if that getter returns
 * null.
 */
package app.di;

public final class NetworkIoDispatcherProvider {
  public static io.reactivex.rxjava3.core.Scheduler provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CoroutineDispatchers.getNetworkIoDispatcher());
  }
}
