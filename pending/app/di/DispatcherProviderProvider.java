package app.di;

import dispatch.DispatcherProvider;

public final class DispatcherProviderProvider implements ut.e_2 {
  /**
   * All five arguments share one type, so only their order keeps them apart.
   */
  public static DispatcherProvider provide(Qu.r computationDispatcher, Qu.r defaultDispatcher,
      Qu.r ioDispatcher, Qu.r mainDispatcher, Qu.r networkIoDispatcher) {
    return ut.d_2.d(CoroutineDispatchers.createDispatchers(computationDispatcher, defaultDispatcher, ioDispatcher, mainDispatcher, networkIoDispatcher));
  }
}
