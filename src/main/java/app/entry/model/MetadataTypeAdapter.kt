/*
 * Converts Metadata to and from JSON by hand through Gson's serializer and deserializer
 * interfaces. Reading is lenient: a missing Name or Value becomes an empty string, and an
 * unrecognized Type becomes SIMPLE. Writing stores step and type by their value strings, so a
 * COMPLEX entry is written as "Complex" and read back as COMPLEX.
 */
package app.entry.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import document.DocumentType

class MetadataTypeAdapter : JsonDeserializer<Metadata>, JsonSerializer<Metadata> {
    override fun deserialize(
          json: JsonElement?,
          typeOfT: Type?,
          context: JsonDeserializationContext?
    ): Metadata {
        return Metadata(
          name = json?.asJsonObject?.get("Name")?.asString ?: "",
          value = json?.asJsonObject?.get("Value")?.asString ?: "",
          step = json?.asJsonObject?.get("Step")?.asString?.let { it.toRequiredAction() }
            ?: DocumentType.Unknown,
          type = Metadata.MetadataType.fromString(
            json?.asJsonObject?.get("Type")?.asString
          )
        )
    }

    override fun serialize(
          src: Metadata,
          typeOfSrc: Type,
          context: JsonSerializationContext
    ): JsonElement {
        val jsonObject = JsonObject()
        jsonObject.addProperty("Name", src.name)
        jsonObject.addProperty("Value", src.value)
        jsonObject.addProperty("Step", src.step.value)
        jsonObject.addProperty("Type", src.type.value)
        return jsonObject
    }
}
