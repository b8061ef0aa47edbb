/*
 * Reads and writes a Vaccination as a JSON object with targetedDisease, medicinalProduct and
 * dateOfVaccination. Disease and product are both Property values, so one Property adapter serves
 * both keys, and a LocalDate adapter handles the date. fromJson records in a bit mask which of the
 * three defaulted parameters arrived. It calls the constructor directly when all three did, and
 * otherwise uses the reflective defaults constructor cached in constructorRef.
 */
package com.ixlelia.lhgroupapp.core.api.certificateDecoding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.LocalDate

class TravelDocument_VaccinationCertificate_Data_VaccinationJsonAdapter(moshi: Moshi) :
    JsonAdapter<TravelDocument.VaccinationCertificate.Data.Vaccination?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("targetedDisease",
      "medicinalProduct", "dateOfVaccination")

  /**
   * Also used for medicinalProduct, because that key holds the same Property type.
   */
  private val targetedDiseaseAdapter: JsonAdapter<TravelDocument.VaccinationCertificate.Data.Vaccination.Property>
      = moshi.adapter(TravelDocument.VaccinationCertificate.Data.Vaccination.Property::class.java,
      emptySet(), "targetedDisease")

  private val dateOfVaccinationAdapter: JsonAdapter<LocalDate> =
      moshi.adapter(LocalDate::class.java, emptySet(), "dateOfVaccination")

  @Volatile
  private var constructorRef: Constructor<TravelDocument.VaccinationCertificate.Data.Vaccination>? = null

  override fun fromJson(reader: JsonReader): TravelDocument.VaccinationCertificate.Data.Vaccination {
    reader.beginObject()
    var targetedDisease: TravelDocument.VaccinationCertificate.Data.Vaccination.Property? = null
    var medicinalProduct: TravelDocument.VaccinationCertificate.Data.Vaccination.Property? = null
    var dateOfVaccination: LocalDate? = null
    // Bits 0, 1 and 2 stand for targetedDisease, medicinalProduct and dateOfVaccination, and a set
    // bit tells the constructor to substitute that parameter's default.
    var mask0: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // There is no null check here: an explicit JSON null is kept and still clears the bit,
          // so null is passed instead of the default.
          targetedDisease = targetedDiseaseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          medicinalProduct = targetedDiseaseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          dateOfVaccination = dateOfVaccinationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all three bits gives 0xfffffff8. If only the date is missing, bit 2 stays set, the
    // mask is 0xfffffffc, and the reflective path fills in the default date.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TravelDocument.VaccinationCertificate.Data.Vaccination(
          targetedDisease = targetedDisease,
          medicinalProduct = medicinalProduct,
          dateOfVaccination = dateOfVaccination
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<TravelDocument.VaccinationCertificate.Data.Vaccination> =
        constructorRef ?: run<Constructor<TravelDocument.VaccinationCertificate.Data.Vaccination>> {
      // The parameter types must match the three properties in declaration order, followed by the
      // int mask and the marker, or the lookup throws NoSuchMethodException.
      val constructor: Constructor<TravelDocument.VaccinationCertificate.Data.Vaccination> =
          TravelDocument.VaccinationCertificate.Data.Vaccination::class.java.getDeclaredConstructor(
          TravelDocument.VaccinationCertificate.Data.Vaccination.Property::class.java,
          TravelDocument.VaccinationCertificate.Data.Vaccination.Property::class.java, LocalDate::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructor
      constructor
    }
    // The mask goes in unchanged, so each bit still set selects a default, and the trailing null
    // fills the marker slot.
    val instance: TravelDocument.VaccinationCertificate.Data.Vaccination =
        localConstructor.newInstance(targetedDisease, medicinalProduct, dateOfVaccination, mask0,
        null)
    return instance
  }

  override fun toJson(writer: JsonWriter, value: TravelDocument.VaccinationCertificate.Data.Vaccination?) {
    // Null has no object form here, so callers with nullable values must wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("targetedDisease")
    targetedDiseaseAdapter.toJson(writer, value.targetedDisease)
    writer.name("medicinalProduct")
    targetedDiseaseAdapter.toJson(writer, value.medicinalProduct)
    writer.name("dateOfVaccination")
    dateOfVaccinationAdapter.toJson(writer, value.dateOfVaccination)
    writer.endObject()
  }

  /**
   * 76 is 21 for the prefix, 54 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("TravelDocument.VaccinationCertificate.Data.Vaccination")
      append(')')
    }
}
