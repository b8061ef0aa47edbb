/*
 * Identifies a banner for collapse state by title, text and url, so banners with identical content
 * share one collapsed flag.
 */
package app.irreg

data class IrregCollapsedBannerKey(val title: String, val text: String, val url: String) {

    companion object {
        fun fromModel(model: IrregularMessageUiModel): IrregCollapsedBannerKey =
            IrregCollapsedBannerKey(model.title, model.text, model.url)
    }
}
