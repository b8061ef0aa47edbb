/*
 * Builds the optional key/value parameters sent with feedback by gathering values from session,
 * identity, activation, error and bounds sources and merging them into one
 * FeedbackOptionalParameters. Each private getter returns a small map. The once-session-id and
 * UCID entries are left out when their source value is empty, while the RefX and EarlyAccess
 * entries are always added. getOptionalParameters joins the maps with `+`, so the UCID is hashed
 * before it is sent.
 */
package app.feedback.params

import app.defaults.Sha256Hasher
import app.flightstatus.support.AkamaiErrorHeaders
import app.flightstatus.support.BoundsSummaryProvider
import app.quantum.session.QuantumCookieMapper
import app.session.OnceSessionReader
import app.sso.UcidProvider
import com.ixlelia.lhgroupapp.ui.feedback.FeedbackOptionalParameters
import flight.activation.ActivationStateResolver
import app.refx.session.RefXSessionParametersStore

class DefaultFeedbackOptionalParametersProvider(
    private val refXSessionParametersStore: RefXSessionParametersStore,
    private val getOnceSessionIdInteractor: OnceSessionReader,
    private val boundOptionalFeedbackInteractor: BoundsSummaryProvider,
    private val ucidProvider: UcidProvider,
    private val getQuantumDataParametersInteractor: QuantumCookieMapper,
    private val akamaiErrorOptionalParametersInteractor: AkamaiErrorHeaders,
    private val aldeLixUserStateInteractor: ActivationStateResolver,
    private val hashValueDigest: Sha256Hasher,
) : FeedbackOptionalParametersProvider {

    /**
     * A null id becomes "" through orEmpty, and takeIf then drops it, so the map gets no
     * ONCE_sessionId key for a null or empty id.
     */
    private fun getOnceSessionIdParameters(): Map<String, String> = getOnceSessionIdInteractor
        .readSessionId()
        .orEmpty()
        .takeIf { it.isNotEmpty() }
        ?.let { mapOf(FeedbackParameterKey.OnceSessionId.keyName to it) }
        .orEmpty()

    private fun getEarlyAccessParameters(): Map<String, String> {
        // This is true only for the Active state, and every other state gives "false", so
        // EarlyAccess is present in every result.
        val isAldeLixUser =
            aldeLixUserStateInteractor.resolveState() == ActivationStateResolver.ActivationState.Active
        val earlyAccessMap = mapOf("EarlyAccess" to isAldeLixUser.toString())
        return earlyAccessMap
    }

    private fun getRefXParameters(): Map<String, String> {
        val params = refXSessionParametersStore.getSession()
        // Both RefX keys are always present, even when the stored session values are empty
        // strings.
        return mapOf(
            FeedbackParameterKey.RefXSessionId.keyName to params.sessionId,
            FeedbackParameterKey.RefXStartTime.keyName to params.startTime
        )
    }

    private fun getUCIDParameters(): Map<String, String> {
        val ucid = getUCID()
        // For an empty UCID this returns an empty map and the hasher is never called, so only real
        // ids are hashed.
        return ucid
            .takeIf { it.isNotEmpty() }
            ?.let { mapOf(FeedbackParameterKey.UCID.keyName to hashUcid(it)) }
            .orEmpty()
    }

    private fun getUCID(): String = ucidProvider.getUcid().value

    private fun hashUcid(ucid: String): String = hashValueDigest.hashString(ucid)

    override fun getOptionalParameters(): FeedbackOptionalParameters {
        val refXParameters = getRefXParameters()
        val onceSessionIdParameters = getOnceSessionIdParameters()
        val ucidParameters = getUCIDParameters()
        val earlyAccessParameters = getEarlyAccessParameters()
        val quantumParameters = getQuantumDataParametersInteractor.buildCookies()
        val akamaiParameters = akamaiErrorOptionalParametersInteractor.getAkamaiErrorFields()
        // Map `+` lets the right-hand map win on duplicate keys, so a key in the bounds summary
        // overrides the same key from Akamai, which overrides EarlyAccess, and so on back to RefX.
        // Changing this order changes which value survives a clash.
        return (
            refXParameters +
                ucidParameters +
                onceSessionIdParameters +
                quantumParameters +
                earlyAccessParameters +
                akamaiParameters +
                boundOptionalFeedbackInteractor.getBoundsSummary()
            ).run { FeedbackOptionalParameters(this) }
    }
}
