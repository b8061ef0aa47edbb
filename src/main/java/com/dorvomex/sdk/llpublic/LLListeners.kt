package com.dorvomex.sdk.llpublic

/** Told how far the map's initialization (or a level's loading) has come: 0.0 to 1.0. */
interface LLOnProgressListener {
    fun onProgressUpdate(fractionComplete: Double, progressDescription: String)
}

/** Told when the user taps a point of interest's web link. */
interface LLOnPOIURLClickedListener {
    fun onPOIURLClicked(url: String)
}

/** Told when the user taps a point of interest's phone number. */
interface LLOnPOIPhoneClickedListener {
    fun onPOIPhoneClicked(phone: String)
}

/** Told of a problem the map recovered from. */
interface LLOnWarningListener {
    fun onWarning(throwable: Throwable)
}

/** Told of a failure the map could not recover from. */
interface LLOnFailureListener {
    fun onFailure(throwable: Throwable)
}

/** The answer of a point-of-interest search: the matching points, or why the search failed. */
interface LLOnGetSearchResultsCallback {
    fun successCallback(pois: List<LLPOI>)
    fun failureCallback(throwable: Throwable)
}

/** Told when the user taps a marker the app placed on the map. */
interface LLOnMarkerClickListener {
    fun onMarkerClick(markerID: String)
}
