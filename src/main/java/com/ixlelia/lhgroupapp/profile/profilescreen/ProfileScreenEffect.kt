package com.ixlelia.lhgroupapp.profile.profilescreen

/**
 * A one-off effect of the profile screen's view models (navigation, dialogs and the like).
 */
interface ProfileScreenEffect
