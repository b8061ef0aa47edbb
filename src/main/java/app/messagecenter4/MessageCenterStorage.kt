/*
 * Keeps message center items in one encrypted JSON file per locale, read and written through the
 * secure file helper; clearing overwrites the file with an empty list.
 */
package app.messagecenter4

import app.config5.GeneralConfig
import app.security.SecureFileUtil
import com.ixlelia.lhgroupapp.messageCenter.data.request.MessageCenterItemResponse

class MessageCenterStorage(
    private val fileUtil: SecureFileUtil,
    private val generalConfig: GeneralConfig,
) {
    /**
     * The locale is read once, on first use, so later locale changes keep this file name.
     */
    private val fileName by lazy { "${generalConfig.locale}_messages.json" }

    suspend fun clearMessages() = saveMessages(emptyList())

    suspend fun loadMessages(): List<MessageCenterItemResponse> =
        fileUtil.openEncryptedJsonList(fileName, MessageCenterItemResponse::class.java)

    suspend fun saveMessages(content: List<MessageCenterItemResponse>) {
        fileUtil.saveEncryptedModel(fileName, content, List::class.java)
    }

}
