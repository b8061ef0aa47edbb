/*
 * Builds the styled text of the PNR removal message: a formatted sentence naming the PNR, a
 * newline, and then one line per route showing the departure, an arrow icon and the arrival.
 * Routes arrive as strings joined by a semicolon, as written by RemovePnrConfirmationDialog.
 */
package ui.removepnr

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import app.common.ResourceProvider
import app.res.AppVersion
import app.res.DrawableIds
import app.res.ResourceIds
import app.textlink.spans.IconSpan
import app.textlink.spans.TextAppearanceSpanFactory
import app.textlink.spans.appendDrawable
import app.textlink.spans.appendNewline
import app.textlink.spans.appendPlainStyledText
import app.textlink.spans.appendWithBoldFirstMatch

class RemovePnrMessageBuilder(
    private val textAppearanceSpanFactory: TextAppearanceSpanFactory,
    private val stringProvider: ResourceProvider,
    private val context: Context
) {

    private fun appendRoute(builder: SpannableStringBuilder, departure: String, arrival: String) {
        builder.appendNewline(textAppearanceSpanFactory)
        builder.appendPlainStyledText(departure, textAppearanceSpanFactory, AppVersion.routeTextAppearance)
        builder.appendIcon(DrawableIds.arrow)
        builder.appendPlainStyledText(arrival, textAppearanceSpanFactory, AppVersion.routeTextAppearance)
    }

    private fun SpannableStringBuilder.appendIcon(drawableId: Int) {
        appendDrawable(
            IconSpan(context, drawableId)
        )
    }

    fun buildMessage(pnr: String, boundsInfo: ArrayList<String>?): SpannedString {
        val builder = SpannableStringBuilder().apply {
            // The PNR is wrapped in asterisks before it is formatted into the message resource,
            // and the result is appended with both a regular and a bold text appearance.
            appendWithBoldFirstMatch(
                stringProvider.getStringFormatted(ResourceIds.removePnrConfirmationMessage, "*$pnr*"),
                textAppearanceSpanFactory,
                AppVersion.messageTextAppearance,
                AppVersion.messageBoldTextAppearance
            )
            appendNewline(textAppearanceSpanFactory)
            // Entries that do not split into exactly two parts are dropped. An entry such as "CDG
            // ; JFK" keeps its spaces, giving "CDG " and " JFK".
            boundsInfo
                ?.map { it.split(";") }
                ?.filter { it.size == 2 }
                ?.map { it[0] to it[1] }
                ?.forEach { (departure, arrival) -> appendRoute(this, departure, arrival) }
        }
        return SpannedString(builder)
    }
}
