package provider;

import javax.inject.Provider;

public final class ProviderAdapters {

    /**
     * Converts an {@code Provider<T>} provider to an {@code InjectionProvider<T>}.
     */
    public static <T> InjectionProvider<T> asInjectionProvider(final Provider<T> provider) {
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
