/*
 * Supplies the FirebasePerformance instance for injection; a null from the provider throws instead
 * of being injected.
 */
package app.performance2;

public final class ApiModule {
    public static com.google.firebase.perf.FirebasePerformance provideApi() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(FirebasePerformanceProvider.getPerformance());
    }
}
