/*
 * Contract for the view that hosts legacy migration: it exposes the shared view model and receives
 * credentials from the controller.
 */
package zalreren

import app.ui.base.BaseView
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials

interface LegacyMigrationHost : BaseView {
    val viewModel: LegacyMigrationViewModel

    fun setCredentials(pnrCredentials: PNRCredentials)
}
