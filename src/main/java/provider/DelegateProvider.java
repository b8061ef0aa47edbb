package provider;

/**
 * Forwards get to a delegate that can be set only once; calling get before then throws
 * IllegalStateException.
 */
public final class DelegateProvider<T> implements InjectionProvider<T> {
    private InjectionProvider<T> delegate;

    /**
     * Sets the delegate of the given {@code DelegateProvider}.
     *
     * @throws NullPointerException  if delegate is null
     * @throws ClassCastException    if delegateProvider is not a {@code DelegateProvider}
     * @throws IllegalStateException if the delegate is already set
     */
    public static <T> void setDelegate(InjectionProvider<T> delegateProvider, InjectionProvider<T> delegate) {
        setDelegateChecked((DelegateProvider<T>) delegateProvider, delegate);
    }

    private static <T> void setDelegateChecked(DelegateProvider<T> delegateProvider, InjectionProvider<T> delegate) {
        Preconditions.checkNotNull(delegate);
        // A second assignment is rejected even with the same delegate.
        if (delegateProvider.delegate != null) {
            throw new IllegalStateException();
        }
        delegateProvider.delegate = delegate;
    }

    @Override
    public T get() {
        InjectionProvider<T> delegate = this.delegate;
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
