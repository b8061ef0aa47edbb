package boardingpass.remote

import Qr.b_2

import Qu.s_2

interface BoardingPassRemoteSource {
    /**
     * Looks up one boarding pass from the pnr and the passenger's last name.
     */
    fun fetchBoardingPass(pnr: String, lastName: String): s_2<b_2>
}
