package app.di;

/**
 * One of five same-typed dispatchers; this is the computation one.
 */
public final class ComputationDispatcherProvider implements ut.e_2 {
  public static Qu.r provide() {
    return ut.d_2.d(CoroutineDispatchers.getComputationDispatcher());
  }
}
