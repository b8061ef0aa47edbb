/*
 * Sealed set of OneID web messages, each a singleton holding its wire type string; parsing returns
 * OneIdUnknown for unrecognised input.
 */
package com.ixlelia.lhgroupapp.webview.message.oneid

import com.squareup.moshi.Json

sealed class OneIdWebMessage(@Json(name = "type") private val type: String) {

    // OneID
    object OneIdAuthenticationRequired : OneIdWebMessage("OneIDAuthenticationRequired")
    object AirEmProfileDeleted : OneIdWebMessage("AirEMProfileDeleted")
    object OneIdUnknown : OneIdWebMessage("OneIdUnknown")

    companion object
}
