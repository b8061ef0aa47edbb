/*
 * A callback pair that receives either a possibly null journey response or an error code and
 * message.
 */
package com.renvovo.idscan.bento.enterprice.listeners

import androidx.annotation.Keep

import com.renvovo.idscan.bento.enterprice.response.ResponseJourney

@Keep
interface OnGetJourneyListener {
    fun onGetJourney(response: ResponseJourney?)

    fun onError(code: Int, message: String)
}
