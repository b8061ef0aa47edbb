package app.di;

/**
 * Network IO dispatcher, passed last when the five dispatchers are combined.
 */
public final class NetworkIoDispatcherProvider implements ut.e_2 {
  public static Qu.r provide() {
    return ut.d_2.d(CoroutineDispatchers.getNetworkIoDispatcher());
  }
}
