package com.wellenix.ides.service

import android.graphics.Bitmap
import app.util2.NullChecks
import app.util2.StringPairMapper
import com.wellenix.ides.Document
import com.wellenix.ides.data.StringPair

/**
 * This is the service class that handles all communication to and from the C/C++ facing blocks
 * handling the document processing
 */
object DocumentProcessingService
{
    /**
     * provision for native object handle
     */
    private var mNativeObject: Long = 0

    // The library must be loaded before loadDocumentProcessingService runs, because nativeCreate
    // is bound from it. If creation throws, this object's initialization fails and so does every
    // use of the service.
    init
    {
        loadDocumentProcessingService()
    }

    // The native object is created from an empty settings map. All per-call options reach native
    // code only through Metadata.config and Metadata.additionalData.
    private fun loadDocumentProcessingService()
    {
        // Calling the native functions for Document processing in C/C++
        mNativeObject = nativeCreate(StringPairMapper.toStringPairs(HashMap<String, String>()))

        // Zero is the no-object value, and every process call passes this handle, so failure is
        // reported here instead of inside native code.
        if (mNativeObject == 0L)
        {
            throw NullPointerException("Failed to initialize IDES instance. Failed to create native object")
        }
    }

    /**
     * This method is used to Process the Image Data
     *
     * @param imageData    The underlying array for the image data
     * @param metadata     Config and additional data passed to the native processing
     */
    @JvmStatic
    @JvmOverloads
    fun processDocumentImage(imageData: ByteArray, metadata: Metadata = Metadata()): Document
    {
        NullChecks.requireNotNull(imageData)
        NullChecks.requireNotNull(metadata)
        // The bytes are passed without dimensions, unlike the width/height overload, so the array
        // itself must carry whatever the native side needs.
        return nativeProcessDocumentImageArray(
                mNativeObject,
                imageData,
                StringPairMapper.toStringPairs(metadata.config),
                StringPairMapper.toStringPairs(metadata.additionalData))
    }

    /**
     * This method is used process the Raw backed Image byte array Only
     *
     * @param imageData The underlying array for the pixel data
     * @param with      The Width of the Original Image
     * @param height    The Height of the Original Image
     * @param metadata  Config and additional data passed to the native processing
     */
    @JvmStatic
    fun processDocumentImage(imageData: ByteArray, with: Int, height: Int, metadata: Metadata): Document
    {
        NullChecks.requireNotNull(imageData)
        NullChecks.requireNotNull(metadata)
        // Width and height are not checked against imageData.size here; they are passed to native
        // code as given.
        return nativeProcessDocumentYuv(
                mNativeObject,
                imageData,
                with,
                height,
                StringPairMapper.toStringPairs(metadata.config),
                StringPairMapper.toStringPairs(metadata.additionalData))
    }

    /**
     * This method is used process the Bitmap array
     *
     * @param bitmap   The bitmap containing the image
     * @param metadata Config and additional data passed to the native processing
     */
    @JvmStatic
    fun processDocumentImage(bitmap: Bitmap, metadata: Metadata): Document
    {
        NullChecks.requireNotNull(bitmap)
        NullChecks.requireNotNull(metadata)
        // The Bitmap itself is handed to native code, not a copy of its pixels made here.
        return nativeProcessDocumentBitmap(
                mNativeObject,
                bitmap,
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
        mNativeObject.takeIf { it != 0.toLong() }?.let { handle ->
            nativeDestroy(handle)
            mNativeObject = 0
        }
    }

    private fun nativeCreate(settings: Array<StringPair>): Long = WrapperLib.nativeCreate(settings)

    private fun nativeDestroy(nativeObject: Long) = WrapperLib.nativeDestroy(nativeObject)

    /**
     * @param imageData The underlying array of image data to process
     */
    private fun nativeProcessDocumentImageArray(
        nativeObject: Long,
        imageData: ByteArray,
        config: Array<StringPair>,
        additionalData: Array<StringPair>): Document = WrapperLib.nativeProcessDocumentImageArray(nativeObject, imageData)
    /**
     * @param pixels   The underlying array of pixel data to process
     * @param width    The image width
     * @param height   The image height
     */
    private fun nativeProcessDocumentYuv(
        nativeObject: Long,
        pixels: ByteArray,
        width: Int,
        height: Int,
        config: Array<StringPair>,
        additionalData: Array<StringPair>): Document = WrapperLib.nativeProcessDocumentYuv(nativeObject, pixels, width, height)

    /**
     * @param imageData The Bitmap containing the image to process
     */
    private fun nativeProcessDocumentBitmap(
        nativeObject: Long,
        imageData: Bitmap,
        config: Array<StringPair>,
        additionalData: Array<StringPair>): Document = WrapperLib.nativeProcessDocumentBitmap(nativeObject, imageData)

    // The default Metadata() holds two empty maps, so native code receives empty arrays. config
    // can only be filled in place, while additionalData can also be replaced.
    class Metadata
    {
        val config = HashMap<String, String>()
        var additionalData = HashMap<String, String>()
    }
}
