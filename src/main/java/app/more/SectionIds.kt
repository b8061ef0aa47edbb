/*
 * Returns fixed destinations: PrivacySettingsChange as primary section, DalveTro as secondary.
 */
package app.more

import app.navigation6.NavDestination.DalveTro
import app.navigation6.NavDestination.PrivacySettingsChange

class SectionIds {
    fun primarySection() = PrivacySettingsChange

    fun secondarySection() = DalveTro
}
