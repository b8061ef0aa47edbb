/*
 * Restyles every URLSpan already present in a Spannable by adding a text appearance span, a fixed
 * link colour and, when the config asks for it, an underline-suppressing span over each link's
 * exact range. The spans are added to the passed object in place, and each call adds new spans
 * without removing ones added earlier.
 */
package com.ixlelia.lhgroupapp.uilegacy.html

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.core.content.ContextCompat
import app.config5.UiConfig
import app.textlink.spans.TextAppearanceSpanFactory

class UrlTextLinkStyler(
    private val uiConfig: UiConfig,
    private val context: Context,
    private val textAppearanceSpanFactory: TextAppearanceSpanFactory
) {

    fun styleUrlSpan(spannable: Spannable, textAppearanceId: Int = R.style.AppLinkTextAppearance) {
        // The colour is resolved once per call and shared by every link.
        val linkColor = ContextCompat.getColor(context, R.color.default_clickable_text_color)
        // Querying from 0 to length collects every URLSpan in the text; with no links the loop
        // does nothing.
        val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)

        urlSpans.forEach { urlSpan ->
            val start = spannable.getSpanStart(urlSpan)
            val end = spannable.getSpanEnd(urlSpan)

            val textAppearanceSpan = textAppearanceSpanFactory.createSpan(textAppearanceId)
            if (uiConfig.isLinkUnderlineRemoved()) {
                // The anonymous subclass only turns the paint's underline flag off over the link
                // range.
                spannable.setSpan(object : UnderlineSpan() {
                    override fun updateDrawState(tp: TextPaint) {
                        tp.isUnderlineText = false
                    }
                }, start, end, 0)
            }

            // INCLUSIVE_INCLUSIVE means text inserted at either edge of a link also takes the
            // appearance and colour, e.g. typing right after a link.
            spannable.setSpan(textAppearanceSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            spannable.setSpan(
                ForegroundColorSpan(linkColor), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            ) // add custom color to links
        }
    }

}
