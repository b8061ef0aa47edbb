package app.files

import Qu.s_2
import java.io.File

interface FileCreator {
    /**
     * Takes both a target file and a separate name; the result is wrapped in s_2.
     */
    fun createFile(file: File, name: String): s_2<File>
}
