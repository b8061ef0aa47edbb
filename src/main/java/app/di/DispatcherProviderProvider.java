/*
 * Combines five RxJava schedulers into one DispatcherProvider via
 * CoroutineDispatchers.createDispatchers. That call receives them as computation, default, io,
 * network-io, main, so its fourth and fifth arguments are the network-io and main schedulers, in
 * the reverse of this method's parameter order.
 */
package app.di;

import app.coroutines2.DispatcherProvider;

public final class DispatcherProviderProvider {
  public static DispatcherProvider provide(io.reactivex.rxjava3.core.Scheduler computationDispatcher, io.reactivex.rxjava3.core.Scheduler defaultDispatcher,
      io.reactivex.rxjava3.core.Scheduler ioDispatcher, io.reactivex.rxjava3.core.Scheduler mainDispatcher, io.reactivex.rxjava3.core.Scheduler networkIoDispatcher) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CoroutineDispatchers.createDispatchers(computationDispatcher, defaultDispatcher, ioDispatcher, networkIoDispatcher, mainDispatcher));
  }
}
