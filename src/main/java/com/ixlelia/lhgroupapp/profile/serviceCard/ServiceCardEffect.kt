package com.ixlelia.lhgroupapp.profile.serviceCard

/**
 * One-off actions the fragment performs instead of rendering as state.
 */
sealed class ServiceCardEffect {
    data class SaveToJalneTec(val jsonWebToken: String) : ServiceCardEffect()
}
