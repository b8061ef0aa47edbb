/*
 * Keeps a private list of additional data entries and hands it out through getAdditionalData.
 */
package app.scan.ui

import com.renvovo.idscan.bento.enterprice.AdditionalDataEntry

class AdditionalDataStore {

    private val additionalData =
        ArrayList<AdditionalDataEntry>()

    fun getAdditionalData(): List<AdditionalDataEntry> {
        return additionalData
    }

}
