/*
 * Reads and writes OnboardDelightResponse as a JSON object with four named fields, handing each
 * field's value to its own adapter obtained from the Moshi instance. fromJson collects fields in
 * any order and skips unknown names. It then builds the result in one of two ways: directly when
 * airline was read, or through a reflective constructor that takes a bitmask so Kotlin's declared
 * defaults fill the missing parameters. That constructor is looked up only on first need and then
 * cached. toJson writes all four fields in a fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.internal.Util
import com.ixlelia.lhgroupapp.core.api.booking.serverResponse.ServerResourceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class OnboardDelightResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OnboardDelightResponse>() {
  /**
   * Holds the reflective default-argument constructor once it has been found. Volatile makes a
   * value stored by one thread visible to others; if two threads race, both only repeat the same
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<OnboardDelightResponse>? = null

  /**
   * The order here fixes the indices selectName returns: 0 airline, 1 pdfMenu, 2 onlineMenuUrl, 3
   * teaserImage.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("airline",
      "pdfMenu", "onlineMenuUrl", "teaserImage")

  /**
   * Typed as non-null String, so fromJson turns a JSON null for airline into an error rather than
   * a default.
   */
  private val airlineAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "airline")

  /**
   * Decodes pdfMenu as a map from string keys to ServerResourceResponse, using a parameterized
   * type built at runtime.
   */
  private val pdfMenuAdapter:
      JsonAdapter<Map<String, ServerResourceResponse>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
          ServerResourceResponse::class.java), emptySet(), "pdfMenu")

  private val onlineMenuUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "onlineMenuUrl")

  private val teaserImageAdapter: JsonAdapter<ServerResourceResponse?> =
      moshi.adapter(ServerResourceResponse::class.java, emptySet(),
      "teaserImage")

  override fun fromJson(reader: JsonReader): OnboardDelightResponse {
    var airline: String? = null
    var pdfMenu: Map<String, ServerResourceResponse>? = null
    var onlineMenuUrl: String? = null
    var teaserImage: ServerResourceResponse? = null
    // -1 while airline is absent (its default is used), -2 once it has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null fails at once; only an absent airline falls back to the default.
          airline = airlineAdapter.fromJson(reader) ?: throw Util.unexpectedNull("airline",
              "airline", reader)
          mask0 = -2
        }
        1 -> pdfMenu = pdfMenuAdapter.fromJson(reader)
        2 -> onlineMenuUrl = onlineMenuUrlAdapter.fromJson(reader)
        3 -> teaserImage = teaserImageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is the fast path: airline was present, so the plain constructor is used and no
    // reflection happens.
    if (mask0 == -2) {
      return OnboardDelightResponse(
          airline = airline as String,
          pdfMenu = pdfMenu,
          onlineMenuUrl = onlineMenuUrl,
          teaserImage = teaserImage
      )
    }
    // Synthetic constructor that applies the declared default values for unset parameters.
    val localConstructor: Constructor<OnboardDelightResponse> = this.constructorRef
        ?: OnboardDelightResponse::class.java.getDeclaredConstructor(String::class.java,
            Map::class.java, String::class.java, ServerResourceResponse::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // The trailing null fills the marker parameter. Example: with {"pdfMenu":{}}, mask0 stays -1,
    // so bit 0 (airline) is set and the constructor substitutes airline's default for the null
    // passed.
    return localConstructor.newInstance(airline, pdfMenu, onlineMenuUrl, teaserImage, mask0, null)
  }

  /**
   * A null value is refused rather than written as JSON null; callers wanting that use nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: OnboardDelightResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("airline")
    airlineAdapter.toJson(writer, value_.airline)
    writer.name("pdfMenu")
    pdfMenuAdapter.toJson(writer, value_.pdfMenu)
    writer.name("onlineMenuUrl")
    onlineMenuUrlAdapter.toJson(writer, value_.onlineMenuUrl)
    writer.name("teaserImage")
    teaserImageAdapter.toJson(writer, value_.teaserImage)
    writer.endObject()
  }

  /**
   * The capacity of 44 is only a starting size for the builder.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("OnboardDelightResponse").append(')')
  }
}
