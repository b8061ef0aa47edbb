package app.passbook

import android.content.Context
import android.os.Bundle
import android.view.View
import app.boardingpass.presentation.BoardingPassViewModel as BoardingPassStateHolder
import app.fragment.BaseFragment
import boardingpass.BoardingPassViewModel
import boardingpass.ui.BoardingPassView
import dagger.hilt.EntryPoints
import di.FragmentInjector

/**
 * Base of a boarding-pass leg page: its members are filled in onAttach by the app component, the
 * grid's view model and the activity's pass grid are handed to the list under the view's names,
 * and onFragmentReady runs once the view is bound.
 */
abstract class BasePassbookFragment : BaseFragment(), BoardingPassView {

    abstract val countDisplaySessionsViewModel: BoardingPassViewModel
    abstract val stateHandler: BoardingPassStateHolder
    abstract val legIndex: Int

    override val viewModel: BoardingPassViewModel
        get() = countDisplaySessionsViewModel
    override val stateHolder: BoardingPassStateHolder
        get() = stateHandler
    override val itemLimit: Int
        get() = legIndex

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EntryPoints.get(context.applicationContext, FragmentInjector::class.java).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentReady(savedInstanceState)
    }

    open fun onFragmentReady(savedInstanceState: Bundle?) {}
}
