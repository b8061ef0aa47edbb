/*
 * Holds passport chip and MRZ data as a Gson model, with each non-null string field mapped to the
 * capitalised JSON key named in its SerializedName. Expose marks all fifteen fields, so a Gson
 * instance that excludes fields without Expose still writes and reads every one of them.
 */
package passport.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equality, hashCode and copy cover every field, and the constructor accepts
 * empty strings without checks.
 */
data class OzoneRequest(
    @Expose
    @SerializedName("MRZText")
    val mrzText: String,
    @Expose
    @SerializedName("SODContents")
    val sodContents: String,
    @Expose
    @SerializedName("ChipPhoto")
    val chipPhoto: String,
    @Expose
    @SerializedName("FullName")
    val fullName: String,
    @Expose
    @SerializedName("BirthDate")
    val birthDate: String,
    @Expose
    @SerializedName("MRZDocumentType")
    val mrzDocumentType: String,
    @Expose
    @SerializedName("DocumentNumber")
    val documentNumber: String,
    @Expose
    @SerializedName("Sex")
    val sex: String,
    @Expose
    @SerializedName("IssuingCountryCode")
    val issuingCountryCode: String,
    @Expose
    @SerializedName("NationalityCode")
    val nationalityCode: String,
    @Expose
    @SerializedName("PersonalNumber")
    val personalNumber: String,
    @Expose
    @SerializedName("LastName")
    val lastName: String,
    @Expose
    @SerializedName("FirstName")
    val firstName: String,
    @Expose
    @SerializedName("BirthPlace")
    val birthPlace: String,
    @Expose
    @SerializedName("ExpiryDate")
    val expiryDate: String
)
