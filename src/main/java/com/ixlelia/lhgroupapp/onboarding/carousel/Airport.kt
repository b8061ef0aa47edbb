/*
 * Supplies the argument-free navigation action that moves from the carousel to the login screen.
 */
package com.ixlelia.lhgroupapp.onboarding.carousel

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixlelia.lhgroupapp.onboarding.R

class Airport {
    companion object {
        fun create(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_carousel_to_login)
        }
    }
}
