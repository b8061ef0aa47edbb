/*
 * Declares reading, encrypting and decrypting of files; the Throws annotations inform Java callers
 * only, and Kotlin callers are not forced to catch.
 */
package encryption

import java.io.File
import java.io.FileNotFoundException
import java.security.InvalidKeyException

interface EncryptedFileStore {
    @Throws(FileNotFoundException::class)
    fun readFileContent(file: File): String
    fun decryptToCache(encryptedFile: File, cachedFileName: String): File
    @Throws(InvalidKeyException::class)
    fun encryptToFile(byteArray: ByteArray, path: String): File
    fun readBytes(file: File): ByteArray
}
