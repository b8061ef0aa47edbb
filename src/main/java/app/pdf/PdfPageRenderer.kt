/*
 * Renders every page of a PDF file into full-size ARGB_8888 bitmaps away from the calling thread.
 * renderPdf wraps the work in a Single on the computation scheduler. renderAllPages opens the file
 * descriptor and renderer, renders each page in turn, then closes both. The renderer and
 * descriptor live in shared lateinit fields, so openRenderer must run before renderPage or
 * closeRenderer.
 */
package app.pdf

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import app.coroutines2.DispatcherProvider
import app.logging3.CrashReporter
import io.reactivex.rxjava3.core.Single
import java.io.File

class PdfPageRenderer(private val coreSchedulers: DispatcherProvider) {

    private lateinit var pdfRenderer: PdfRenderer
    private lateinit var parcelFileDescriptor: ParcelFileDescriptor

    private fun closeRenderer() {
        pdfRenderer.close()
        parcelFileDescriptor.close()
    }

    private fun openFileDescriptor(file: File): ParcelFileDescriptor {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            ?: throw IllegalStateException("Could not open ParcelFileDescriptor for a file: ${file.name}")
    }

    private fun openRenderer(file: File) {
        parcelFileDescriptor = openFileDescriptor(file)
        pdfRenderer = try {
            PdfRenderer(parcelFileDescriptor)
        } catch (e: Throwable) {
            // If the renderer cannot be built, the descriptor is closed here, because
            // renderAllPages calls openRenderer outside its try block and closeRenderer would not
            // run.
            parcelFileDescriptor.close()
            throw e
        }
    }

    private fun renderPage(index: Int): Bitmap {
        val page = pdfRenderer.openPage(index)
        try {
            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

            return bitmap
        } finally {
            // Each page is closed before the next openPage call, because PdfRenderer allows only
            // one open page at a time.
            page.close()
        }
    }

    private fun renderAllPages(file: File): List<Bitmap> {
        openRenderer(file)

        val bitmaps = mutableListOf<Bitmap>()

        try {
            for (index in 0 until pdfRenderer.pageCount) {
                bitmaps.add(renderPage(index))
            }
        } finally {
            closeRenderer()
        }

        return bitmaps
    }

    /**
     * Errors are sent to CrashReporter and are still passed on to the subscriber.
     */
    fun renderPdf(pdfFile: File): Single<List<Bitmap>> =
        Single.fromCallable { renderAllPages(pdfFile) }
            .subscribeOn(coreSchedulers.computation())
            .doOnError { CrashReporter.logException(it) }
}
