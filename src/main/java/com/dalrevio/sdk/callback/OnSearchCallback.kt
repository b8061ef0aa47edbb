package com.dalrevio.sdk.callback

/**
 * Answer of a flight search (by number, registration or callsign): the id of the flight found,
 * or a message saying why none was.
 */
interface OnSearchCallback {
    fun onFound(id: String)
    fun onError(errorMessage: String)
}
