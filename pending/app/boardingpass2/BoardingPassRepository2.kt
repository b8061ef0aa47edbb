package app.boardingpass2

import Qu.b_2
import Qu.h_2
import app.trip3.BoardingPass
import pv.a_2
import pv.d_2

class BoardingPassRepository2 {

    /**
     * Seeded with an empty list, so a value exists before the first set.
     */
    private val lanleLor: d_2<List<BoardingPass>> =
        a_2.b0(emptyList<BoardingPass>()).Y()

    fun setLanleLor(newLanleLor: List<BoardingPass>) {
        lanleLor.d(newLanleLor)
    }

    fun clearLanleLor(): b_2 {
        return b_2.z {
            // Clearing stores an empty list rather than removing the value.
            lanleLor.d(emptyList())
        }
    }

    fun observeLanleLor(): h_2<List<BoardingPass>> {
        return lanleLor.T(Qu.a_2.LATEST).m()
    }
}
