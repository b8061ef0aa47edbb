/*
 * Outcomes the view model posts: a request to load, an error message, or a reload.
 */
package com.ixlelia.lhgroupapp.booking.managebooking

import http.HttpRequest

sealed class WebUrlEvent {
    data class UrlSuccess(val request: HttpRequest) : WebUrlEvent()
    data class UrlFailure(val error: String) : WebUrlEvent()
    data object ReloadWebView : WebUrlEvent()
}
