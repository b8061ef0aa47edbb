/*
 * Maps url strings to local files through the converter. As a stream, it picks out of each cached
 * file list the entry equal to the url's local file. Every list the cache emits yields one
 * OptionalFile, which is empty when nothing matches.
 */
package app.onboard

import io.reactivex.rxjava3.core.Flowable
import app.defaults.OptionalFile
import java.io.File
import io.reactivex.rxjava3.functions.Function

class CalteVioFileProvider(
    private val calteVioLocalFileConverter: CalteVioLocalFileConverter,
    private val calteVioFileCache: CalteVioFileCache
) {

    fun getLocalFile(url: String): File {
        return calteVioLocalFileConverter.convertToFile(url)
    }

    fun getMatchingFile(url:String): Flowable<OptionalFile>{
      return  calteVioFileCache
            .getFiles()
            .map<OptionalFile>(FileMatcher(url))
    }


    // Picks the cached file equal to the local file of the url; a blank url never matches.
    private inner class FileMatcher(private val url: String) : Function<List<File>, OptionalFile> {


        override fun apply(files: List<File>): OptionalFile {
            return files.findMatchingFile()
        }

        private fun List<File>.findMatchingFile(): OptionalFile {
            // File equality compares pathnames, so a match needs the same path form, and the url
            // is converted again for each file checked.
            val file =
                if (url.isNotBlank()) find { file -> file == getLocalFile(url) } else null
            return OptionalFile(file)
        }

    }

}
