package provider;

import sv.a_2;

public final class ProviderAdapters {

    /**
     * Converts an {@code a_2<T>} provider to an {@code InjectionProvider<T>}.
     */
    public static <T> InjectionProvider<T> asInjectionProvider(final a_2<T> provider) {
        // A null provider is rejected when wrapped, not on the first get.
        Preconditions.checkNotNull(provider);

        // Each get forwards to the wrapped provider; nothing is cached.
        return new InjectionProvider<T>() {
            @Override
            public T get() {
                return provider.get();
            }
        };
    }
}
