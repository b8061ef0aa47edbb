package app.obriza

import Qu.h_2
import app.defaults.OptionalFile

/**
 * Returns the menu file stored under the given path.
 */
interface CalteVioDataSource {
    fun fetchCalteVio(path: String): h_2<OptionalFile>
}
