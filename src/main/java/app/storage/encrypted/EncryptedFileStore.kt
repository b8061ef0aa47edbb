/*
 * Android implementation of app.storage.EncryptedFileStore that moves bytes between files and
 * KeyStoreEncryptionService. Reads load the whole file and pass the raw bytes through
 * encryptor.encryptToBytes or encryptToString. Writes pass the input through
 * encryptor.decryptBytes into the app's private files directory. decryptToCache writes the read
 * result into the app cache directory under a caller-chosen name.
 */
package app.storage.encrypted

import android.content.Context
import app.security.KeyStoreEncryptionService
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.InvalidKeyException

class EncryptedFileStore(
    private val appContext: Context,
    private val encryptor: KeyStoreEncryptionService
) : app.storage.EncryptedFileStore {

    override fun readBytes(file: File): ByteArray {
        // A missing file yields an empty array instead of an exception.
        return if (file.exists()) {
            readDecryptedBytes(file)
        } else {
            ByteArray(0)
        }
    }

    @Throws(FileNotFoundException::class)
    override fun readFileContent(file: File): String {
        // A missing file yields an empty string; an existing one is read fully into memory before
        // encryptToString.
        return if (file.exists()) {
            val bytes = FileInputStream(file.path).use { fileInputStream ->
                BufferedInputStream(fileInputStream).readBytes()
            }
            encryptor.encryptToString(bytes)
        } else ""
    }

    @Throws(IOException::class, FileNotFoundException::class)
    override fun decryptToCache(encryptedFile: File, cachedFileName: String): File {
        val decryptedFileBytes = readDecryptedBytes(encryptedFile)

        // FileOutputStream replaces any existing cache file with the same name.
        val decryptedFile = File(appContext.cacheDir, cachedFileName)
        FileOutputStream(decryptedFile).use { fileOutputStream ->
            BufferedOutputStream(fileOutputStream).use {
                // Closing the buffered stream flushes it and closes the file stream; the outer use
                // then closes an already closed stream, which is harmless.
                it.write(decryptedFileBytes)
            }
        }

        return decryptedFile
    }

    @Throws(IOException::class, InvalidKeyException::class)
    override fun encryptToFile(
        byteArray: ByteArray,
        path: String,
    ): File {
        // path is a file name inside the app's private files directory, because openFileOutput
        // rejects names containing path separators. MODE_PRIVATE truncates any existing file.
        ByteArrayInputStream(byteArray).use { byteArrayInputStream ->
            BufferedInputStream(byteArrayInputStream).use { bufferedInputStream ->
                appContext.openFileOutput(path, Context.MODE_PRIVATE).use { fos ->
                    BufferedOutputStream(fos).use { bufferedOutputStream ->
                        val readBytes = bufferedInputStream.readBytes()
                        // When decryptBytes returns null, nothing is written, but the file has
                        // already been created or truncated, so an empty file is returned.
                        encryptor.decryptBytes(readBytes)?.let { decryptedBytes ->
                            bufferedOutputStream.write(decryptedBytes)
                        }
                    }
                }
            }
        }

        // Resolves the same name to its absolute File in the app's files directory.
        return appContext.getFileStreamPath(path)
    }

    private fun readDecryptedBytes(file: File): ByteArray {
        // Loads the entire file into memory before passing it to the encryptor.
        val fileOutputBytes = FileInputStream(file.path).use {
            BufferedInputStream(it).readBytes()
        }
        return encryptor.encryptToBytes(fileOutputBytes)
    }
}
