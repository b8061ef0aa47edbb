package app.refx.session

import app.json3.MoshiJsonConverter
import com.ixlelia.lhgroupapp.webview.session.RefXSessionParametersResponse

/** The RefX booking session the page reports (JSON with id and generatedTime) as the parameters the store keeps. */
class RefXSessionParametersMapper(private val jsonConverter: MoshiJsonConverter) {

    // guess: the defaults are the empty parameters the store starts with
    fun createDefault() = RefXSessionParameters(sessionId = "", startTime = "")

    fun fromJson(json: String?): RefXSessionParameters {
        val response = jsonConverter.fromJsonOrNull(json, RefXSessionParametersResponse::class.java)
        return RefXSessionParameters(sessionId = response?.id.orEmpty(), startTime = response?.generatedTime.orEmpty())
    }
}
