/*
 * Serialises a ScannedDocument to JSON with the injected converter and wraps the text as an OkHttp
 * request body typed application/json.
 */
package idscan.converter

import app.json.JsonConverter
import com.ixlelia.lhgroupapp.idscan.ScannedDocument
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class ScannedDocumentRequestConverter(
    private val jsonAdapter: JsonConverter
) {

    /**
     * If the converter returns null, orEmpty makes the body an empty string instead of failing.
     */
    fun toRequestBody(param: ScannedDocument): RequestBody = jsonAdapter
        .toJson2(param, ScannedDocument::class.java)
        .orEmpty()
        .toRequestBody(contentType = "application/json".toMediaType())
}
