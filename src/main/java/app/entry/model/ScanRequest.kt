/*
 * Builds the body of a scan request, which Gson writes out from its @Expose fields. The
 * constructor takes the starting values, with defaults from ScanRequestBuilder enums passed as
 * plain ints. Init copies these into the fields and then appends two default additional-data
 * entries. Later setters replace single values, turning each ScanRequestBuilder enum into its int.
 */
package app.entry.model

import app.entry.model.ScanRequestBuilder.ExtractedFlag
import app.entry.model.ScanRequestBuilder.LivenessFlag
import app.entry.model.ScanRequestBuilder.ScannerType2
import com.renvovo.idscan.bento.enterprice.AdditionalDataEntry
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScanRequest (
    personalEntryId: String? = null,
    identityMeansId: String? = null,
    extractionMode: Int = ScanRequestBuilder.ExtractedFlag.YES.value,
    inputImages: List<ImageData>? = null,
    source: Int = ScanRequestBuilder.ScannerType2.ID_SCANNER.value,
    imageReturned: Int = ScanRequestBuilder.LivenessFlag.NO.value,
    additionalData: ArrayList<AdditionalDataEntry> = ArrayList(),
    code: String? = null,
    metadata: HashSet<Metadata> = HashSet()
) {
    @Expose
    private var personalEntryId: String?
    @Expose
    private var identityMeansId: String?
    @Expose
    private var extractionMode: Int
    @SerializedName("InputImages")
    @Expose
    private var inputImages: List<ImageData>?
    @Expose
    private var source: Int
    @Expose
    private var imageReturned: Int
    @Expose
    private val additionalData: ArrayList<AdditionalDataEntry>
    @SerializedName("Code")
    @Expose
    private var code: String?

    @SerializedName("Metadata")
    @Expose
    private var metadata: HashSet<Metadata>

    /**
     * The additionalData list is stored as given, not copied, so a caller's list also gains the
     * two default entries, and reusing one list for several requests appends them again each time.
     */
    init {
        this.personalEntryId = personalEntryId
        this.identityMeansId = identityMeansId
        this.extractionMode = extractionMode
        this.inputImages = inputImages
        this.source = source
        this.imageReturned = imageReturned
        this.additionalData = additionalData
        this.code = code
        this.metadata = metadata
        addDefaultAdditionalData()
    }

    private fun addDefaultAdditionalData() {
        this.additionalData.add(AdditionalDataEntry("BranchCode", "Android Phone"))
        this.additionalData.add(AdditionalDataEntry("Platform", "Android"))
    }

    /**
     * Entries are appended after the defaults, and an ArrayList keeps duplicates, so an entry with
     * a default's key is sent alongside that default.
     */
    fun addAdditionalData(additionalDataEntryList: Set<AdditionalDataEntry>) {
        additionalData.addAll(additionalDataEntryList)
    }

    fun setCode(code: String) {
        this.code = code
    }

    fun setIdentityMeansId(identitiyMeansId: String) {
        this.identityMeansId = identitiyMeansId
    }

    fun setSource(source: ScannerType2) {
        this.source = source.value
    }

    fun setInputImages(inputImages: List<ImageData>?) {
        this.inputImages = inputImages
    }

    fun setExtractionMode(extracted: ExtractedFlag) {
        this.extractionMode = extracted.value
    }

    /**
     * Replaces the whole set instead of merging into it.
     */
    fun setMetadata(metadata: HashSet<Metadata>) {
        this.metadata = metadata
    }

    fun setPersonalEntryId(personalEntryId: String) {
        this.personalEntryId = personalEntryId
    }

    fun setImageReturned(imageReturned: LivenessFlag) {
        this.imageReturned = imageReturned.value
    }
}
