/*
 * Picks a PrivacyStatementTitleProvider implementation from the locale of a GeneralConfig. The
 * companion object exposes it as a static factory, so Java callers can reach it too.
 */
package di

import app.config5.GeneralConfig
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import privacystatement.AzPrivacyStatementTitleProvider
import privacystatement.LhPrivacyStatementTitleProvider
import privacystatement.LxPrivacyStatementTitleProvider
import privacystatement.OsPrivacyStatementTitleProvider
import privacystatement.PrivacyStatementTitleProvider
import privacystatement.SnPrivacyStatementTitleProvider

abstract class FlavorSelector {
    companion object{
        /**
         * The locale is matched exactly against five codes, and each call returns a new provider.
         * Any other value, including an uppercase variant such as "LX", throws
         * UnsupportedFlavorException with that locale.
         */
        @JvmStatic
        fun createFlavor(generalConfig: GeneralConfig): PrivacyStatementTitleProvider = when (generalConfig.locale){
                "lx" -> LxPrivacyStatementTitleProvider()
                "lh" -> LhPrivacyStatementTitleProvider()
                "sn" -> SnPrivacyStatementTitleProvider()
                "os" -> OsPrivacyStatementTitleProvider()
                "az" -> AzPrivacyStatementTitleProvider()
                else -> throw UnsupportedFlavorException(generalConfig.locale)
            }
    }
}
