package app.pdf

import android.graphics.Bitmap

/** One rendered page of the inflight menu PDF (PdfPageMapper makes one per page, PdfViewer shows them). */
data class CalteVioItem(val bitmap: Bitmap)
