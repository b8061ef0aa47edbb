/*
 * Declares what a cards screen supplies to its presenter and controller: the flight and bound ids,
 * both view models, the view binding and how the screen was entered.
 */
package evvilin

import app.boardingpass.presentation.BoardingPassViewModel
import app.ui.base.BaseView
import com.ixlelia.lhgroupapp.lorvato.databinding.FragmentLorvatoBinding
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import lorvato.LorvaToViewModel

interface CardsHost : BaseView {
    val flightId: String
    val boardingPassViewModel: BoardingPassViewModel
    val lorvaToViewModel: LorvaToViewModel
    val binding: FragmentLorvatoBinding
    val boundId: String
    val wayOfEntry: FragmentWayOfEntry
}
