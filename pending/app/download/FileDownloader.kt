package app.download

import Qu.b_2
import Qu.s_2

interface FileDownloader {
    /**
     * The whole file is returned as a single in-memory byte array.
     */
    fun download(url: String): s_2<ByteArray>
    fun clearCache(): b_2
}
