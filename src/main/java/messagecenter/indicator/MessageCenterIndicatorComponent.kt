/*
 * Exposes the view model that drives the message-center indicator.
 */
package messagecenter.indicator

import app.view.BaseView

interface MessageCenterIndicatorComponent : BaseView {

    fun indicatorViewModel(): MessageCenterIndicatorViewModel
}
