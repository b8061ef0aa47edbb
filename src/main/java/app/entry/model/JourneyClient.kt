/*
 * Sends scan uploads, liveness results, data checks, Ozone requests and NFC skips to a remote
 * service through a Retrofit API, and fetches journeys and journey definitions. The Builder
 * collects base URL, credentials, timeout and pinned certificates; construction creates the API,
 * with certificate pinning and cookie handling, only when a base URL is set. Every request reads
 * its token from the shared, replaceable `credentials` property. Upload, liveness, journey and
 * definition requests first call `requestToken` when no token is stored, then send the real
 * request with the returned token. Results reach listeners asynchronously, and transport failures
 * become 9997, 9998 or 9999 through `getErrorCode`.
 */
package app.entry.model

import device.MetadataSources
import B4.BitmapEncoder
import B4.CertificateConverter
import B4.DocumentMapper
import B4.FormFieldMapper
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import com.renvovo.idscan.bento.enterprice.Credentials
import com.renvovo.idscan.bento.enterprice.data.Certificate
import com.renvovo.idscan.bento.enterprice.data.RequestDataChecks
import com.renvovo.idscan.bento.enterprice.listeners.OnGetJourneyListener
import com.renvovo.idscan.bento.enterprice.response.ResponseJourney
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.JavaNetCookieJar
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import passport.request.OzoneRequest
import passport.request.SkipNfc
import liveness2.RequestPassiveLiveness
import liveness2.ResponsePassiveLiveness
import metadata.tier.DocumentType
import network.callbacks.ListCallback
import network.callbacks.ResponseCallback

/**
 * The constructor is private, so instances come only from `Builder`. `context` is stored but no
 * member shown here reads it. `timeout` and `certificates` are read once, by `createApi` during
 * `init`.
 */
