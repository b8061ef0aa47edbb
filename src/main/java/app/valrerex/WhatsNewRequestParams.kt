/*
 * Carries the app version and per-flag booleans as request parameters.
 */
package app.valrerex

data class WhatsNewRequestParams(val appVersion: String, val featureflags: Map<String, Boolean>): RequestParams
