/*
 * Chooses which feedback optional-parameters provider to return, keyed on the configured locale
 * string. Both candidates arrive as javax.inject Providers, so only the selected one has get()
 * called.
 */
package app.feedback4

import app.config5.AppConfig
import app.feedback.params.DefaultFeedbackOptionalParametersProvider
import app.feedback.params.FeedbackOptionalParametersProvider
import javax.inject.Provider

abstract class FeedbackOptionalParametersFactory {

    companion object {
        @JvmStatic
        fun createFeedbackOptionalParameters(
            appConfig: AppConfig,
            provideFeedbackOptionalParametersInteractorImplProvider: Provider<FeedbackOptionalParametersProvider>,
            refXProvideFeedbackOptionalParametersInteractorProvider: Provider<DefaultFeedbackOptionalParametersProvider>
        ): FeedbackOptionalParametersProvider {
            // Matching is exact and case-sensitive: the five listed codes get the default
            // provider, and any other value falls to the else branch.
            return when (appConfig.general.locale) {
                "lh", "os", "lx", "sn", "az" -> refXProvideFeedbackOptionalParametersInteractorProvider.get()
                else -> provideFeedbackOptionalParametersInteractorImplProvider.get()
            }
        }
    }
}
