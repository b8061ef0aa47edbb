package app.di;

/**
 * Single dispatcher, not among the five passed to createDispatchers.
 */
public final class SingleDispatcherProvider implements ut.e_2 {
  public static Qu.r provide() {
    return ut.d_2.d(CoroutineDispatchers.getSingleDispatcher());
  }
}
