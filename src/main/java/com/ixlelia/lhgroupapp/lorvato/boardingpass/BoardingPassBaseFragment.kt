package com.ixlelia.lhgroupapp.lorvato.boardingpass

import android.os.Bundle
import app.flight.ui.LegGridViewModel
import app.flight.ui.LegSelectorFragment
import app.flight.ui.LegSelectorUiConfig
import com.ixlelia.lhgroupapp.R

/**
 * One leg cell of the boarding pass grid; subclasses supply the grid's view model.
 */
abstract class BoardingPassBaseFragment : LegSelectorFragment() {

    abstract val viewModel: LegGridViewModel

    override fun getLegSelectorViewModel(): LegGridViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Guess: the same cell styles as the flight details' leg cells (RotationsLegFragment).
        legSelectorUiConfig = LegSelectorUiConfig(
            R.style.TextAppearanceJourney, R.color.colorTextActive, true,
            R.style.TextAppearanceReg, R.color.colorTextDefault
        )
    }
}
