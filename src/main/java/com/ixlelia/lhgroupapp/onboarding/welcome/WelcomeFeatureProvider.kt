/*
 * Supplies an argument-free NavDirections for ViewIds.welcomeScreenTarget, which the welcome
 * screen fragment uses to move forward.
 */
package com.ixlelia.lhgroupapp.onboarding.welcome

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.legacyuser.ViewIds

class WelcomeFeatureProvider {

    companion object {

        fun createFeature(): NavDirections =
            ActionOnlyNavDirections(ViewIds.welcomeScreenTarget)
    }
}
