/*
 * Forwards a ContactOption to presenter.handleAction only when the event is non-null and
 * getContentIfNotHandled returns a value; otherwise it does nothing.
 */
package app.pnr.login

import app.events.PublishEvent
import auth.pnr.ContactOption

class ModelResultObserver(private val presenter: PnrLoginPresenter) {
    fun onModelResult(it: PublishEvent<out ContactOption>?) {
        it?.getContentIfNotHandled()?.let { contactOption ->
            presenter.handleAction(contactOption)
        }
    }
}
