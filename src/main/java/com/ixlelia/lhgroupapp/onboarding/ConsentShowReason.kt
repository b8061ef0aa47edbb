package com.ixlelia.lhgroupapp.onboarding

/** Why the consent screen shows: at the onboarding, or again after the consent's version changed. */
enum class ConsentShowReason { ONBOARDING, VERSION_UPDATE }
