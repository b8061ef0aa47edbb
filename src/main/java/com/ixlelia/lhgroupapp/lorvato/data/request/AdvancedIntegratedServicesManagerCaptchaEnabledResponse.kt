/*
 * Moshi-generated adapter maps the JSON field captcha_enabled onto this one non-nullable Boolean
 * flag.
 */
package com.ixlelia.lhgroupapp.lorvato.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvancedIntegratedServicesManagerCaptchaEnabledResponse(
    @Json(name = "captcha_enabled") val captchaEnabled: Boolean
)
