/*
 * Reads and writes a Property as a JSON object with the single key display, using a String adapter
 * from Moshi. fromJson clears bit 0 of a mask when display appears and then uses the plain
 * constructor. When display is absent, the mask stays -1 and the reflective defaults constructor,
 * cached in constructorRef, supplies the default.
 */
package com.ixlelia.lhgroupapp.core.api.certificateDecoding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class
TravelDocument_VaccinationCertificate_Data_Vaccination_PropertyJsonAdapter(moshi: Moshi) :
    JsonAdapter<TravelDocument.VaccinationCertificate.Data.Vaccination.Property?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("display")

  private val displayAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "display")

  @Volatile
  private var constructorRef: Constructor<TravelDocument.VaccinationCertificate.Data.Vaccination.Property>? = null

  override fun fromJson(reader: JsonReader): TravelDocument.VaccinationCertificate.Data.Vaccination.Property {
    reader.beginObject()
    var display: String? = null
    var mask0: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is passed through as display and still counts as present, so the default
          // is not applied.
          display = displayAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value of any other key is consumed, nested objects included, so the reader
          // stays aligned for the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TravelDocument.VaccinationCertificate.Data.Vaccination.Property(
          display = display
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<TravelDocument.VaccinationCertificate.Data.Vaccination.Property> =
        constructorRef ?: run<Constructor<TravelDocument.VaccinationCertificate.Data.Vaccination.Property>> {
      val constructor: Constructor<TravelDocument.VaccinationCertificate.Data.Vaccination.Property> =
          TravelDocument.VaccinationCertificate.Data.Vaccination.Property::class.java.getDeclaredConstructor(
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructor
      constructor
    }
    val instance: TravelDocument.VaccinationCertificate.Data.Vaccination.Property =
        localConstructor.newInstance(display, mask0, null)
    return instance
  }

  override fun toJson(writer: JsonWriter, value: TravelDocument.VaccinationCertificate.Data.Vaccination.Property?) {
    // Null has no object form here, so nullable callers need nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("display")
    displayAdapter.toJson(writer, value.display)
    writer.endObject()
  }

  // 85 is 21 for the prefix, 63 for the type name and 1 for the closing parenthesis.
  public override fun toString(): String = buildString(85) {
      append("GeneratedJsonAdapter(").append("TravelDocument.VaccinationCertificate.Data.Vaccination.Property")
      append(')')
    }
}
