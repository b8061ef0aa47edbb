/*
 * Gives dialog fragments a Compose body. onCreateView returns a new ComposeView whose content is
 * the subclass's CreateComposeView wrapped in AppTheme, so each subclass writes only that
 * composable.
 */
package app.res

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.theme2.AppTheme

abstract class ComposeDialogFragment : DialogFragment() {

    abstract @Composable
    fun CreateComposeView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {

            setContent {
                AppTheme {
                    CreateComposeView()
                }
            }
        }
    }
}
