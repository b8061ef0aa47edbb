/*
 * Copies a file's contents into the application's cache directory under a new name, off the
 * caller's thread. createFile wraps the blocking copy in a Single that runs on the disk IO
 * scheduler. writeToCache reads the whole source into memory, then writes it to cacheDir/name and
 * emits that new file.
 */
package app.download

import io.reactivex.rxjava3.core.Single
import app.core.LocalizedContextHolder
import app.coroutines2.DispatcherProvider
import app.files.FileCreator
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class CacheFileWriter(
    private val applicationContextProvider: LocalizedContextHolder,
    private val schedulers: DispatcherProvider
) : FileCreator {

    override fun createFile(file: File, name: String): Single<File> {
        // Nothing is read until subscription, and any IOException from the read or the write
        // becomes the Single's error.
        return Single.fromCallable { writeToCache(file, name) }
                .subscribeOn(schedulers.diskIO())
    }

    private fun writeToCache(file: File, name: String): File {
        // The full source is held in memory, and an existing cache file with the same name is
        // overwritten.
        val bytes = readFile(file)
        val cacheFile = File(getCacheDirectory(), name)

        writeFile(cacheFile, bytes)
        return cacheFile
    }

    private fun getCacheDirectory(): File {
        return applicationContextProvider.context.cacheDir
    }

    private fun readFile(file: File): ByteArray {
        return FileInputStream(file.path).use { BufferedInputStream(it).readBytes() }
    }

    private fun writeFile(shareableFile: File, bytes: ByteArray) {
        FileOutputStream(shareableFile).use {
            BufferedOutputStream(it).use {
                it.write(bytes)
            }
        }
    }
}
