/*
 * Wraps a provider so that its first result is cached and the delegate is then released.
 */
package provider;

/**
 * Provider implementation which lazily initializes the reference without synchronization.
 */
public final class LazyProvider<T> implements InjectionProvider<T> {
    private static final Object UNINITIALIZED = new Object();
    private volatile Object value = UNINITIALIZED;
    private volatile InjectionProvider<T> delegate;

    private LazyProvider(InjectionProvider<T> delegate) {
        this.delegate = delegate;
    }

    public static <P extends InjectionProvider<T>, T> InjectionProvider<T> asLazy(P provider) {

        // Providers that already cache are returned unwrapped, and a null provider fails the null
        // check.
        if (provider instanceof LazyProvider || provider instanceof ScopedProvider) {
            return provider;
        }
        return new LazyProvider<T>(Preconditions.checkNotNull(provider));
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object v = value;
        if (v == UNINITIALIZED) {
            InjectionProvider<T> d = delegate;
            if (d == null) {
                // Another thread has already stored the value and cleared the delegate.
                v = value;
            } else {
                // Without locking, two threads may both call the delegate. The value is written
                // before the delegate is cleared, and both fields are volatile, so a thread that
                // sees a null delegate also sees the stored value.
                v = d.get();
                value = v;
                delegate = null;
            }
        }
        return (T) v;
    }
}
