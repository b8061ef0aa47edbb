/*
 * Builds styled title and message text for alert dialogs: each method resolves a string resource
 * through ResourceProvider, formatting it with the given arguments when there are any and falling
 * back to the unformatted string when that yields null. The whole result is then wrapped in one
 * text appearance span from the factory. Title arguments reach the formatter as given, while each
 * message argument first passes through resolveResource.
 */
package alertdialog

import android.text.Spannable
import android.text.SpannableStringBuilder
import app.common.ResourceProvider
import app.res.Styles
import app.textlink.spans.TextAppearanceSpanFactory

class AlertDialogTextBuilder(
    private val textAppearanceSpanFactory: TextAppearanceSpanFactory,
    private val stringProvider: ResourceProvider,
) {

    fun createTitle(titleId: Int, titleArgs: List<Any>?): Spannable {
        val titleString = SpannableStringBuilder()
        val titleStringSpan = textAppearanceSpanFactory.createSpan(Styles.dialogTitleTextAppearance)

        // The builder is new and empty, so index is 0 and the span covers the whole text.
        val index = titleString.length
        val title = if (titleArgs != null) {
            stringProvider.getStringFormatted(titleId, *titleArgs.toTypedArray())
                ?: stringProvider.getStringFormatted(titleId)
        } else {
            stringProvider.getStringFormatted(titleId)
        }

        titleString.append(title)

        // SPAN_INCLUSIVE_EXCLUSIVE means text later inserted at the start takes the style, while
        // text appended at the end does not.
        titleString.setSpan(titleStringSpan, index, titleString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return titleString
    }

    fun createMessage(messageId: Int, messageArgs: List<Any>?): Spannable {
        val messageString = SpannableStringBuilder()
        val messageStringSpan = textAppearanceSpanFactory.createSpan(Styles.dialogMessageTextAppearance)

        val index = messageString.length
        val message = messageArgs?.let { messageIdArgs ->
            stringProvider.getStringFormatted(
                messageId,
                *messageIdArgs.map { stringProvider.resolveResource(it) }.toTypedArray()
            )
                ?: stringProvider.getStringFormatted(messageId)
        } ?: stringProvider.getStringFormatted(messageId)

        messageString.append(message)

        messageString.setSpan(messageStringSpan, index, messageString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return messageString
    }
}
