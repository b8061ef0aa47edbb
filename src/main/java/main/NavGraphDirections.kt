package main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.R

/** The root nav graph's global actions used through this package, in Safe Args' generated style. */
object NavGraphDirections {

    fun actionQrCodeScanner(): NavDirections = ActionOnlyNavDirections(R.id.action_qr_code_scanner)
}
