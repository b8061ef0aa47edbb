/*
 * Maps the configured locale code to CSS injection objects for the web view. Both functions match
 * appConfig.general.locale exactly against fixed codes, so any other value, including an unknown
 * code, takes the else branch.
 */
package webview.config

import app.config5.AppConfig
import app.cssinjection.AzCssInjectionRulesProvider
import app.cssinjection.CssInjectionRulesProvider
import app.cssinjection.LhCssInjectionRulesProvider
import app.cssinjection.LxCssInjectionRulesProvider
import app.cssinjection.NoOpCssInjectionRulesProvider
import app.cssinjection.OsCssInjectionRulesProvider
import app.cssinjection.SnCssInjectionRulesProvider
import app.cssrules.CssRuleSet
import app.cssrules.DefaultCssRuleSet
import app.cssrules.SharedCssRuleSet
import javax.inject.Provider

abstract class CssInjectionRulesFactory {

    companion object {
        /**
         * Only the matched Provider has get() called, so providers for the other locales are not
         * asked for an instance. For example, "lx" returns the lx provider's result, while "AZ" in
         * upper case falls through to the no-op provider.
         */
        @JvmStatic
        fun selectCssInjectionRules(
                appConfig: AppConfig,
                azCssInjectionRulesProvider: Provider<AzCssInjectionRulesProvider>,
                lxCssInjectionRulesProvider: Provider<LxCssInjectionRulesProvider>,
                snCssInjectionRulesProvider: Provider<SnCssInjectionRulesProvider>,
                osCssInjectionRulesProvider: Provider<OsCssInjectionRulesProvider>,
                lhCssInjectionRulesProvider: Provider<LhCssInjectionRulesProvider>,
                noOpCssInjectionRulesProvider: Provider<NoOpCssInjectionRulesProvider>
        ): CssInjectionRulesProvider {
            return when(appConfig.general.locale ) {
                "az" -> azCssInjectionRulesProvider.get()
                "os" -> osCssInjectionRulesProvider.get()
                "lx" ->  lxCssInjectionRulesProvider.get()
                "lh" -> lhCssInjectionRulesProvider.get()
                "sn" -> snCssInjectionRulesProvider.get()
                else -> noOpCssInjectionRulesProvider.get()

            }
        }

        /**
         * Groups locales differently from selectCssInjectionRules: "az" has its own injection
         * provider but gets DefaultCssRuleSet here, while lh, lx, os and sn share
         * SharedCssRuleSet, built fresh on each call.
         */
        @JvmStatic
        fun selectCssRuleSet(appConfig: AppConfig): CssRuleSet {
            return when (appConfig.general.locale) {
                 "lh", "lx", "os", "sn" ->  SharedCssRuleSet()
                else -> DefaultCssRuleSet()
            }
        }
    }
}