class JourneyClient private constructor(
    private val context: Context,
    val baseUrl: String?,
    credentials: Credentials?,
    val timeout: Int,
    private val loggingEnabled: Boolean,
    val certificates: List<Certificate>
) {

    /**
     * Holds the shared log tag and the stateless helpers used by both the client and its Builder.
     */
    companion object {
        /**
         * Every `log` call in every instance uses this tag, the class's simple name.
         */
        private val logTag = JourneyClient::class.java.simpleName

        /**
         * Map thrown exceptions to custom error codes
         */
        private fun getErrorCode(throwable: Throwable): Int = when (throwable) {
            is SocketTimeoutException -> 9998
            is SocketException -> 9997
            else -> {
                // Only the message text is checked here, since a host-resolution failure is not
                // matched by the branches above. For example, "Unable to resolve host api.example"
                // gives 9997, the same code as a `SocketException`, while a null message or any
                // other text gives 9999.
                val message = throwable.message
                if (message != null && message.contains("Unable to resolve host")) {
                    9997
                } else {
                    9999
                }
            }
        }

        /**
         * Normalize base url for Retrofit by adding trailing slash if missing.
         */
        private fun normalizeUrl(baseUrl: String): String =
            if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
    }

    /**
     * Messages reach Logcat only when `loggingEnabled` is true. `Builder` has no setter for it, so
     * it stays at its default of false.
     */
    private fun log(msg: String) {
        if (loggingEnabled) {
            Log.d(logTag, msg)
        }
    }

    /**
     * This is set only by `createApi`. When the client was built without a base URL, any request
     * method that reaches this field throws `UninitializedPropertyAccessException`.
     */
    private lateinit var mEnterpriseAPI: IdScanApi
    /**
     * Shared by all uploads and replaced on each `uploadDocument` call. If a new upload starts
     * before an earlier one returns, the earlier upload's callbacks go to the newer listener.
     */
    private lateinit var mOnResponseUploadListener: UploadCallback
    /**
     * Assigned in `getJourney` before any request is queued, so the retrieve and login callbacks
     * can read it. A second call replaces it for all pending journey requests.
     */
    private lateinit var mOnGetJourneyListener: OnGetJourneyListener
    /**
     * Assigned on each `getPossibleJourneyDefinitions` call and read by both the login callback
     * and the definitions callback.
     */
    private lateinit var onJourneyDefinitionCallback: ListCallback

    /**
     * Any caller can read this, but only this class replaces it. `uploadDocument`,
     * `submitLiveness` and `getJourney` overwrite it when they are given non-null credentials, and
     * that change persists for all later calls.
     */
    var credentials: Credentials? = credentials
        private set

    /**
     * With a null base URL no API is created, so the client can be built but cannot send anything.
     */
    init {
        baseUrl?.let { createApi(it, certificates) }
    }

    /**
     * Returns true only when no token is present and the username/password pair is incomplete. For
     * example, username "u", password "" and token "t" gives false, because a token alone is
     * enough.
     */
    fun isCredentialsEmpty(credentials: Credentials): Boolean {
        return (TextUtils.isEmpty(credentials.username) || TextUtils.isEmpty(credentials.password))
                && TextUtils.isEmpty(credentials.token)
    }

    /**
     * Needs a stored token and never logs in first. A null token throws before any request is
     * made.
     */
    fun skipNfc(reason: String, journeyId: String, listener: ResponseCallback<Void?>) {
        log("skipNfc -> Started")
        // This checks only for null: an empty token passes and is sent as is.
        val token = credentials?.token
            ?: throw IllegalArgumentException("80001: Invalid argument: Credentials were not provided")

        // The token is passed twice, once raw and once as a "token=" string, the same pattern
        // every authenticated call here uses.
        mEnterpriseAPI.skipNfc(token, "token=$token", SkipNfc(journeyId, reason))
            .enqueue(object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (response.isSuccessful) {
                        listener.onSuccess(null)
                    } else {
                        // The listener gets the HTTP status line message here, not the error body.
                        // The upload and liveness paths send the error body instead.
                        listener.onError(response.code(), response.message())
                        log("skipNfc -> onFailure() -> Message -> ${response.message()}")
                    }
                    log("skipNfc() -> isSuccessful() -> true")
                }

                // Transport failures such as a timeout or a dropped connection reach the listener
                // with a code from `getErrorCode` rather than an HTTP status.
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    // A null localized message becomes an empty string, so listeners never receive
                    // null text.
                    listener.onError(getErrorCode(t), t.localizedMessage ?: "")
                    log("skipNfc -> onFailure() -> Message -> ${t.localizedMessage}")
                }
            })
    }

    /**
     * Same token rule as `skipNfc`: a stored non-null token is required and no login is attempted.
     * Only one token argument is passed, with no "token=" form.
     */
    fun submitDataChecks(
        requestDataChecks: RequestDataChecks,
        listener: ResponseCallback<EntryResponse?>
    ) {
        log("submitDataChecks -> Started")
        val token = credentials?.token
            ?: throw IllegalArgumentException("80001: Invalid argument: Credentials were not provided")

        mEnterpriseAPI.uploadDataChecks(token, requestDataChecks)
            .enqueue(object : Callback<EntryResponse?> {
                override fun onResponse(
                    call: Call<EntryResponse?>,
                    response: Response<EntryResponse?>
                ) {
                    if (response.isSuccessful) {
                        // `body()` may be null on a successful empty response, which is why the
                        // listener type is nullable.
                        listener.onSuccess(response.body())
                    } else {
                        listener.onError(response.code(), response.message())
                        log("submitDataChecks -> onFailure() -> Message -> ${response.message()}")
                    }
                    log("submitDataChecks() -> isSuccessful() -> true")
                }

                override fun onFailure(call: Call<EntryResponse?>, t: Throwable) {
                    listener.onError(getErrorCode(t), t.localizedMessage ?: "")
                    log("submitDataChecks -> onFailure() -> Message -> ${t.localizedMessage}")
                }
            })
    }

    /**
     * The checks run in a fixed order: request, listener, images, then credentials. Each throws
     * `IllegalArgumentException` before any shared state changes, except for the credentials
     * overwrite just below.
     */
    fun uploadDocument(requestDocumentSend: ScanRequestBuilder?, onResponseUploadListener: UploadCallback?) {

        if (requestDocumentSend == null) {
            throw IllegalArgumentException("ERROR: RequestDocumentSend was not provided")
        }

        if (onResponseUploadListener == null) {
            throw IllegalArgumentException("ERROR: ResponseListener was not provided")
        }

        // An empty image list is rejected even though the message speaks of a bitmap.
        if (requestDocumentSend.images.isEmpty()) {
            throw IllegalArgumentException("Invalid argument: parameter bitmap is null")
        }

        // If credentials are provided in the request, assign to the client's credentials
        if (requestDocumentSend.getCredentials() != null) {
            // The request's credentials replace the client's for this call and for every later
            // one.
            credentials = requestDocumentSend.getCredentials()
        }

        // The username and password are required only when there is no usable token, because those
        // are what `loginAndUpload` sends. A null `credentials` object also enters this branch and
        // fails on the username check.
        if (credentials?.token.isNullOrEmpty()) {
            if (TextUtils.isEmpty(credentials?.username)) {
                throw IllegalArgumentException("Invalid argument: parameter userName is empty or null")
            }

            if (TextUtils.isEmpty(credentials?.password)) {
                throw IllegalArgumentException("Invalid argument: parameter password is empty or null")
            }
        }

        // The primary metadata is one-shot: its entries are added to at most one upload, then the
        // source is cleared, so the next upload omits it unless something sets it again.
        val primary = MetadataSources.primary
        val entries = primary?.getEntries()
        if (entries != null) {
            requestDocumentSend.addMetadata(entries)
            MetadataSources.primary = null
        }

        // Add secondary metadata unless its tier is the target document type
        val secondary = MetadataSources.secondary
        // Unlike the primary source, the secondary source is not cleared. It is added to every
        // upload that passes the tier check.
        val secondaryEntries = secondary?.getEntries()
        if (secondaryEntries != null && MetadataSources.secondary?.getTier() != DocumentType.TierType) { // GUESS: y4.DocumentType.TARGET is the tier whose sources report nothing (TierType)
            requestDocumentSend.addMetadata(secondaryEntries)
        }

        // The listener is stored only after validation succeeds, so a rejected call leaves the
        // previous listener in place.
        mOnResponseUploadListener = onResponseUploadListener

        // Credentials cannot be null here, because a null value would already have failed the
        // username check above. The throw only narrows the type.
        val c = credentials ?: throw IllegalArgumentException("80003: Invalid argument: Credentials empty")
        // `build()` turns the builder, with the metadata just added, into the request that is
        // sent.
        uploadWithLogin(c, requestDocumentSend.build())
    }

    private fun uploadWithLogin(credentials: Credentials, requestSend: ScanRequest) {
        log("upload -> Started")
        val token = credentials.token
        // A non-empty token is sent directly. A null or empty one goes through a login round trip
        // first.
        if (!token.isNullOrEmpty()) {
            sendUploadRequest(token, requestSend)
        } else {
            loginAndUpload(credentials, requestSend)
        }
    }

    private fun sendUploadRequest(token: String, requestSend: ScanRequest) {
        // The request URL is logged before the call is queued, and the same call object is then
        // enqueued.
        val call = mEnterpriseAPI.uploadJourney(token, "token=$token", requestSend)
        log("Upload -> link -> ${call.request().url}")
        call.enqueue(object : Callback<EntryResponse?> {
            override fun onResponse(call: Call<EntryResponse?>, response: Response<EntryResponse?>) {
                if (response.isSuccessful) {
                    log("send() -> isSuccessful() -> True")
                    mOnResponseUploadListener.onSuccess(response.body())
                } else {
                    log("send() -> isSuccessful() -> false -> Code -> ${response.code()} -> Message -> ${response.message()}")
                    // `string()` consumes the error body and is read only once. An absent body
                    // gives an empty message.
                    val msg = response.errorBody()?.string() ?: ""
                    mOnResponseUploadListener.onError(response.code(), msg)
                }
            }

            override fun onFailure(call: Call<EntryResponse?>, t: Throwable) {
                log("send -> onFailure() -> Message -> ${t.localizedMessage}")
                // The listener is read from the shared field when the callback runs, not when the
                // upload started.
                mOnResponseUploadListener.onError(getErrorCode(t), t.localizedMessage ?: "")
            }
        })
    }

    /**
     * Exchanges the username, password, area and grant type for a token, then chains
     * `sendUploadRequest` from inside the callback. The upload therefore starts only after a
     * successful login.
     */
    private fun loginAndUpload(credentials: Credentials, requestSend: ScanRequest) {
        val call = mEnterpriseAPI.requestToken(credentials.username, credentials.password, credentials.area, credentials.grantType)
        log("login -> link -> ${call.request().url}")
        call.enqueue(object : Callback<LoginResponse?> {
            override fun onResponse(call: Call<LoginResponse?>, response: Response<LoginResponse?>) {
                if (response.isSuccessful) {
                    log("Upload -> isSuccessful() -> true")
                    // A 2xx login with a missing body or a null token is reported as a failure
                    // through `handleLoginFailure`, with the 2xx code and usually an empty
                    // message.
                    val token = response.body()?.getToken()
                    if (token != null) {
                        // The new token is passed to `withToken` on the stored credentials, and
                        // the upload proceeds with the local token either way.
                        this@JourneyClient.credentials?.withToken(token)
                        log("Upload -> isSuccessful() -> true -> Token -> NotNull")
                        sendUploadRequest(token, requestSend)
                    } else {
                        handleLoginFailure(mOnResponseUploadListener, response)
                    }
                } else {
                    handleLoginFailure(mOnResponseUploadListener, response)
                }
            }

            override fun onFailure(call: Call<LoginResponse?>, t: Throwable) {
                log("login -> onFailure() -> Message -> ${t.localizedMessage}")
                mOnResponseUploadListener.onError(getErrorCode(t), t.localizedMessage ?: "")
            }
        })
    }

    /**
     * Shared by the upload and liveness login paths. It reports the response code together with
     * the raw error body text.
     */
    private fun handleLoginFailure(listener: UploadCallback, response: Response<LoginResponse?>) {
        log("login -> isSuccessful() -> false  Code -> ${response.code()}")
        // For a 2xx response with no token, `errorBody()` is null, so the message is "".
        val msg = response.errorBody()?.string() ?: ""
        listener.onError(response.code(), msg)
    }

    /**
     * `credentials` is optional. When given, it replaces the stored credentials for this call and
     * later ones. `isJsonRequest` chooses a JSON body (true) or a multipart form (false, the
     * default).
     */
    fun submitLiveness(results: LivenessResult, isJsonRequest: Boolean = false, credentials: Credentials? = null, listener: UploadCallback) {
        log("submitLiveness -> Started")
        if (credentials != null) {
            this.credentials = credentials
        }
        val token = this.credentials?.token
        // Only a non-empty stored token skips login. A null or empty token leads to
        // `loginAndSubmitLiveness`.
        if (this.credentials != null && !token.isNullOrEmpty()) {
            sendLivenessRequest(token, results, isJsonRequest, listener)
        } else {
            // Throws only when no credentials are stored at all. Credentials without a token, or
            // with an empty one, go through login first.
            val c = this.credentials ?: throw IllegalArgumentException("80001: Invalid argument: Credentials were not provided")
            loginAndSubmitLiveness(results, isJsonRequest, c, listener)
        }
    }

    /**
     * Builds one of two call shapes, then handles the response the same way for both, passing
     * `listener` directly instead of storing it in a field.
     */
    private fun sendLivenessRequest(token: String, results: LivenessResult, isJsonRequest: Boolean, listener: UploadCallback) {
        // The JSON form sends the whole `LivenessResult` object. The multipart form splits it into
        // separate parts.
        val call: Call<EntryResponse?> = if (isJsonRequest) {
            mEnterpriseAPI.submitLivenessResult(token, "token=$token", results)
        } else {
            // Multipart request - params
            val journeyId = MultipartBody.Part.createFormData("JourneyId", results.journeyId.orEmpty())
            val finalResult = results.finalResult
            val failureReason = results.failureReason
            // A null action-details value becomes an empty collection before `FormFieldMapper`
            // turns it into the form value.
            val actionDetails = FormFieldMapper.map(results.actionDetails.orEmpty())
            val checksum = MultipartBody.Part.createFormData("checksum", results.checksum)
            // Metadata comes from the tertiary source and is never cleared here. With no source,
            // an empty list is mapped.
            val multipartSources = MetadataSources.tertiary?.getEntries().orEmpty()
            val formattedMetadata = DocumentMapper.map(multipartSources)
            mEnterpriseAPI.submitLivenessMultipart(
                token, "token=$token", journeyId, finalResult, failureReason, actionDetails,
                checksum, formattedMetadata
            )
        }
        // Logged under a "login" prefix, but this is the liveness submission URL.
        log("login -> link -> ${call.request().url}")
        call.enqueue(object : Callback<EntryResponse?> {
            override fun onResponse(call: Call<EntryResponse?>, response: Response<EntryResponse?>) {
                if (response.isSuccessful) {
                    log("send() -> isSuccessful() -> True")
                    listener.onSuccess(response.body())
                } else {
                    log("send() -> isSuccessful() -> false -> Code -> ${response.code()}")
                    // Error bodies are read as text once. A missing body is reported as "".
                    val errorBody = response.errorBody()?.string() ?: ""
                    listener.onError(response.code(), errorBody)
                }
            }

            override fun onFailure(call: Call<EntryResponse?>, t: Throwable) {
                log("send -> onFailure() -> Message -> ${t.localizedMessage}")
                listener.onError(getErrorCode(t), t.localizedMessage ?: "")
            }
        })
    }

    /**
     * Same login-then-send chain as for uploads, but the listener travels as a parameter.
     * Concurrent liveness submissions therefore keep their own listeners.
     */
    private fun loginAndSubmitLiveness(results: LivenessResult, isJsonRequest: Boolean, credentials: Credentials, listener: UploadCallback) {
        val call = mEnterpriseAPI.requestToken(credentials.username, credentials.password, credentials.area, credentials.grantType)
        log("login -> link -> ${call.request().url}")
        call.enqueue(object : Callback<LoginResponse?> {
            override fun onResponse(call: Call<LoginResponse?>, response: Response<LoginResponse?>) {
                if (response.isSuccessful) {
                    log("login -> isSuccessful() -> true")
                    val token = response.body()?.getToken()
                    // A null token after a 2xx login goes to `handleLoginFailure`, and the
                    // liveness result is not sent.
                    if (token != null) {
                        this@JourneyClient.credentials?.withToken(token)
                        sendLivenessRequest(token, results, isJsonRequest, listener)
                    } else {
                        handleLoginFailure(listener, response)
                    }
                } else {
                    handleLoginFailure(listener, response)
                }
            }

            override fun onFailure(call: Call<LoginResponse?>, t: Throwable) {
                log("login -> onFailure() -> Message -> ${t.localizedMessage}")
                listener.onError(getErrorCode(t), t.localizedMessage ?: "")
            }
        })
    }

    /**
     * Requires a stored non-null token and performs no login. A null token throws immediately.
     */
    fun submitOzone(ozoneRequest: OzoneRequest, journeyId: String, listener: ResponseCallback<Void?>) {
        log("submitOzone -> Started")

        val token = credentials?.token
            ?: throw IllegalArgumentException("80001: Invalid argument: Credentials were not provided")

        // The first argument joins the journey id and the token with a colon. For example, journey
        // "J1" and token "abc" give "J1:abc". The second argument is the usual "token=" form.
        mEnterpriseAPI.uploadOzoneRequest(
            "$journeyId:$token",
            "token=$token",
            ozoneRequest
        )
            .enqueue(object : Callback<Void?> {
                override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                    if (response.isSuccessful) {
                        listener.onSuccess(null)
                    } else {
                        listener.onError(response.code(), response.message())
                        log("submitOzone -> onFailure() -> Message -> ${response.message()}")
                    }
                    log("submitOzone -> isSuccessful() -> true")
                }

                override fun onFailure(call: Call<Void?>, t: Throwable) {
                    listener.onError(getErrorCode(t), t.localizedMessage ?: "")
                    log("submitOzone -> onFailure() -> Message -> ${t.localizedMessage}")
                }
            })
    }

    /**
     * Unlike the other requests, a missing token does not throw. The method returns silently and
     * the listener is never called.
     */
    fun submitPassiveLiveness(journeyId: String, image: Bitmap, listener: ResponseCallback<EntryResponse?>) {
        log("submitPassiveLiveness -> Started")
        val token = credentials?.token ?: return

        // The bitmap is encoded through `BitmapEncoder` on the calling thread before the request
        // is queued.
        mEnterpriseAPI.performLiveness(token, "token=$token", RequestPassiveLiveness(journeyId, BitmapEncoder.encode(image)))
            .enqueue(object : Callback<ResponsePassiveLiveness?> {
                override fun onResponse(call: Call<ResponsePassiveLiveness?>, response: Response<ResponsePassiveLiveness?>) {

                    if (response.isSuccessful) {
                        // Only the `applyToWorkflow` part of the response reaches the listener. A
                        // null body gives null.
                        listener.onSuccess(response.body()?.applyToWorkflow)
                    } else {
                        listener.onError(response.code(), response.message())
                        log("submitPassiveLiveness() -> onFailure() -> Message -> ${response.message()}")
                    }
                    log("submitPassiveLiveness() -> isSuccessful() -> true")
                }

                override fun onFailure(call: Call<ResponsePassiveLiveness?>, t: Throwable) {
                    listener.onError(getErrorCode(t), t.localizedMessage ?: "")
                    log("submitPassiveLiveness -> onFailure() -> Message -> ${t.localizedMessage}")
                }

            })
    }

    /**
     * The checks run in order: stored credentials present, not empty per `isCredentialsEmpty`,
     * then a non-empty journey id. Each failure throws before the listener is stored or any
     * request is made.
     */
    fun getJourney(journeyID: String, credentials: Credentials? = null, onGetJourneyListener: OnGetJourneyListener) {

        if (credentials != null) {
            this.credentials = credentials
        }

        if (this.credentials == null) {
            throw IllegalArgumentException("80002: Invalid argument: Credentials were not provided")
        }

        // The `!!` cannot fail here, because the null case threw just above.
        if (isCredentialsEmpty(this.credentials!!)) {
            throw IllegalArgumentException("Invalid argument: Credentials provided empty")
        }

        if (TextUtils.isEmpty(journeyID)) {
            throw IllegalArgumentException("Invalid argument: parameter journeyID is empty or null")
        }

        // The listener is stored before the request is queued, because both
        // `sendRetrieveJourneyRequest` and `loginAndRetrieveJourney` read it from this field.
        mOnGetJourneyListener = onGetJourneyListener

        getJourneyWithLogin(journeyID, this.credentials!!)
    }

    /**
     * Chooses between direct retrieval and login-then-retrieve by checking whether the token is
     * non-empty.
     */
    private fun getJourneyWithLogin(journeyGUID: String, credentials: Credentials) {
        log("callGetJourney -> Started")

        val token = credentials.token
        if (!token.isNullOrEmpty()) {
            sendRetrieveJourneyRequest(token, journeyGUID)
        } else {
            loginAndRetrieveJourney(journeyGUID, credentials)
        }
    }

    /**
     * Retrieves the journey by id. Failures pass the HTTP status message, not the error body.
     */
    private fun sendRetrieveJourneyRequest(token: String, journeyGUID: String) {
        mEnterpriseAPI.getJourney(token, "token=$token", journeyGUID).enqueue(object : Callback<ResponseJourney?> {
            override fun onResponse(call: Call<ResponseJourney?>, response: Response<ResponseJourney?>) {
                if (response.isSuccessful) {
                    log("retrieve() -> isSuccessful() -> True")
                    // `body()` may be null on success, and the listener receives that null.
                    mOnGetJourneyListener.onGetJourney(response.body())
                } else {
                    log("retrieve() -> isSuccessful() -> false -> Code -> ${response.code()}")
                    // The status line message is used here, in contrast with the login failure
                    // branches below, which send the error body text.
                    val message = response.message()
                    mOnGetJourneyListener.onError(response.code(), message)
                }
            }

            override fun onFailure(call: Call<ResponseJourney?>, t: Throwable) {
                log("retrieve -> onFailure() -> Message -> ${t.localizedMessage}")
                mOnGetJourneyListener.onError(getErrorCode(t), t.localizedMessage ?: "")
            }
        })
    }

    /**
     * Handles login failures inline rather than through `handleLoginFailure`, because its listener
     * type differs, but it reports the same code and error body text.
     */
    private fun loginAndRetrieveJourney(journeyId: String, credentials: Credentials) {
        val call = mEnterpriseAPI.requestToken(credentials.username, credentials.password, credentials.area, credentials.grantType)
        call.enqueue(object : Callback<LoginResponse?> {
            override fun onResponse(call: Call<LoginResponse?>, response: Response<LoginResponse?>) {
                if (response.isSuccessful) {
                    log("login -> isSuccessful() -> true")
                    val token = response.body()?.getToken()
                    if (token != null) {
                        this@JourneyClient.credentials?.withToken(token)
                        sendRetrieveJourneyRequest(token, journeyId)
                    } else {
                        // A 2xx login without a token has no error body, so the listener receives
                        // the success code with an empty message.
                        val errBody = response.errorBody()?.string() ?: ""
                        mOnGetJourneyListener.onError(response.code(), errBody)
                    }
                } else {
                    log("login -> isSuccessful() -> false  Code -> ${response.code()}")
                    val errBody = response.errorBody()?.string() ?: ""
                    mOnGetJourneyListener.onError(response.code(), errBody)
                }
            }

            override fun onFailure(call: Call<LoginResponse?>, t: Throwable) {
                log("login -> onFailure() -> Message -> ${t.localizedMessage}")
                mOnGetJourneyListener.onError(getErrorCode(t), t.localizedMessage ?: "")
            }
        })
    }

    /**
     * Builds the HTTP stack once per client. Later changes to `credentials` do not rebuild it, but
     * changes to timeout or certificates require a new client.
     */
    private fun createApi(baseUrl: String, certificateList: List<Certificate>) {
        val cookieManager = CookieManager()
        // Accepts all cookies, so cookies set by any response are kept in memory and sent on later
        // requests through the same client.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        // Certificates are converted before pinning. A mutable copy of the list is passed, so the
        // builder's list is not handed over directly.
        val convertedCertificates = CertificateConverter.convert(certificateList.toMutableList())

        // OkHttp client with certificate pinning, timeouts and cookie handling
        val okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .certificatePinner(buildCertificatePinner(convertedCertificates))
            .readTimeout(timeout.toLong(), TimeUnit.SECONDS)
            .connectTimeout(timeout.toLong(), TimeUnit.SECONDS)
            .cookieJar(JavaNetCookieJar(cookieManager))
            .build()

        // Only fields annotated with `@Expose` are serialized or deserialized, and `Metadata`
        // values use their own type adapter. Lenient parsing accepts JSON that strict mode would
        // reject.
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(Metadata::class.java, MetadataTypeAdapter())
            .excludeFieldsWithoutExposeAnnotation()
            .setLenient()
            .create()

        // The URL is normalized again here. This is harmless, because `normalizeUrl` adds a slash
        // only when one is missing, and Retrofit requires a base URL ending in "/".
        this.mEnterpriseAPI = Retrofit.Builder()
            .baseUrl(normalizeUrl(baseUrl))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
            .create(IdScanApi::class.java)
    }

    // Builds a CertificatePinner that pins each certificate's pattern to its pin
    private fun buildCertificatePinner(certificates: List<Certificate>): CertificatePinner =
        CertificatePinner.Builder().apply {
            // Each certificate adds one hostname pattern and pin pair. An empty list builds a
            // pinner with no pins, which by OkHttp's rules checks no host.
            certificates.forEach { certificate ->
                add(certificate.hostname, certificate.sha)
            }
        }.build()


    /**
     * A non-null token, even an empty one, goes straight to the request. Otherwise stored
     * credentials trigger a login first. With no credentials at all, neither branch runs and the
     * listener is never called.
     */
    fun getPossibleJourneyDefinitions(listener: ListCallback) {
        log("getPossibleJourneyDefinitions -> Started")
        this.onJourneyDefinitionCallback = listener

        log("getPossibleJourneyDefinitions -> onJourneyDefinitionCallback -> Assigned")

        // This tests only for null, unlike the `isNullOrEmpty` checks used by the upload, liveness
        // and journey paths.
        if (this.credentials?.token != null) {
            log("getPossibleJourneyDefinitions -> Token -> Provided")
            this.requestJourneyDefinitions(credentials?.token!!)
        } else {
            // `let` runs only when credentials exist, which makes a null `credentials` a silent
            // no-op.
            this.credentials?.let {
            log("getPossibleJourneyDefinitions -> Credentials Provided")
            this.loginForJourneyDefinitions(it)
            }
        }


    }

    /**
     * Same login exchange as the other paths. On success it chains `requestJourneyDefinitions`,
     * and every outcome goes to the callback stored in `onJourneyDefinitionCallback`.
     */
    private fun loginForJourneyDefinitions(credentials: Credentials) {
        val call = mEnterpriseAPI.requestToken(credentials.username, credentials.password, credentials.area, credentials.grantType)
        log("login -> link -> ${call.request().url}")
        call.enqueue(object : Callback<LoginResponse?> {
            override fun onResponse(call: Call<LoginResponse?>, response: Response<LoginResponse?>) {
                if (response.isSuccessful) {
                    log("login -> isSuccessful() -> true")

                    val token = response.body()?.getToken()
                    if (token != null) {
                        this@JourneyClient.credentials?.withToken(token)
                        requestJourneyDefinitions(token)
                    }
                    else{
                        handleDefinitionLoginFailure(onJourneyDefinitionCallback, response)
                    }

                } else {
                    handleDefinitionLoginFailure(onJourneyDefinitionCallback, response)
                }
            }

            override fun onFailure(call: Call<LoginResponse?>, t: Throwable) {
                log("login -> onFailure() -> Message -> ${t.localizedMessage}")
                onJourneyDefinitionCallback.onError(getErrorCode(t), t.localizedMessage ?: "")
            }
        })
    }


    /**
     * Mirrors `handleLoginFailure` for the list callback type: it reports the response code and
     * the error body text, or "" when there is none.
     */
    private fun handleDefinitionLoginFailure(listener: ListCallback, response: Response<LoginResponse?>) {
        log("login -> isSuccessful() -> false  Code -> ${response.code()}")
        val errorBody = response.errorBody()?.string() ?: ""
        listener.onError(response.code(), errorBody)
    }

    /**
     * Always asks for the "mobile" definitions. Callers cannot pass a different value.
     */
    private fun requestJourneyDefinitions (token: String) {
        log("getPossibleJourneyDefinitions -> serverCallJourneyDefinitions -> Token -> Provided")
        this.mEnterpriseAPI.getJourneyDefinitions(token, "token=$token", "mobile").enqueue(object : Callback<List<Any>?> {
            override fun onResponse(call: Call<List<Any>?>, response: Response<List<Any>?>) {
                if (response.isSuccessful) {
                    log("journeys() -> isSuccessful() -> True")
                    // A successful empty body becomes an empty list, so on success the listener
                    // never receives null.
                    onJourneyDefinitionCallback.onSuccess(response.body() ?: emptyList())
                } else {
                    log("journeys() -> isSuccessful() -> false -> Code -> ${response.code()}")
                    val errBody = response.errorBody()?.string() ?: ""
                    onJourneyDefinitionCallback.onError(response.code(), errBody)
                }
            }

            override fun onFailure(call: Call<List<Any>?>, t: Throwable) {
                log("journeys -> onFailure() -> Message -> ${t.localizedMessage}")
                onJourneyDefinitionCallback.onError(getErrorCode(t), t.localizedMessage ?: "")
            }
        })
    }


    /**
     * Collects settings through chained setters and passes them to the private constructor. Unset
     * values keep the defaults below, so a Builder with no base URL produces a client with no API.
     */
    data class Builder(private val context: Context) {

        private var credentials: Credentials? = null
        /**
         * The value is in seconds and applies to both the connect and read timeouts of the HTTP
         * client.
         */
        private var timeout = 60
        private var baseUrl: String? = null
        private var certificates: List<Certificate> = emptyList()
        private var loggingEnabled: Boolean = false

        fun withBaseUrl(baseUrl: String): Builder {
            this.baseUrl = normalizeUrl(baseUrl)
            return this
        }

        fun withCredentials(credentials: Credentials): Builder {
            this.credentials = credentials
            return this
        }

        fun withTimeout(timeout: Int): Builder {
            this.timeout = timeout
            return this
        }

        fun withCertificates(certificates: List<Certificate>): Builder {
            this.certificates = certificates
            return this
        }

        /**
         * Building sets up the networking immediately through the client's `init`. Calling `build`
         * twice yields two independent clients with separate cookie stores and API instances.
         */
        fun build(): JourneyClient {

            return JourneyClient(
                context,
                baseUrl,
                credentials,
                timeout,
                loggingEnabled,
                certificates
            )
        }
    }

}
