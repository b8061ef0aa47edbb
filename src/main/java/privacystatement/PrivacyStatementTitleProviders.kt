package privacystatement

import app.res.ResourceIds

/** The privacy statement title contract, under the package the flavor selector imports it from. */
typealias PrivacyStatementTitleProvider = privacy.PrivacyStatementTitleProvider

/* The privacy statement's title per app flavor (di.FlavorSelector picks one by the config's locale). */

class LxPrivacyStatementTitleProvider : PrivacyStatementTitleProvider {
    override fun getTitleResId(): Int = ResourceIds.lxPrivacyStatementTitle
}

class LhPrivacyStatementTitleProvider : PrivacyStatementTitleProvider {
    override fun getTitleResId(): Int = ResourceIds.lhPrivacyStatementTitle
}

class SnPrivacyStatementTitleProvider : PrivacyStatementTitleProvider {
    override fun getTitleResId(): Int = ResourceIds.snPrivacyStatementTitle
}

class OsPrivacyStatementTitleProvider : PrivacyStatementTitleProvider {
    override fun getTitleResId(): Int = ResourceIds.osPrivacyStatementTitle
}

class AzPrivacyStatementTitleProvider : PrivacyStatementTitleProvider {
    override fun getTitleResId(): Int = ResourceIds.azPrivacyStatementTitle
}
