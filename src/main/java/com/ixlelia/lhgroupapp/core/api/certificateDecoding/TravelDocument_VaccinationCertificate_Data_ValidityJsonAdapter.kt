/*
 * Reads and writes a Validity as a JSON object with status, expiryDate and invalidityReason, each
 * through its own adapter from Moshi. status and invalidityReason are required: an explicit null
 * throws while reading, and an absent key throws missingProperty once the object ends. Only
 * expiryDate has a default, tracked by bit 1 of a mask. fromJson calls the plain constructor when
 * expiryDate appeared, and otherwise the reflective defaults constructor cached in constructorRef.
 * toJson writes all three keys in a fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.certificateDecoding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

class TravelDocument_VaccinationCertificate_Data_ValidityJsonAdapter(moshi: Moshi) :
    JsonAdapter<TravelDocument.VaccinationCertificate.Data.Validity?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "expiryDate",
      "invalidityReason")

  private val statusAdapter: JsonAdapter<CertificateValidationStatus> =
      moshi.adapter(CertificateValidationStatus::class.java, emptySet(), "status")

  private val expiryDateAdapter: JsonAdapter<DateTime> =
      moshi.adapter(DateTime::class.java, emptySet(), "expiryDate")

  private val invalidityReasonAdapter: JsonAdapter<CertificateInvalidityReason> =
      moshi.adapter(CertificateInvalidityReason::class.java, emptySet(), "invalidityReason")

  @Volatile
  private var constructorRef: Constructor<TravelDocument.VaccinationCertificate.Data.Validity>? = null

  override fun fromJson(reader: JsonReader): TravelDocument.VaccinationCertificate.Data.Validity {
    reader.beginObject()
    var status: CertificateValidationStatus? = null
    var expiryDate: DateTime? = null
    var invalidityReason: CertificateInvalidityReason? = null
    // Bit 1 is expiryDate, the second constructor parameter. No bits are cleared for the required
    // fields, since they have no default.
    var mask0: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = statusAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }
        1 -> {
          // Unlike the required fields, a JSON null here is accepted and still counts as present.
          expiryDate = expiryDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          invalidityReason = invalidityReasonAdapter.fromJson(reader)
          if (invalidityReason == null) {
            throw Util.unexpectedNull("invalidityReason", "invalidityReason", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys other than the three above are dropped along with their whole value, so extra
          // fields in the input never fail the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with status and invalidityReason but no expiryDate leaves the mask at -1, so the
    // reflective constructor supplies expiryDate's default.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TravelDocument.VaccinationCertificate.Data.Validity(
          status = status ?: throw Util.missingProperty("status", "status", reader),
          expiryDate = expiryDate,
          invalidityReason = invalidityReason ?:
              throw Util.missingProperty("invalidityReason", "invalidityReason", reader)
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<TravelDocument.VaccinationCertificate.Data.Validity> = constructorRef ?:
        run<Constructor<TravelDocument.VaccinationCertificate.Data.Validity>> {
      val constructor: Constructor<TravelDocument.VaccinationCertificate.Data.Validity> =
          TravelDocument.VaccinationCertificate.Data.Validity::class.java.getDeclaredConstructor(
          CertificateValidationStatus::class.java, DateTime::class.java,
          CertificateInvalidityReason::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructor
      constructor
    }
    // The required checks repeat on this path because the defaults constructor also needs both
    // values; the int mask and a null marker follow the three arguments.
    val instance: TravelDocument.VaccinationCertificate.Data.Validity = localConstructor.newInstance(
        status ?: throw Util.missingProperty("status", "status", reader),
        expiryDate,
        invalidityReason ?: throw Util.missingProperty("invalidityReason", "invalidityReason", reader),
        mask0, null)
    return instance
  }

  override fun toJson(writer: JsonWriter, value: TravelDocument.VaccinationCertificate.Data.Validity?) {
    // Null has no object form here, so nullable callers need nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("expiryDate")
    expiryDateAdapter.toJson(writer, value.expiryDate)
    writer.name("invalidityReason")
    invalidityReasonAdapter.toJson(writer, value.invalidityReason)
    writer.endObject()
  }

  /**
   * 73 is 21 for the prefix, 51 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("TravelDocument.VaccinationCertificate.Data.Validity")
      append(')')
    }
}
