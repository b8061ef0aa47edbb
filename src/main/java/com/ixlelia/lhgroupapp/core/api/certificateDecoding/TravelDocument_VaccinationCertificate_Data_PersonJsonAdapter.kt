/*
 * Reads and writes a Person as a JSON object with the keys lastName and firstName, using one
 * String adapter per key from the Moshi instance. fromJson collects the values along with a bit
 * mask of which defaulted parameters appeared. It then builds the object through the plain
 * constructor, or through the reflective defaults constructor cached in constructorRef when a
 * default is needed. toJson writes both keys back in a fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.certificateDecoding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TravelDocument_VaccinationCertificate_Data_PersonJsonAdapter(moshi: Moshi) :
    JsonAdapter<TravelDocument.VaccinationCertificate.Data.Person?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lastName", "firstName")

  private val lastNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "lastName")

  private val firstNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  @Volatile
  private var constructorRef: Constructor<TravelDocument.VaccinationCertificate.Data.Person>? = null

  override fun fromJson(reader: JsonReader): TravelDocument.VaccinationCertificate.Data.Person {
    reader.beginObject()
    var lastName: String? = null
    var firstName: String? = null
    // Each set bit marks a constructor parameter that should take its default. Starting at -1
    // means every parameter counts as defaulted until its key is read, and bit 1 belongs to
    // firstName.
    var mask0: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lastName = lastNameAdapter.fromJson(reader)
          // An explicit JSON null for lastName fails here, while an absent key fails later with
          // missingProperty; firstName accepts null and still counts as present.
          if (lastName == null) {
            throw Util.unexpectedNull("lastName", "lastName", reader)
          }
        }
        1 -> {
          firstName = firstNameAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only firstName has a default, so this equals 0xfffffffd exactly when firstName was read. For
    // {"lastName":"A"} the mask stays -1, so the reflective path runs.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TravelDocument.VaccinationCertificate.Data.Person(
          lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
          firstName = firstName
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<TravelDocument.VaccinationCertificate.Data.Person> = constructorRef ?:
        run<Constructor<TravelDocument.VaccinationCertificate.Data.Person>> {
      val constructor: Constructor<TravelDocument.VaccinationCertificate.Data.Person> =
          TravelDocument.VaccinationCertificate.Data.Person::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructor
      constructor
    }
    val instance: TravelDocument.VaccinationCertificate.Data.Person = localConstructor.newInstance(
        lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        firstName, mask0, null)
    return instance
  }

  override fun toJson(writer: JsonWriter, value: TravelDocument.VaccinationCertificate.Data.Person?) {
    // Null has no object form here, so callers with nullable values must wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lastName")
    lastNameAdapter.toJson(writer, value.lastName)
    writer.name("firstName")
    firstNameAdapter.toJson(writer, value.firstName)
    writer.endObject()
  }

  /**
   * 71 is the exact length: 21 for the prefix, 49 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("TravelDocument.VaccinationCertificate.Data.Person")
      append(')')
    }
}
