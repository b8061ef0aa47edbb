/*
 * Maps a backend irregular message to a stream of UI models. Title, text and url are localized
 * once, and a url that the URL predicate rejects is dropped. A new model is emitted each time the
 * collapsed flag for that content key changes, and visibility is recomputed through the filter on
 * every emission.
 */
package app.irreg

import app.common.orIfNullOrBlank
import app.core.StringLocalizer
import app.logging3.CrashReporter
import io.reactivex.rxjava3.core.Flowable
import obnoria.IrregularMessage
import obnoria.IrregularMessageType
import url.check.UrlPredicate

class IrregularMessageMapper(
    private val translator: StringLocalizer,
    private val visibilityMapper: IrregularMessageFilter,
    private val collapsedStateHandler: CollapsedBannerStateHandler,
    private val urlValidator: UrlPredicate
) {

    /**
     * A null dictionary and a blank translation both give an empty string.
     */
    private fun translate(dict: Map<String, String>?): String =
        (if (dict != null) translator.translate(dict) else null).orIfNullOrBlank("")

    fun toUiModelFlowable(
        irregularMessage: IrregularMessage,
        messageType: IrregularMessageType?
    ): Flowable<IrregularMessageUiModel> {
        val title: String = translate(irregularMessage.titleDict)
        val text: String = translate(irregularMessage.textDict)

        var url = translate(irregularMessage.urlDict).trim()

        // A rejected url is reported and cleared. This makes the banner non-clickable in
        // BannerUiModelMapper, which enables clicks only for a non-empty url.
        if (url.isNotEmpty() && !urlValidator.isTrusted(url)) {
            CrashReporter.reportExceptionWithMessage(
                Throwable(),
                "Invalid url set in irregular message: $url"
            )
            url = ""
        }

        // The key is built from the cleared url, so it equals IrregCollapsedBannerKey.fromModel
        // applied to the emitted model.
        val bannerKey = IrregCollapsedBannerKey(title, text, url)

        return collapsedStateHandler.observeCollapsed(bannerKey)
            .map { isCollapsed ->
                IrregularMessageUiModel(
                    title,
                    text,
                    url,
                    visibilityMapper.shouldShow(irregularMessage, title),
                    isCollapsed,
                    messageType
                )
            }
    }
}
