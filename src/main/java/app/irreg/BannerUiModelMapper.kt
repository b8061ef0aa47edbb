/*
 * Turns a published irregular-message event into a banner UI model built by InfoBannerFactory.
 */
package app.irreg

import app.banner.BannerUiModel
import app.events.PublishEvent
import app.ui.banner2.InfoBannerFactory

class BannerUiModelMapper(private val factory: InfoBannerFactory) {

    fun toBannerUiModel(event: PublishEvent<IrregularMessageUiModel>): BannerUiModel = with(event) {
        // isConsumed is read before consume() is called, so the animation flag reflects whether
        // the event had been consumed before this mapping.
        val animateChanges = !isConsumed
        val model = consume()
        factory.infoBanner(
            model.title,
            model.text,
            animateChanges,
            model.visible,
            addPadding = true,
            model.isCollapsed,
            isClickable = model.url.isNotEmpty()
        )
    }
}
