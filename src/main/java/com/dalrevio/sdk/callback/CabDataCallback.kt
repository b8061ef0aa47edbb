package com.dalrevio.sdk.callback

import com.dalrevio.sdk.internal.entity.CabData

/**
 * Answer of a flight details (cab data) request: the data with the flight id it was asked for
 * (null data when none came back), or the error message.
 */
interface CabDataCallback {
    fun onSuccess(cabData: CabData?, query: String)
    fun onError(errorMessage: String)
}
