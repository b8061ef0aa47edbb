/*
 * Picks a passenger separator policy from the configured locale. "lx" gets the always-separator
 * policy, "sn" gets the not-last-passenger policy, and any other locale gets the never-separator
 * policy.
 */
package app.airline

import app.config5.GeneralConfig
import passenger.list.AlwaysSeparatorPolicy
import passenger.list.NeverSeparatorPolicy
import passenger.list.NotLastPassengerSeparatorPolicy
import passenger.list.PassengerSeparatorPolicy
import javax.inject.Provider

internal abstract class ProviderSelector {
    companion object {
        @JvmStatic
        fun createProvider(
            generalConfig: GeneralConfig,
            lxProvider: Provider<AlwaysSeparatorPolicy>,
            snProvider: Provider<NotLastPassengerSeparatorPolicy>,
            osProvider: Provider<NeverSeparatorPolicy>
        ): PassengerSeparatorPolicy {
            // Only the chosen provider's get() runs, so the other two policies are not requested.
            // The match is exact, so "LX" falls to the default.
            return when (generalConfig.locale) {
                "lx" -> lxProvider.get()
                "sn" -> snProvider.get()
                else -> osProvider.get()
            }
        }
    }
}
