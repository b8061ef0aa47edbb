package app.feedback4;

import app.config5.AppConfig;

import app.feedback.params.DefaultFeedbackOptionalParametersProvider;
import app.feedback.params.FeedbackOptionalParametersProvider;

import provider.d_2;
import provider.e_2;

public final class BindingProviderFactory implements e_2 {
    public static FeedbackOptionalParametersProvider createBinding(AppConfig appConfig, sv.a_2<FeedbackOptionalParametersProvider> delegateProviderDelegateProvider, sv.a_2<DefaultFeedbackOptionalParametersProvider> defaultFeedbackOptionalParametersProvider) {
        // Only forwards the config and both provider handles to FeedbackOptionalParametersFactory,
        // then passes the result through d_2.d.
        return d_2.d(FeedbackOptionalParametersFactory.createFeedbackOptionalParameters(appConfig, delegateProviderDelegateProvider, defaultFeedbackOptionalParametersProvider));
    }
}
