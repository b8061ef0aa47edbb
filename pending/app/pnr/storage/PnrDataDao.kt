package app.pnr.storage

import Qu.b_2
import Qu.h_2

interface PnrDataDao {

    fun savePnrData(authPnrs: List<PnrDataDb>): b_2

    fun getPnrDataList(): h_2<List<PnrDataDb>>

    fun clearPnrData(): b_2
}
