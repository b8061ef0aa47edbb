/*
 * Converts the AC response bodies that AcService returns into Lannetix models or plain flags. Each
 * function reads one response that has already been fetched and builds its result directly, with
 * no network calls and no checks of its own.
 */
package lorvato.integration

import app.ixbevik.LannetixCaptchaSequence
import app.ixbevik.LannetixDeviceInfo
import app.ixbevik.LannetixDeviceStatus
import app.ixbevik.LannetixSessionInfo
import com.ixlelia.lhgroupapp.lorvato.data.request.AdvancedIntegratedServicesManagerCaptchaEnabledResponse
import com.ixlelia.lhgroupapp.lorvato.data.request.AdvancedIntegratedServicesManagerCaptchaSequenceResponse
import com.ixlelia.lhgroupapp.lorvato.data.request.AdvancedIntegratedServicesManagerDeviceInfoResponse
import com.ixlelia.lhgroupapp.lorvato.data.request.AdvancedIntegratedServicesManagerSessionExistsResponse

/**
 * Maps the AC responses to Lannetix types one field at a time. It holds no state, so one instance
 * can be shared.
 */
class AcResponseMapper {
    fun toCaptchaSequence(response: AdvancedIntegratedServicesManagerCaptchaSequenceResponse): LannetixCaptchaSequence {
        return LannetixCaptchaSequence(
            captchaImages = response.captchaImages,
            key = response.key
        )
    }

    fun toDeviceInfo(response: AdvancedIntegratedServicesManagerDeviceInfoResponse): LannetixDeviceInfo {
        // The raw status goes through LannetixDeviceStatus.fromValue, so that function decides
        // what happens with unknown values.
        return LannetixDeviceInfo(
            status = LannetixDeviceStatus.fromValue(response.status)
        )
    }

    fun toSessionExists(response: AdvancedIntegratedServicesManagerSessionExistsResponse): LannetixSessionInfo {
        // The response's existedOnFlight field becomes sessionOnFlight, while sessionExists keeps
        // its name.
        return LannetixSessionInfo(
            sessionExists = response.sessionExists,
            sessionOnFlight = response.existedOnFlight
        )
    }

    fun isCaptchaEnabled(response: AdvancedIntegratedServicesManagerCaptchaEnabledResponse): Boolean {
        // Unwraps the flag so callers get a plain Boolean instead of the response object.
        return response.captchaEnabled
    }
}
