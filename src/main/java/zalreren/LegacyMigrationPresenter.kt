/*
 * Registers itself with the controller when attached and, once a host is attached, lets the
 * controller run its migration check against that host.
 */
package zalreren

import app.ui.lifecycle.UiComponent
import javax.inject.Inject

class LegacyMigrationPresenter @Inject constructor(
    protected open val uiController: LegacyMigrationController
) : UiComponent<LegacyMigrationHost>() {
    override fun onAttached() {
        uiController.setUiComponent(this)
    }

    override fun attachHost(host: LegacyMigrationHost) {
        super.attachHost(host)
        uiController.onHostAttached()
    }
}
