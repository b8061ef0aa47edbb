/*
 * Supplies a FeedbackOptionalParametersProvider for dependency injection. Each get() call resolves
 * the AppConfig at once but hands the delegate and default providers on unresolved, so any call to
 * their get() is left to FeedbackOptionalParametersFactory. The result then passes through
 * Preconditions.checkNotNullFromProvides, which throws a NullPointerException if the factory
 * returned null.
 */
package app.feedback4;

import app.config5.AppConfig;

import app.feedback.params.DefaultFeedbackOptionalParametersProvider;
import app.feedback.params.FeedbackOptionalParametersProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class BindingProviderFactory implements Factory {
    private final javax.inject.Provider<AppConfig> appConfigProvider;

    private final javax.inject.Provider<FeedbackOptionalParametersProvider> delegateProviderDelegateProvider;

    private final javax.inject.Provider<DefaultFeedbackOptionalParametersProvider> defaultFeedbackOptionalParametersProvider;

    /**
     * Only stores the three providers; none of them is called until get().
     */
    public BindingProviderFactory(javax.inject.Provider<AppConfig> appConfigProvider, javax.inject.Provider<FeedbackOptionalParametersProvider> delegateProviderDelegateProvider, javax.inject.Provider<DefaultFeedbackOptionalParametersProvider> defaultFeedbackOptionalParametersProvider) {
        this.appConfigProvider = appConfigProvider;
        this.delegateProviderDelegateProvider = delegateProviderDelegateProvider;
        this.defaultFeedbackOptionalParametersProvider = defaultFeedbackOptionalParametersProvider;
    }

    @Override
    public FeedbackOptionalParametersProvider get() {
        // Nothing is cached here, so every get() call asks appConfigProvider again and builds a
        // new result.
        return createBinding(appConfigProvider.get(), delegateProviderDelegateProvider, defaultFeedbackOptionalParametersProvider);
    }

    /**
     * Static, so the binding can be built without a factory instance once an AppConfig is in hand.
     */
    public static FeedbackOptionalParametersProvider createBinding(AppConfig appConfig, javax.inject.Provider<FeedbackOptionalParametersProvider> delegateProviderDelegateProvider, javax.inject.Provider<DefaultFeedbackOptionalParametersProvider> defaultFeedbackOptionalParametersProvider) {
        // Only forwards the config and both provider handles to FeedbackOptionalParametersFactory,
        // then passes the result through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(FeedbackOptionalParametersFactory.createFeedbackOptionalParameters(appConfig, delegateProviderDelegateProvider, defaultFeedbackOptionalParametersProvider));
    }
}
