package app.performance2;

public final class ApiModule implements ut.e_2 {
    /**
     * Each call goes back to the provider; this method caches nothing.
     */
    public static J7.e_2 provideApi() {
        return ut.d_2.d(FirebasePerformanceProvider.getPerformance());
    }
}
