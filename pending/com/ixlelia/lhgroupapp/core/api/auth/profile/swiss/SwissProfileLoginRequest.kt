package com.ixlelia.lhgroupapp.core.api.auth.profile.swiss

import bt.b_2
import com.squareup.moshi.JsonClass

/**
 * Keep the toString override, because the default data-class form would print the password.
 */
@JsonClass(generateAdapter = true)
data class SwissProfileLoginRequest(
    @b_2(name = "user") val user: String,
    @b_2(name = "password") val password: String
) {
    // Field values are masked in the string form.
    override fun toString(): String =
        "SwissProfileLoginRequest(user=\u2588\u2588\u2588\u2588\u2588, password=\u2588\u2588\u2588\u2588\u2588)"
}
