/*
 * Keeps the service card on disk. The wallet token and the last fetch time sit in encrypted
 * preferences, and the image sits in an encrypted file named dsc.jpg under the app's filesDir.
 * Clearing writes empty strings to both preference keys rather than removing them, then deletes
 * the image file. getImageBytes returns bytes as read by EncryptedFileStore, so callers treat an
 * empty array as no image.
 */
package app.servicecard

import android.content.Context
import app.core.FileStorage
import app.security.EncryptedCommonPreferences
import encryption.EncryptedFileStore
import kotlinx.coroutines.rx3.await
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.File
import java.security.InvalidKeyException

internal class ServiceCardStore(
    private val preferences: EncryptedCommonPreferences,
    private val fileEncryptor: EncryptedFileStore,
    private val fileUtil: FileStorage,
    private val appContext: Context,
) {
    fun getImageBytes(): ByteArray = fileEncryptor.readBytes(getImageFile())

    fun getJsonWebToken(): String? = preferences.getString(jwtPreferenceKey)

    fun getLastSuccessfulFetchDateTime() = preferences.getString(lastFetchDateKey)

    /**
     * The two preference writes are awaited in turn before the file is deleted, so a failing write
     * leaves the image in place.
     */
    suspend fun clearServiceCard() {
        clearLastSuccessfulFetchDateTime()
        clearJsonWebToken()
        deleteImageFile()
    }

    private suspend fun clearJsonWebToken() {
        preferences.putEncryptedValue(jwtPreferenceKey, "").await()
    }

    private fun deleteImageFile() {
        fileUtil.deleteFiles(getImageFile())
    }

    private suspend fun clearLastSuccessfulFetchDateTime() {
        preferences.putEncryptedValue(lastFetchDateKey, "").await()
    }

    suspend fun saveLastSuccessfulFetchDateTime(lastSuccessfulFetchDateTime: String) {
        preferences.putEncryptedValue(lastFetchDateKey, lastSuccessfulFetchDateTime).await()
    }

    suspend fun saveJsonWebToken(jsonWebToken: String) {
        preferences.putEncryptedValue(jwtPreferenceKey, jsonWebToken).await()
    }

    /**
     * A key failure propagates out of refreshImage and so fails the whole load.
     */
    @Throws(InvalidKeyException::class)
    fun saveImage(byteArray: ByteArray) {
        // Only the file name is passed, while reads and deletes use the full File from
        // getImageFile.
        fileEncryptor.encryptToFile(byteArray, getImageFile().name)
    }

    private fun getImageFile(): File = File(appContext.filesDir.absolutePath + File.separator + "dsc.jpg")

    companion object {
        private val jwtPreferenceKey = stringPreferencesKey(
            "DSC_GOOGLE_WALLET_JWT")
        private val lastFetchDateKey = stringPreferencesKey("DSC_LAST_SUCCESSFUL_FETCH_DATE_TIME")
    }
}
