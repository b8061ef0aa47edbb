package app.config3

import Qu.b_2
import Qu.h_2
import app.trip3.VersionConfig

/**
 * In AppConfigRepository, observeConfig reads the database that updateConfig writes to.
 */
interface AppConfigSource {
    fun updateConfig(): b_2

    fun observeConfig(): h_2<VersionConfig>
}
