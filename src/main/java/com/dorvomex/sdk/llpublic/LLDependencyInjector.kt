/*
 * Keeps the app's listeners in one process-wide instance. Each listener has a private field, a
 * read-only property that returns it, and a setter that replaces it. Any of them may be null, so
 * readers must check before calling. Because the singleton holds each listener strongly, an object
 * set here stays reachable until it is replaced or cleared.
 */
package com.dorvomex.sdk.llpublic

/**
 * The listeners an app hands the indoor-map SDK, one set for the process. The SDK reads them when
 * it has something to report; each is null until set.
 */
class LLDependencyInjector private constructor() {

    /**
     * All fields start null and change only through the setters below.
     */
    private var initializationProgressListener: LLOnProgressListener? = null
    private var levelLoadingProgressListener: LLOnProgressListener? = null
    private var poiURLClickedListener: LLOnPOIURLClickedListener? = null
    private var poiPhoneClickedListener: LLOnPOIPhoneClickedListener? = null
    private var warningListener: LLOnWarningListener? = null
    private var failureListener: LLOnFailureListener? = null
    private var clickAtLatLngListener: LLOnClickAtLatLngListener? = null
    private var positionChangedListener: LLOnPositionChangedListener? = null
    private var extraButtonHandler: LLPOIExtraButtonHandler? = null

    val onInitializationProgressListener: LLOnProgressListener?
        get() = initializationProgressListener
    val onLevelLoadingProgressListener: LLOnProgressListener?
        get() = levelLoadingProgressListener
    val onPOIURLClickedListener: LLOnPOIURLClickedListener?
        get() = poiURLClickedListener
    val onPOIPhoneClickedListener: LLOnPOIPhoneClickedListener?
        get() = poiPhoneClickedListener
    val onWarningListener: LLOnWarningListener?
        get() = warningListener
    val onFailureListener: LLOnFailureListener?
        get() = failureListener

    val onClickAtLatLngListener: LLOnClickAtLatLngListener?
        get() = clickAtLatLngListener
    val onPositionChangedListener: LLOnPositionChangedListener?
        get() = positionChangedListener
    val poiExtraButtonHandler: LLPOIExtraButtonHandler?
        get() = extraButtonHandler

    /**
     * Passing null clears the listener; a new one replaces the old, so only one is kept per kind.
     */
    fun setOnInitializationProgressListener(listener: LLOnProgressListener?) {
        initializationProgressListener = listener
    }

    fun setOnLevelLoadingProgressListener(listener: LLOnProgressListener?) {
        levelLoadingProgressListener = listener
    }

    fun setOnPOIURLClickedListener(listener: LLOnPOIURLClickedListener?) {
        poiURLClickedListener = listener
    }

    fun setOnPOIPhoneClickedListener(listener: LLOnPOIPhoneClickedListener?) {
        poiPhoneClickedListener = listener
    }

    fun setOnWarningListener(listener: LLOnWarningListener?) {
        warningListener = listener
    }

    fun setOnFailureListener(listener: LLOnFailureListener?) {
        failureListener = listener
    }

    fun setOnClickAtLatLngListener(listener: LLOnClickAtLatLngListener?) {
        clickAtLatLngListener = listener
    }

    fun setOnPositionChangedListener(listener: LLOnPositionChangedListener?) {
        positionChangedListener = listener
    }

    /**
     * The handler receives an LLVenue and LLPOI when a POI's extra button is tapped.
     */
    fun setPOIExtraButtonHandler(handler: LLPOIExtraButtonHandler?) {
        extraButtonHandler = handler
    }

    companion object {
        /**
         * Every caller of getSingleton gets this same instance, so listeners set by one part of
         * the app are seen by all.
         */
        private val singleton = LLDependencyInjector()

        @JvmStatic
        fun getSingleton(): LLDependencyInjector = singleton
    }
}
