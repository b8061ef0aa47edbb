// Stand-in for the Tealium analytics SDK's consent settings on TealiumConfig (com.tealium:kotlin-core, not served
// here).
@file:JvmName("ConsentConfigKt")

package com.tealium.core.consent

import com.tealium.core.TealiumConfig

private const val KEY_POLICY = "consent_manager_policy"
private const val KEY_EXPIRY = "consent_expiry"

var TealiumConfig.consentManagerPolicy: ConsentPolicy?
    get() = options[KEY_POLICY] as? ConsentPolicy
    set(value) {
        if (value == null) options.remove(KEY_POLICY) else options[KEY_POLICY] = value
    }

var TealiumConfig.consentExpiry: ConsentExpiry?
    get() = options[KEY_EXPIRY] as? ConsentExpiry
    set(value) {
        if (value == null) options.remove(KEY_EXPIRY) else options[KEY_EXPIRY] = value
    }
