package com.wellenix.ides.service

import app.util2.NullChecks
import app.util2.StringPairMapper
import com.wellenix.ides.Document
import com.wellenix.ides.data.StringPair

/**
 * Systems approach service for processing Document using aggregator for multiple processing requests
 * required per document.
 */
object AggregatorProcessingService
{
    /**
     * provision for native object handle
     */
    private var mNativeAccumulator: Long = 0

    // The library must be loaded before loadAggregatorService runs, because
    // nativeCreateAccumulator is bound from it. If loading or creation fails, this object's
    // initialization fails and so does its first use.
    init
    {
        System.loadLibrary("wrapper-lib")
        loadAggregatorService()
    }

    internal fun loadAggregatorService()
    {
        // Calling the native functions for Document processing in C/C++
        mNativeAccumulator = nativeCreateAccumulator()

        // Zero means no native object was created. Every later call passes this handle to native
        // code, so a failed creation is turned into an exception here.
        if (mNativeAccumulator == 0L)
        {
            throw NullPointerException("Failed to initialize Accumulator instance. Failed to create native object")
        }
    }

    /**
     * This method is used to Process the Image Data
     *
     * @param imageData    The underlying array for the pixel data
     * @param with         The Width of the Original Image
     * @param height       The Height of the Original Image
     * @param metadata     Config and additional data passed to the native processing
     * @param isFirstFrame True if this is the first frame of the document
     * @return the processed Document
     */
    @JvmStatic
    fun processDocumentImageMulti(
        imageData: ByteArray,
        with: Int,
        height: Int,
        metadata: DocumentProcessingService.Metadata,
        isFirstFrame: Boolean): Document
    {
        NullChecks.requireNotNull(imageData)
        // Both metadata maps are converted to StringPair arrays on every frame, so changes to
        // Metadata apply from the next call.
        NullChecks.requireNotNull(metadata)
        // Calling the native functions for Document processing in C/C++
        return nativeProcessDocumentYuv(
                mNativeAccumulator,
                imageData,
                with,
                height,
                isFirstFrame,
                StringPairMapper.toStringPairs(metadata.config),
                StringPairMapper.toStringPairs(metadata.additionalData))
    }

    /**
     * This method de-allocated the native object
     */
    @JvmStatic
    fun release()
    {
        // A zero handle means nothing was created, so nativeDestroy is skipped.
        mNativeAccumulator.takeIf { it != 0.toLong() }?.let { handle ->
            mNativeAccumulator = 0
            nativeDestroy(handle)
        }
    }

    private external fun nativeProcessDocumentYuv(
        nativeAccumulator: Long,
        pixels: ByteArray,
        width: Int,
        height: Int,
        isFirstFrame: Boolean,
        config: Array<StringPair>,
        additionalData: Array<StringPair>): Document

    private external fun nativeCreateAccumulator(): Long
    private external fun nativeDestroy(nativeAccumulator: Long)
}
