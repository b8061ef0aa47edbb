package provider;

import dagger.Lazy;

/**
 * A provider that caches the instance from the given delegate provider.
 */
public final class ScopedProvider<T> implements InjectionProvider<T>, Lazy<T> {
    /**
     * A sentinel distinct from null lets a null result be cached like any other value.
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile InjectionProvider<T> delegate;
    private volatile Object instance = UNINITIALIZED;

    private ScopedProvider(InjectionProvider<T> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    public static <P extends InjectionProvider<T>, T> Lazy<T> asScoped(P delegate) {
        // A provider that already implements Lazy is returned as is instead of being wrapped again.
        if (delegate instanceof Lazy) {
            return (Lazy<T>) delegate;
        }
        return new ScopedProvider(Preconditions.checkNotNull(delegate));
    }

    @Deprecated
    public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> fromLegacyProvider(P legacyProvider) {
        return wrapScoped(ProviderAdapters.asInjectionProvider(legacyProvider));
    }

    @SuppressWarnings("unchecked")
    public static <P extends InjectionProvider<T>, T> InjectionProvider<T> wrapScoped(P delegate) {
        Preconditions.checkNotNull(delegate);
        // Returning an existing ScopedProvider avoids caching in two layers.
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        return new ScopedProvider(delegate);
    }

    /**
     * Double-check idiom for ScopedProvider
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        // Read the volatile field once so the fast path costs a single read.
        Object tempInstance = instance;
        if (tempInstance == UNINITIALIZED) {
            synchronized (this) {
                tempInstance = instance;
                if (tempInstance == UNINITIALIZED) {
                    // The delegate may call back into get on this thread, since the monitor is
                    // reentrant, and store a value first.
                    tempInstance = delegate.get();
                    instance = checkReentrantResult(instance, tempInstance);
                    // the delegate is no longer needed once the result is cached
                    delegate = null;
                }
            }
        }
        return (T) tempInstance;
    }

    /**
     * Checks the result of the delegate against an instance that may have been stored by a
     * recursive {@link #get()} call while the delegate was running.
     * <p>
     * If a different instance was stored, an exception is thrown.
     *
     * @param currentInstance Current instance stored in the {@code instance} field
     * @param newInstance     Return value of calling the delegate provider.
     */
    private static Object checkReentrantResult(Object currentInstance, Object newInstance) {
        // The identity comparison allows a reentrant call only when it produced the very same
        // object.
        if ((currentInstance == UNINITIALIZED) || (currentInstance == newInstance)) {
            // Nothing was stored before, or the recursive call stored the same instance.
            return newInstance;
        }
        throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                        + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
    }

}
