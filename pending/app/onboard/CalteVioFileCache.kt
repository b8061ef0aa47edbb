package app.onboard

import Qu.b_2
import Qu.h_2
import java.io.File

/**
 * Supplies the file list that CalteVioFileProvider searches for a url match.
 */
interface CalteVioFileCache {

    fun getFiles(): h_2<List<File>>

    fun clearCache(): b_2

}
