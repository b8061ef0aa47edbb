/*
 * Lets the presenter and controllers reach the screen's list, its state holder and view model, its
 * row limit, and navigation to a flight, web or external URL.
 */
package boardingpass.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseView
import boardingpass.BoardingPassViewModel
import app.boardingpass.presentation.BoardingPassViewModel as BoardingPassStateHolder
import java.io.File

interface BoardingPassView : BaseView {
    val recyclerView: RecyclerView
    val stateHolder: BoardingPassStateHolder
    val viewModel: BoardingPassViewModel
    val itemLimit: Int

    fun showDecryptedPass(file: File)
    /**
     * The pair is bound id first, then flight id.
     */
    fun openFlightPage(boundAndFlightIds: Pair<String, String>)
    fun openWebUrl(url: String)
    fun openExternalUrl(url: String)
    fun hideLoading()
}
