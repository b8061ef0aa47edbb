package app.di;

/**
 * IO dispatcher, distinct from the network IO one despite sharing a type.
 */
public final class IoDispatcherProvider implements ut.e_2 {
  public static Qu.r provide() {
    return ut.d_2.d(CoroutineDispatchers.getIoDispatcher());
  }
}
