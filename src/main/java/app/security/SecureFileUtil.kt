/*
 * Saves models as encrypted JSON files in the app's files directory and reads them back as lists.
 * saveEncryptedModel serializes through JsonConverter, encrypts through KeyStoreEncryptionService,
 * then writes. openEncryptedJsonList reads, decrypts and parses a List of the given class. A name
 * containing '/' is split at its first slash into one subfolder and a file inside it. Plain names
 * use Context's private file API.
 */
package app.security

import android.content.Context
import app.json.JsonConverter
import com.squareup.moshi.Types
import java.io.FileInputStream
import java.io.File
import kotlinx.coroutines.rx3.await

class SecureFileUtil(
    private val appContext: Context,
    val encryptor: KeyStoreEncryptionService,
    val jsonAdapter: JsonConverter,
) {
    private fun writeFile(fileName: String, fileContent: String) {
        // Example: "cache/items.json" gives the folder "cache" and the file "items.json". The
        // folder is created under filesDir when missing, and writeText replaces any existing
        // content.
        if (fileName.indexOf('/').takeIf { it != -1 } != null) {
            val original = fileName.indexOf('/')
            val folder = fileName.substring(0, original)
            val file = fileName.substring(original + 1)
            val folderPath = File(appContext.filesDir, folder)
            if (folderPath.exists().not()) {
                folderPath.mkdirs()
            }
            File(folderPath, file).writeText(fileContent)
        } else {
            // MODE_PRIVATE overwrites an existing file of the same name.
            appContext.openFileOutput(fileName, Context.MODE_PRIVATE).use {
                it.write(fileContent.toByteArray())
            }
        }
    }

    /**
     * Returns null when the file does not exist or when any exception occurs while reading, so
     * callers cannot tell these cases apart.
     */
    fun readEncryptedFile(fileName: String): String? {
        return try {
            if (fileName.indexOf('/').takeIf { it != -1 } != null) {

                val original = fileName.indexOf('/')
                val folder = fileName.substring(0, original)
                val file = fileName.substring(original + 1)
                val folderPath = File(appContext.filesDir, folder)
                val realFile = File(folderPath, file)
                return if (realFile.exists()) {
                    val fis = FileInputStream(realFile)
                    fis.bufferedReader().use { it.readText() }
                } else null
            } else {
                // fileList lists only top-level private files, which is where plain names are
                // written.
                val isExist = appContext.fileList().contains(fileName)
                if (isExist) {
                    val fis = appContext.openFileInput(fileName)
                    fis.bufferedReader().use { it.readText() }
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            null
        }

    }

    /**
     * If toJson2 returns null, nothing is written and no error is raised. An encryption failure is
     * thrown from await.
     */
    suspend fun <T> saveEncryptedModel(fileName: String, content: T, tClass: Class<T>) {

        jsonAdapter.toJson2(content, tClass)?.let {
            val fileContent = encryptor.encryptString(it).await()
            writeFile(fileName, fileContent)
        }
    }

    suspend fun <T> openEncryptedJsonList(fileName: String, tClass: Class<T>): List<T> {

        val encryptedJson = readEncryptedFile(fileName)
        // Builds the List<T> type for the parser; for example, tClass Foo gives List<Foo>.
        val type = Types.newParameterizedType(List::class.java, tClass)
        // A missing, unreadable or blank file yields an empty list. A decryption failure is thrown
        // from await, and a null parse result also becomes an empty list.
        return if (encryptedJson.isNullOrBlank()) {
            emptyList()
        } else {
            encryptor.decryptString(encryptedJson).await()
                .let {
                    jsonAdapter.fromJsonType(it, type) ?: emptyList()
                }
        }
    }
}
