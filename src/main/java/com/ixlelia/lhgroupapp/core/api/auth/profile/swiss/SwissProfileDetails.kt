package com.ixlelia.lhgroupapp.core.api.auth.profile.swiss

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds four optional profile name fields, each bound to a JSON key of the same name. The
 * generated Moshi adapter builds it, and the custom toString shows no field value, so logging an
 * instance prints only the mask.
 */
@JsonClass(generateAdapter = true)
data class SwissProfileDetails(
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "salutation") val salutation: String?,
    @Json(name = "title") val title: String?
) {
    // Field values are masked in the string form.
    override fun toString(): String =
        "SwissProfileDetails(lastName=\u2588\u2588\u2588\u2588\u2588, firstName=\u2588\u2588\u2588\u2588\u2588, salutation=\u2588\u2588\u2588\u2588\u2588, title=\u2588\u2588\u2588\u2588\u2588)"
}
