package com.ixlelia.lhgroupapp.start

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The device's PDF renderer, in test scope (robolectric.properties registers it): the platform's PdfRenderer needs the
 * device's native PDF library, which the JVM lacks. This one reads the document's pages and their media box from the
 * file and renders each as a blank page of that size.
 */
@Implements(PdfRenderer::class)
class TestPdfRenderer {

    @RealObject
    private lateinit var real: PdfRenderer
    private var pages = emptyList<Pair<Int, Int>>()

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        val box = Regex("""/MediaBox\s*\[\s*[\d.]+\s+[\d.]+\s+([\d.]+)\s+([\d.]+)""").find(text)?.groupValues
        val size = (box?.get(1)?.toFloat()?.toInt() ?: 612) to (box?.get(2)?.toFloat()?.toInt() ?: 792)
        pages = List(Regex("""/Type\s*/Page(?![a-zA-Z])""").findAll(text).count()) { size }
    }

    @Implementation
    protected fun getPageCount() = pages.size

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(PdfRenderer.Page::class.java,
        ClassParameter.from(PdfRenderer::class.java, real), ClassParameter.from(Int::class.javaPrimitiveType, index))
        .also { Shadow.extract<Page>(it).size = pages[index] }

    @Implementation
    protected fun close() = Unit

    @Implements(PdfRenderer.Page::class)
    class Page {
        var size = 0 to 0

        @Implementation
        protected fun __constructor__(renderer: PdfRenderer, index: Int) = Unit

        @Implementation
        protected fun getWidth() = size.first

        @Implementation
        protected fun getHeight() = size.second

        @Implementation
        protected fun render(bitmap: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) = bitmap.eraseColor(Color.WHITE)

        @Implementation
        protected fun close() = Unit
    }
}
