package app.di;

/**
 * Main dispatcher, passed fourth when the five dispatchers are combined.
 */
public final class MainDispatcherProvider implements ut.e_2 {
  public static Qu.r provide() {
    return ut.d_2.d(CoroutineDispatchers.getMainDispatcher());
  }
}
