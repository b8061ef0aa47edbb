/*
 * Moshi's generated adapter parses JSON into captcha_images, a list of strings, plus a string key.
 */
package com.ixlelia.lhgroupapp.lorvato.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvancedIntegratedServicesManagerCaptchaSequenceResponse(
    @Json(name = "captcha_images") val captchaImages: List<String>,
    @Json(name = "key") val key: String
)
