package app.onboard

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import java.io.File

/**
 * Supplies the file list that CalteVioFileProvider searches for a url match.
 */
interface CalteVioFileCache {

    fun getFiles(): Flowable<List<File>>

    fun clearCache(): Completable

}
