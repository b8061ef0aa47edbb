package app.files

import io.reactivex.rxjava3.core.Single
import java.io.File

interface FileCreator {
    /**
     * Takes both a target file and a separate name; the result is wrapped in Single.
     */
    fun createFile(file: File, name: String): Single<File>
}
