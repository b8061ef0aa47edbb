/*
 * Collects images, metadata, additional key/value data and flags for one document scan, then turns
 * them into a ScanRequest. The setters return the builder, so calls can be chained. The init block
 * fills the defaults (ID scanner, both flags NO) and adds an APIVersion entry. build needs at
 * least one image with a check code, because the request's code comes from the first image.
 */
package app.entry.model

import android.graphics.Bitmap
import com.renvovo.idscan.bento.enterprice.AdditionalDataEntry
import com.renvovo.idscan.bento.enterprice.Credentials
import java.util.UUID

class ScanRequestBuilder {
  enum class ScannerType2(value: Int) {
    ID_SCANNER(2), A4_SCANNER(3);

    val value: Int

    init {
      this.value = value
    }
  }

  enum class ExtractedFlag(value: Int) {
    YES(1), NO(0);

    val value: Int

    init {
      this.value = value
    }
  }

  /**
   * Here NO maps to 1 and YES maps to 0; build passes this flag to setImageReturned.
   */
  enum class LivenessFlag(value: Int) {
    NO(1), YES(0);

    val value: Int

    init {
      this.value = value
    }
  }

  private var extractedFlag: ExtractedFlag
  private var livenessFlag: LivenessFlag
  private var source: ScannerType2
  private val additionalData: MutableSet<AdditionalDataEntry>
  /**
   * This is a HashSet of data-class entries, so adding an equal Metadata twice keeps only one
   * copy.
   */
  private val metadata: HashSet<Metadata> = HashSet()
  private var credentials: Credentials? = null
  private var journeyId: String? = null
  private var reference: String? = null
  /**
   * This list is public and mutable, so an ImageData added here without a code makes build throw.
   */
  val images: MutableList<ImageData> = mutableListOf()
  /**
   * Without setJourneyId, each call creates a fresh random UUID, so two build calls give different
   * ids.
   */
  private fun resolveJourneyId(): String {
    return journeyId ?: UUID.randomUUID().toString()
  }

  fun addAdditionalData(key: String, value: String): ScanRequestBuilder {
    additionalData.add(AdditionalDataEntry(key, value))
    return this
  }

  fun addAdditionalDataEntries(additionalDataEntryList: List<AdditionalDataEntry>): ScanRequestBuilder {
    additionalData.addAll(additionalDataEntryList)
    return this
  }

  fun addMetadata(list: List<Metadata>): ScanRequestBuilder {
    metadata.addAll(list)
    return this
  }

  fun build(): ScanRequest {
    val scanRequest = ScanRequest()
    // An empty image list throws NullPointerException before any request field is filled.
    if (images.size < 1) throw NullPointerException("InputImagesList is less that 1")
    scanRequest.setInputImages(images)
    // Only ImageData's Bitmap constructor sets code, so images from addDocumentImage or
    // addSelfieImage always give a usable first image.
    scanRequest.setCode(if (images[0].code == null) {
      throw java.lang.NullPointerException("Input image was null")
    } else {
      images[0].code!!
    })
    scanRequest.addAdditionalData(additionalData)
    scanRequest.setSource(source)
    scanRequest.setImageReturned(livenessFlag)
    scanRequest.setExtractionMode(extractedFlag)
    scanRequest.setPersonalEntryId(resolveJourneyId())
    scanRequest.setMetadata(metadata)
    val i = reference
    if (i != null) scanRequest.setIdentityMeansId(i)
    return scanRequest
  }

  fun getCredentials(): Credentials? {
    return credentials
  }

  fun setCredentials(credentials: Credentials): ScanRequestBuilder {
    this.credentials = credentials
    return this
  }

  fun addDocumentImage(documentImage: Bitmap): ScanRequestBuilder {
    val imageData = ImageData(documentImage, "WhiteImage")
    images.add(imageData)
    return this
  }

  fun setExtracted(extracted: ExtractedFlag): ScanRequestBuilder {
    extractedFlag = extracted
    return this
  }

  /**
   * Stored as an additional-data entry rather than a field, so it reaches the request through
   * addAdditionalData in build.
   */
  fun setJourneyDefinitionId(definitionId: String): ScanRequestBuilder {
    additionalData.add(AdditionalDataEntry("JourneyDefinitionId", definitionId))
    return this
  }

  fun setJourneyId(journeyId: String): ScanRequestBuilder {
    this.journeyId = journeyId
    return this
  }

  fun addSelfieImage(selfieImage: Bitmap): ScanRequestBuilder {
    val imageData = ImageData(selfieImage, "SelfiePhoto")
    images.add(imageData)
    return this
  }

  fun setSource(source: ScannerType2): ScanRequestBuilder {
    this.source = source
    return this
  }

  companion object {
  }

  /**
   * Runs after the property initializers above; additionalData must be assigned before the
   * APIVersion entry is added, or the add would hit an unset field.
   */
  init {
    source = ScannerType2.ID_SCANNER
    livenessFlag = LivenessFlag.NO
    extractedFlag = ExtractedFlag.NO
    additionalData = mutableSetOf()
    addAdditionalData("APIVersion", "1.2")
  }
}
