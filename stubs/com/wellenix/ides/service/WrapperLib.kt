// Stand-in for the vendor's native document engine (libwrapper-lib, not in the tree, not served) behind
// com.wellenix.ides.service.DocumentProcessingService: it takes the service's native calls (create, destroy,
// one image as NV21 preview frame, bitmap or encoded bytes) and answers with the engine's Document. It reads
// no text: it finds the document on the image as the bright area on the darker background (its outline),
// checks that the whole document is in view and large enough to read, and tells the document by its format
// (ID-1 card or ID-3 passport page), whose template and fields come from this stand-in's own data.
package com.wellenix.ides.service

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.wellenix.ides.Document
import com.wellenix.ides.DocumentField
import com.wellenix.ides.ImageQualityCheck
import com.wellenix.ides.ImageQualityCheckState
import com.wellenix.ides.data.StringPair

internal object WrapperLib {

    /** A document template the engine knows: its id, category, type, format (long / short edge) and fields. */
    class Template(val id: String, val category: String, val type: String, val ratio: Double, val fields: Map<String, String>)

    val templates = listOf(
        Template("DEU-ID-2021", "National Identification Card", "ID", 85.6 / 54.0, mapOf(
            "FirstName" to "ANNA", "LastName" to "MEIER", "Sex" to "FEMALE", "NationalityName" to "GERMAN",
            "BirthDate" to "1988-04-12", "DocumentNumber" to "L01X00T47", "ExpiryDate" to "2031-08-01",
            "AddressCountry" to "DEU")),
        Template("GBR-PP-2020", "Passport", "P", 125.0 / 88.0, mapOf(
            "FirstName" to "JOHN", "LastName" to "SMITH", "Sex" to "MALE", "NationalityName" to "BRITISH CITIZEN",
            "BirthDate" to "1979-11-02", "DocumentNumber" to "925076473", "ExpiryDate" to "2030-05-19",
            "AddressCountry" to "GBR"))
    )

    /** The shortest long edge, in pixels, that the engine reads. */
    private const val MIN_EDGE = 400

    private var nextHandle = 0L

    fun nativeCreate(settings: Array<StringPair>): Long = ++nextHandle

    fun nativeDestroy(nativeObject: Long) {}

    fun nativeProcessDocumentImageArray(nativeObject: Long, imageData: ByteArray): Document =
        BitmapFactory.decodeByteArray(imageData, 0, imageData.size)?.let { nativeProcessDocumentBitmap(nativeObject, it) } ?: Document()

    fun nativeProcessDocumentYuv(nativeObject: Long, pixels: ByteArray, width: Int, height: Int): Document =
        read(width, height) { x, y -> pixels[y * width + x].toInt() and 0xff }

    fun nativeProcessDocumentBitmap(nativeObject: Long, imageData: Bitmap): Document =
        read(imageData.width, imageData.height) { x, y ->
            imageData.getPixel(x, y).let { ((it shr 16 and 0xff) * 299 + (it shr 8 and 0xff) * 587 + (it and 0xff) * 114) / 1000 }
        }.also { if (it.isRecognised) it.documentImage = imageData }

    private fun read(width: Int, height: Int, luma: (Int, Int) -> Int): Document {
        var left = width; var top = height; var right = -1; var bottom = -1
        for (y in 0 until height step 2) for (x in 0 until width step 2) {
            if (luma(x, y) > 160) {
                if (x < left) left = x; if (x > right) right = x
                if (y < top) top = y; if (y > bottom) bottom = y
            }
        }
        val document = Document()
        val inView = right >= 0 && left > 1 && top > 1 && right < width - 2 && bottom < height - 2
        val long = maxOf(right - left, bottom - top) + 2
        val short = minOf(right - left, bottom - top) + 2
        val readable = inView && long >= MIN_EDGE
        document.imageQualityChecks["FullDocumentInViewCheck"] = check("FullDocumentInViewCheck", inView)
        document.imageQualityChecks["LowResolutionCheck"] = check("LowResolutionCheck", !inView || readable)
        document.imageQualityChecks["BlurCheck"] = check("BlurCheck", true)
        document.imageQualityChecks["GlareCheck"] = check("GlareCheck", true)
        if (!readable) return document
        val template = templates.firstOrNull { Math.abs(long.toDouble() / short - it.ratio) < 0.05 } ?: return document
        document.id = template.id
        document.category = template.category
        document.type = template.type
        document.isRecognised = true
        template.fields.forEach { (name, value) -> document.extractedFields[name] = DocumentField(name, value) }
        return document
    }

    private fun check(id: String, good: Boolean) = ImageQualityCheck().apply {
        this.id = id
        state = if (good) ImageQualityCheckState.Good else ImageQualityCheckState.Bad
    }
}
