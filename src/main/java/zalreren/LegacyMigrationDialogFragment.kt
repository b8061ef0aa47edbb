/*
 * Cancelable alert dialog that offers to retrieve a legacy booking by its number. The credentials
 * are put into the fragment arguments with withCredentials before the dialog is shown, and are
 * read lazily on first use. Either button clears the legacy data in the activity-scoped view
 * model, which marks migration done. The positive button then opens PNR retrieval in the main
 * graph with those credentials.
 */
package zalreren

import android.app.AlertDialog
import android.content.Context
import android.os.Build
import androidx.fragment.app.activityViewModels
import app.common.lazyNone
import app.fragment.getOrCreateArguments
import app.navigation5.NavigationController
import app.navigation6.NavDestination
import app.res.ResourceIds
import app.res.R
import alertdialog.AlertDialogUiModel
import app.ui.extension.setNegativeAction
import app.ui.extension.setPositiveAction
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import javax.inject.Inject

class LegacyMigrationDialogFragment : InjectableBaseFragment() {
    @Inject
    lateinit var navigator: NavigationController

    /**
     * Scoped to the activity, so the instance is shared with other fragments of that activity.
     */
    private val viewModel: LegacyMigrationViewModel by activityViewModels()

    private val pnrCredentials: PNRCredentials by lazyNone {
        getOrCreateArguments().run {
            // From API 33 the typed overload is used; older versions use the deprecated call with
            // a safe cast, and a missing value becomes blank credentials.
            val credentials = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(
                    ARG_PNR_CREDENTIALS,
                    PNRCredentials::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                getSerializable(ARG_PNR_CREDENTIALS) as? PNRCredentials
            }
            credentials ?: PNRCredentials("", "", "")
        }
    }

    override val dialogTag: String = "LEGACY_MIGRATION_DIALOG"

    /**
     * Returns this fragment for chaining; the credentials live in the arguments, so they survive
     * fragment recreation.
     */
    fun withCredentials(pnrCredentials: PNRCredentials) = apply {
        getOrCreateArguments().putSerializable(ARG_PNR_CREDENTIALS, pnrCredentials)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        isCancelable = true
    }

    override fun buildUiModel() = AlertDialogUiModel(
        titleId = R.string.dialog_title_legacy_migration,
        messageId = R.string.dialog_message_legacy_migration,
        messageArgs = listOf(pnrCredentials.number),
    )

    override fun configureDialog(builder: AlertDialog.Builder) {
        builder.setPositiveAction(R.string.dialog_positive_legacy_migration) { onPositiveClick() }
        builder.setNegativeAction(R.string.common_cancel) { onNegativeClick() }
    }

    private fun onPositiveClick() {
        viewModel.clearLegacyData()
        navigateToNextScreen()
    }

    private fun onNegativeClick() {
        viewModel.clearLegacyData()
    }

    private fun navigateToNextScreen() {
        navigator.navigateTo(
            NavDestination.PnrRetrieval(
                destination = ResourceIds.mainGraph,
                pnrCredentials = pnrCredentials,
            )
        )
    }

    companion object {
        private const val ARG_PNR_CREDENTIALS = "ARG_PNR_CREDENTIALS"
    }
}
