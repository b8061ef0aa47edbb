package com.dorvomex.sdk.llprivate

import com.dorvomex.sdk.llpublic.LLOnProgressListener
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap

/** Hears every Start action before it is reduced and every Finish action after. */
interface LLAsyncEventListener {
    fun onStart(llAction: LLActionStart)
    fun onFinish(llAction: LLActionFinish)
}

/** Checks the state after the map has rendered; false reports a failure. */
interface LLStateValidator {
    fun validateLLState(llState: LLState): Boolean
}

/** Checks the map after it has rendered; false reports a failure. */
interface MapboxStateValidator {
    fun validateMapboxState(mapboxMap: MapboxMap, mapView: MapView?, llState: LLState, llViewModel: LLViewModel): Boolean
}

/** The parts the SDK's own classes use, one set for the process; tests may set the listeners. */
class LLPrivateDI {
    var initialLLStateCreator = InitialLLStateCreator()
    var keyListDownloader = KeyListDownloader()
    var spriteSheetFileDownloader = SpriteSheetFileDownloader()
    var navPathCalculator = NavPathCalculator()
    var onAsyncEventListener: LLAsyncEventListener? = null
    var onBackgroundDownloadingProgressListener: LLOnProgressListener? = null
    var llStateValidator: LLStateValidator? = null
    var mapboxStateValidator: MapboxStateValidator? = null

    companion object {
        internal val singleton = LLPrivateDI()
    }
}

internal fun llPrivateDI(): LLPrivateDI = LLPrivateDI.singleton

/** Makes the state a new LLViewModel starts with. */
class InitialLLStateCreator {
    fun createInitialState(): LLState = LLState()
}
