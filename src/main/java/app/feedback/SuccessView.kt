/*
 * Screen contract the success presenter uses: entry arguments, view binding, close and help
 * navigation.
 */
package app.feedback

import app.ui.view.BaseView
import app.ui.binding4.FlightStatusBinding

interface SuccessView : BaseView {
        val args: SuccessFragmentArgs

        val binding: FlightStatusBinding
        fun closeScreen()
        fun showHelpScreen()
    }
