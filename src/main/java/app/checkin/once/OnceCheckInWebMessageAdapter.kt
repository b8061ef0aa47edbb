/*
 * Converts between JSON strings and ONCECheckInWebMessage objects. A Moshi polymorphic factory
 * picks the subclass from the "type" field, so {"type":"ONCEClose"} parses to Close. Neither
 * direction throws. Malformed JSON, an unregistered type label or a null result parse to Unknown,
 * and a failed serialization gives an empty string.
 */
package app.checkin.once

import com.ixlelia.lhgroupapp.checkin.data.once.message.ONCECheckInWebMessage
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class OnceCheckInWebMessageAdapter {

  /**
   * Built once per adapter instance and reused. A new message subclass needs a withSubtype entry
   * here; otherwise incoming JSON of that type parses to Unknown and outgoing objects of it
   * serialize to an empty string. KotlinJsonAdapterFactory is added last, so it only serves types
   * no earlier factory handles.
   */
  private val moshi: Moshi = Moshi.Builder()
      .add(
          PolymorphicJsonAdapterFactory.of(ONCECheckInWebMessage::class.java, "type")
              .withSubtype(
                  ONCECheckInWebMessage.DocumentRequest::class.java,
                  "ONCEDocumentRequest"
              )
              .withSubtype(
                  ONCECheckInWebMessage.DocumentRequestStatus::class.java,
                  "ONCEDocumentRequestStatus"
              )
              .withSubtype(
                  ONCECheckInWebMessage.DocumentAvailableRequest::class.java,
                  "ONCEDocumentAvailableRequest"
              )
              .withSubtype(
                  ONCECheckInWebMessage.DocumentAvailableRequestStatus::class.java,
                  "ONCEDocumentAvailableRequestStatus"
              )
              .withSubtype(
                  ONCECheckInWebMessage.CapabilitiesRequest::class.java,
                  "ONCECapabilitiesRequest"
              )
              .withSubtype(
                  ONCECheckInWebMessage.CapabilitiesResponse::class.java,
                  "ONCECapabilitiesResponse"
              )
              .withSubtype(
                  ONCECheckInWebMessage.ScanDocumentRequest::class.java,
                  "ONCEScanDocumentRequest"
              )
              .withSubtype(
                  ONCECheckInWebMessage.ScanDocumentResponse::class.java,
                  "ONCEScanDocumentResponse"
              )
              .withSubtype(
                  ONCECheckInWebMessage.FlowEnd::class.java,
                  "ONCEFlowEnd"
              )
              .withSubtype(
                  ONCECheckInWebMessage.Close::class.java,
                  "ONCEClose"
              )
      )
      .addLast(KotlinJsonAdapterFactory())
      .build()

  /**
   * The catch turns any Moshi failure, including an unknown "type" label or a missing required
   * field, into Unknown.
   */
  fun parse(message: String): ONCECheckInWebMessage = try {
    moshi.adapter(ONCECheckInWebMessage::class.java)
        .fromJson(message) ?: ONCECheckInWebMessage.Unknown
  } catch (e: Exception) {
    ONCECheckInWebMessage.Unknown
  }

  /**
   * Unknown has no subtype label registered above, so serializing it throws and returns an empty
   * string.
   */
  fun serialize(message: ONCECheckInWebMessage): String = try {
    moshi.adapter(ONCECheckInWebMessage::class.java)
        .toJson(message)
        ?: ""
  } catch (e: Exception) {
    ""
  }
}
