/*
 * Describes one name/value metadata entry tied to a document step and a type. The @field: targets
 * put the Gson annotations on the backing fields, where Gson reads them. As a data class, it
 * compares equal on all four values.
 */
package app.entry.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import document.DocumentType

data class Metadata(
  @field:Expose
  @field:SerializedName("Name")
  val name: String,

  @field:Expose
  @field:SerializedName("Value")
  val value: String,

  @field:Expose
  @field:SerializedName("Step")
  val step: DocumentType,

  @field:Expose
  @field:SerializedName("Type")
  val type: MetadataType,
) {
  enum class MetadataType(val value: String) {
    SIMPLE("Simple"),
    COMPLEX("Complex");

    companion object {
      /**
       * Any text other than "Complex", including null, maps to SIMPLE.
       */
      fun fromString(result: String?): MetadataType {
        return when (result) {
          "Complex" -> COMPLEX
          "Simple" -> SIMPLE
          else -> SIMPLE
        }
      }
    }
  }
}
