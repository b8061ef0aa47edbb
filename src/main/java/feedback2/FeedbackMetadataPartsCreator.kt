/*
 * Builds the metadata sent with feedback. It asks FeedbackParametersCreator for tenant, device,
 * app and login details, keys each value by a fixed name and wraps each pair as a string
 * parameter.
 */
package feedback2

import app.feedback.model.FeedbackParameter
import feedback3.FeedbackParameters

class FeedbackMetadataPartsCreator(private val feedbackParametersCreator: FeedbackParametersCreator) {

  private fun buildParametersMap(
    feedbackParameters: FeedbackParameters
  ): Map<String, String> {
    // mapOf keeps insertion order, so the returned list follows this order. A repeated key would
    // keep only its last value.
    return mapOf(
      "tenant" to feedbackParameters.tenant,
      "device_type" to feedbackParameters.deviceType,
      "operating_system" to feedbackParameters.operatingSystem,
      "appVersion" to feedbackParameters.appVersion,
      "language" to feedbackParameters.language,
      "login_type" to feedbackParameters.loginType,
      "device_id" to feedbackParameters.deviceId
    )
  }

  fun create(): List<FeedbackParameter> {
    val feedbackParameters = feedbackParametersCreator.createParameters()
    val parametersMap = buildParametersMap(feedbackParameters)

    return parametersMap
      .map { (key, value) -> FeedbackParameter.StringParameter(key, value) }
  }
}
