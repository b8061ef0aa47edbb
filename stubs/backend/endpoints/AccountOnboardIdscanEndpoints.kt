// Part of the backend stand-in (see stubs/backend/BackendServer.kt): the endpoints of the
// AccountOnboardIdscan group's jobs, each answer computed from the request and this file's own data.
// Accounts: the profiles below, each with the refresh token a past login left the app. Access tokens are
// issued here and live until the account logs out.
// - GET .../oneid/authorize (the browser's visit of the app's AppAuth authorization request: client_id, redirect_uri,
//   response_type=code, scope, state, code_challenge): no login page is served; the account is the one named by
//   login_hint (its uid), as if it had logged in there: a redirect (302) to redirect_uri with a one-time code and the
//   state; without a known login_hint the redirect carries error=login_required; 400 without client and redirect_uri;
// - POST .../ac/token (form grant_type=refresh_token, refresh_token, client_id): a new access token and
//   a rotated refresh token (auth.api.RefreshTokenApi); 401 invalid_grant for an unknown or spent one (the
//   refusal app.oneid.auth's ErrorMapper and OneIdTokenRefresher handle); 400 invalid_grant for one a logout revoked;
//   (form grant_type=authorization_code, code, redirect_uri, code_verifier, client_id: AppAuth's token request after
//   the browser's redirect, login.profile.ProfileAuthViewModel): the tokens as for a refresh, with the code's scope and
//   an SSO token (UdhSsoToken), when the code is one the authorisation answer handed out for that client and
//   redirect_uri and the verifier matches its code_challenge; the code is spent; else 400 invalid_grant. AppAuth takes
//   only an https token endpoint: BackendServer.httpsUrl serves these endpoints over TLS;
// - GET pis/v1/profile/info (Authorization: the access token, bare or as "Bearer"/"DPop" <token>): that account's profile
//   (profile.ProfileDataApi); 401 without a valid token;
// - POST /oauth2/udh/token (Authorization: "Bearer <access token>"): an SSO token for the session,
//   valid as long as its access token (auth.api.UdhTokenApi); 401 without a valid token;
// - POST .../token/exchange, POST .../logout (Bearer token; logout needs an Origin): 204 (the exchange sets
//   the STAT cookie: the access token, for the stand-in's host), logout
//   revokes every token of the account (app.tokenexchange.TokenExchangeApi, account.logout.LogoutApi);
// - GET pis/v1/dsc/wallet/google/ (header STAT = the session's access token): the account's service
//   card as a wallet pass token (app.servicecard.ServiceCardService), an unsigned JWT of its data;
// - GET pis/v1/dsc/image?width= (header STAT): the account's service card as a JPEG that wide, its number and name on it.
// Onboard Wi-Fi portal (lorvato.integration.FlightDataService / AcService, the aircraft's server reached
// once the device is on its network): aircraft in cruise with internet available, each answering under its own path
// (the one at the root captcha off, the one under aircraft/D-AIMC captcha on), every answer that aircraft's:
// - GET .../fapi/flightdata: weight on wheels false, internet available;
// - GET .../ac/device/info: "new" until the device has connected there, then "transparent" (connected: a POST
//   .../ac/device/connect under that aircraft's path among this server's earlier requests);
// - GET .../ac/captcha/enabled: the aircraft's; GET .../ac/captcha/sequence: its captcha's images and key, 404 without one;
// - POST .../ac/device/connect: 204, the device is connected;
// - GET .../tpl/session_exists.json: a session exists once the device has connected there.
// Onboard menus (the menu files the app downloads for a flight): GET onboard/menus/{flight}.pdf, a one-page PDF.
// ID verification journeys (app.entry.model.IdScanApi under idscanenterprisesvc/): one enterprise user and the
// journeys its document uploads opened, each with the scanned document's number and birth date:
// - POST idscanenterprisesvc/token (form username, password, grant_type=password): an access token; 400 invalid_grant;
// - GET idscanenterprisesvc/journeydefinition/getall?channelType= (Authorization: the token): the definitions offered on
//   that channel (one for "mobile"); 401;
// - POST idscanenterprisesvc/journey/upload (Authorization: the token; InputImages): the front side's image opens the
//   journey of the document on it, told by the image's format (the stand-in reads no text): an ID-1 card, the identity
//   card's, BACKSIDE next; an ID-3 passport page, the passport's, LIVENESS next; the back side (personalEntryId: that
//   journey) must show the same format: LIVENESS next, else BACKSIDE:SECONDSCAN; any other: FRONTSIDE:SECONDSCAN;
// - GET idscanenterprisesvc/journey/get/?journeyid= (Authorization: the token): the journey and its steps; 401, 404;
// - POST idscanenterprisesvc/journey/liveness/ (Authorization: the token; multipart JourneyId, FinalResult, checks): the
//   journey's entry after its liveness step: passed -> NFC next, with the document's access data for the chip read
//   (NfcService Ozone) and COMPLETE as the step after it; failed -> LIVENESS:SECONDSCAN once, then NONE, the journey
//   finished for review ("Refer"); a SelfiePhoto upload of an open journey (the liveness face-match image, a landscape
//   frame) adds its SELFIE step;
// - POST idscanenterprisesvc/ozone (X-Ozone-Authorization "<journeyId>:<token>", the chip's data): 204 and an NFC step
//   "Passed" when the chip's document number and birth date are the journey's document's, else 422 and "Failed";
// - POST idscanenterprisesvc/nfc/skip (Authorization: the token; journeyId, reason): 204 and an NFC step "Skipped".
// Vaccination certificates: POST .../certificates/decode {"rawDcc"}: the certificate issued under that QR
// code content (the certificates below), VALID until its expiry, INVALID/EXPIRED after it; a code with the
// certificate prefix that no issuer here signed: INVALID/INVALID_ISSUER; any other text: 422.
// Server-driven pages (app.profile.ProfileService.fetchPage): GET .../sdui/page/{pageId}: that page's definition
// built from the pages below (its title, a headline, a card of its lines, a link to each page it leads to, a divider, a
// component of a kind the app does not know, a button that closes the page); 404 for an unknown page.
package backend.endpoints

import backend.BackendRequest
import backend.BackendResponse
import backend.Endpoints
import backend.Json
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object AccountOnboardIdscanEndpoints : Endpoints {

    private class Account(
        val uid: String,
        val academicTitle: String,
        val firstName: String,
        val lastName: String,
        val dateOfBirth: String,
        val accountType: String,
        val membershipStatus: String,
        val loyaltyCardNumber: String,
        val refreshToken: String,
    )

    private val accounts = listOf(
        Account("U-100200", "Dr.", "Anna", "Berger", "1984-03-12", "ONEID_FFP", "SEN", "992003000123456", "rt-anna-berger"),
        Account("U-100201", "", "Jonas", "Keller", "1991-11-02", "ONEID_BASIC", "BASE", "", "rt-jonas-keller"),
        Account("U-100202", "", "Maria", "Rossi", "1979-06-25", "AIRLINE_ID_AND_MAM", "HON", "992003000987654", "rt-maria-rossi"),
    )

    private const val ACCESS_TOKEN_SECONDS = 1800L
    private const val REFRESH_TOKEN_SECONDS = 90L * 24 * 3600

    /** Valid refresh tokens and access tokens, each to the uid of its account. */
    private val refreshTokens = ConcurrentHashMap(accounts.associate { it.refreshToken to it.uid })
    private val accessTokens = ConcurrentHashMap<String, String>()
    /** Refresh tokens a logout revoked (their session ended at the service). */
    private val revokedRefreshTokens = ConcurrentHashMap.newKeySet<String>()

    /** The aircraft (the path its portal answers under) whose portal has a captcha, with its captcha's images. */
    private val captchaAircraft = mapOf("aircraft/D-AIMC" to listOf("captcha/D-AIMC/7.png", "captcha/D-AIMC/3.png", "captcha/D-AIMC/9.png"))

    /** Whether the device has connected on the portal of the aircraft [request] (ending in [call]'s segments) is for. */
    private fun portalDeviceConnected(request: BackendRequest, call: Int): Boolean {
        val aircraft = request.segments.dropLast(call)
        return request.earlier.any { it.method == "POST" && it.segments == aircraft + listOf("ac", "device", "connect") }
    }

    override fun handle(request: BackendRequest): BackendResponse? {
        val s = request.segments
        return when {
            request.method == "POST" && s.takeLast(2) == listOf("ac", "token") -> token(request)
            request.method == "GET" && s.takeLast(2) == listOf("oneid", "authorize") -> authorize(request)
            request.method == "GET" && s.takeLast(2) == listOf("profile", "info") -> profileInfo(request)
            request.method == "POST" && s.takeLast(3) == listOf("oauth2", "udh", "token") -> ssoToken(request)
            request.method == "POST" && s.takeLast(2) == listOf("token", "exchange") ->
                withAccount(request) { BackendResponse(204, "", headers = mapOf("Set-Cookie" to statCookie(request))) }
            request.method == "POST" && s.lastOrNull() == "logout" -> logout(request)
            request.method == "GET" && s.takeLast(3) == listOf("dsc", "wallet", "google") -> walletPass(request)
            request.method == "GET" && s.takeLast(2) == listOf("dsc", "image") -> cardImage(request)
            request.method == "GET" && s.takeLast(2) == listOf("fapi", "flightdata") -> BackendResponse(200,
                Json.obj("weightOnWheels" to "false", "internetAvailable" to "true", "internetUnavailableReason" to "0"))
            request.method == "GET" && s.takeLast(3) == listOf("ac", "device", "info") -> BackendResponse(200,
                Json.obj("status" to Json.str(if (portalDeviceConnected(request, 3)) "transparent" else "new"),
                    "status_reason" to "null", "additional_content" to "null"))
            request.method == "GET" && s.takeLast(3) == listOf("ac", "captcha", "enabled") ->
                BackendResponse(200, Json.obj("captcha_enabled" to (s.dropLast(3).joinToString("/") in captchaAircraft).toString()))
            request.method == "GET" && s.takeLast(3) == listOf("ac", "captcha", "sequence") -> captchaAircraft[s.dropLast(3).joinToString("/")]
                ?.let { images -> BackendResponse(200, Json.obj("captcha_images" to Json.arr(images.map(Json::str)),
                    "key" to Json.str("${s[s.size - 4]}-${images.size}"))) }
                ?: BackendResponse(404, Json.error("no_captcha", "Captcha is not enabled on this aircraft"))
            request.method == "POST" && s.takeLast(3) == listOf("ac", "device", "connect") -> BackendResponse(204, "")
            request.method == "GET" && s.takeLast(2) == listOf("tpl", "session_exists.json") -> portalDeviceConnected(request, 2).let {
                BackendResponse(200, Json.obj("existed_on_flight" to it.toString(), "session_exists" to it.toString())) }
            s.firstOrNull() == "idscanenterprisesvc" -> idScan(request, s.drop(1))
            request.method == "GET" && s.size == 3 && s[0] == "onboard" && s[1] == "menus" && s[2].endsWith(".pdf") ->
                BackendResponse(200, "", "application/pdf", menuPdf(s[2].removeSuffix(".pdf")))
            request.method == "POST" && s.takeLast(2) == listOf("certificates", "decode") -> decodeCertificate(request)
            request.method == "GET" && s.size >= 3 && s[s.size - 3] == "sdui" && s[s.size - 2] == "page" -> sduiPage(s.last())
            else -> null
        }
    }

    private class IdJourney(val id: String, val documentNumber: String, val birthDate: String, val expiryDate: String,
        val idCard: Boolean) {
        var livenessFailures = 0
        /** The steps so far, each as its JSON (EnterpriseJourneyStep). */
        val steps = java.util.concurrent.CopyOnWriteArrayList(listOf(step("FRONTSIDE", "Passed", null)))
    }

    private const val ID_USER = "lhg-checkin"
    private const val ID_PASSWORD = "idv-2026"
    private val idJourneys = listOf(
        IdJourney("JRN-4711", "C01X00T47", "1985-07-04", "2031-12-31", true),
        IdJourney("JRN-4712", "L898902C3", "1974-08-12", "2029-04-15", false),
    ).associateBy { it.id }
    /** The journey definitions: id, name, channel type. */
    private val journeyDefinitions = listOf(
        listOf("JD-ID-NFC", "ID document with chip", "mobile"),
        listOf("JD-ID-WEB", "ID document upload", "web"),
    )
    /** The long to short side of an ID-1 card (85.60 x 53.98 mm) and of an ID-3 passport page (125 x 88 mm). */
    private const val ID1_RATIO = 85.60 / 53.98
    private const val ID3_RATIO = 125.0 / 88.0
    private val idTokens: MutableSet<String> = ConcurrentHashMap.newKeySet()

    private fun step(type: String, result: String, reason: String?) = Json.obj(
        "Type" to Json.str(type), "HighLevelResult" to Json.str(result), "FailureReason" to Json.str(reason))

    private fun jsonField(body: String, name: String): String? =
        Regex("\"$name\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").find(body)?.groupValues?.get(1)

    /** The value of the multipart part [name] (a form field) in [body]. */
    private fun part(body: String, name: String): String? =
        Regex("name=\"$name\"[^\\r\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n([^\\r\\n]*)").find(body)?.groupValues?.get(1)

    private fun liveness(journey: IdJourney, request: BackendRequest): BackendResponse {
        val passed = (part(request.body, "FinalResult") ?: jsonField(request.body, "FinalResult"))?.trim('"') == "1"
        if (!passed) journey.livenessFailures++
        journey.steps += step("LIVENESS", if (passed) "Passed" else "Failed", if (passed) null else "Liveness check failed")
        val next = when {
            passed -> "NFC"
            journey.livenessFailures < 2 -> "LIVENESS:SECONDSCAN"
            else -> "NONE"
        }
        val data = mutableMapOf("NextRequiredAction" to if (passed) "COMPLETE" else next)
        if (passed) data += mapOf("NfcService" to "Ozone", "ExtractedFields.DocumentNumber" to journey.documentNumber,
            "ExtractedFields.BirthDate" to journey.birthDate, "ExtractedFields.ExpiryDate" to journey.expiryDate)
        return BackendResponse(200, Json.obj(
            "CurrentResult" to Json.str(if (passed) "Passed" else "Failed"),
            "EntryData" to Json.strMap(data),
            "HasError" to "false",
            "IsFinished" to (next == "NONE").toString(),
            "RequiredAction" to Json.str(next),
            "PersonEntryId" to Json.str(journey.id),
            "HighLevelResult" to Json.str(if (next == "NONE") "Refer" else "Undefined")))
    }

    /**
     * A document side's upload, the document told by the image's format (the stand-in reads no text): without an open
     * journey (personalEntryId) a front of the ID-1 card format opens the identity card's journey, BACKSIDE next, one of
     * the ID-3 passport page format the passport's, LIVENESS next; the back side of an open journey must show that
     * journey's format again: LIVENESS next, else BACKSIDE:SECONDSCAN; an image of neither format: FRONTSIDE:SECONDSCAN.
     */
    private fun upload(request: BackendRequest): BackendResponse {
        val data = Regex("\"Data\"\\s*:\\s*\"([^\"]*)\"").find(request.body)?.groupValues?.get(1)
            ?.replace("\\n", "")?.replace("\\u003d", "=")
            ?: return BackendResponse(400, Json.error("no_image", "The upload carries no image"))
        val image = javax.imageio.ImageIO.read(java.io.ByteArrayInputStream(java.util.Base64.getMimeDecoder().decode(data)))
            ?: return BackendResponse(400, Json.error("bad_image", "The image cannot be read"))
        val ratio = maxOf(image.width, image.height).toDouble() / minOf(image.width, image.height)
        val shown = idJourneys.values.firstOrNull { Math.abs(ratio - if (it.idCard) ID1_RATIO else ID3_RATIO) < 0.05 }
        val open = jsonField(request.body, "personalEntryId")?.let { idJourneys[it] }
        if (open != null && jsonField(request.body, "Name") == "SelfiePhoto") {
            open.steps += step("SELFIE", if (image.width > image.height) "Passed" else "Failed", null)
            return BackendResponse(200, Json.obj("CurrentResult" to Json.str("Passed"), "HasError" to "false",
                "IsFinished" to "false", "RequiredAction" to Json.str("LIVENESS"), "PersonEntryId" to Json.str(open.id)))
        }
        val (journey, next) = when {
            open != null -> open to if (shown == open) "LIVENESS" else "BACKSIDE:SECONDSCAN"
            shown != null -> shown to if (shown.idCard) "BACKSIDE" else "LIVENESS"
            else -> null to "FRONTSIDE:SECONDSCAN"
        }
        if (open != null) open.steps += step("BACKSIDE", if (shown == open) "Passed" else "Failed", null)
        return BackendResponse(200, Json.obj(
            "CurrentResult" to Json.str(if (next.contains("SECONDSCAN")) "Failed" else "Passed"),
            "EntryData" to Json.strMap(mapOf("NextRequiredAction" to next)),
            "HasError" to "false",
            "IsFinished" to "false",
            "RequiredAction" to Json.str(next),
            "PersonEntryId" to Json.str(journey?.id),
            "HighLevelResult" to Json.str("Undefined")))
    }

    private fun idScan(request: BackendRequest, s: List<String>): BackendResponse? {
        if (request.method == "POST" && s == listOf("token")) {
            val form = form(request.body)
            if (form["grant_type"] != "password" || form["username"] != ID_USER || form["password"] != ID_PASSWORD) {
                return BackendResponse(400, Json.obj("error" to Json.str("invalid_grant"),
                    "error_description" to Json.str("The user name or password is incorrect")))
            }
            val token = "idv-" + UUID.randomUUID()
            idTokens += token
            return BackendResponse(200, Json.obj("access_token" to Json.str(token), "token_type" to Json.str("bearer")))
        }
        val ozone = header(request, "X-Ozone-Authorization")
        val token = if (ozone != null) ozone.substringAfter(':') else header(request, "Authorization")
        if (token !in idTokens) return BackendResponse(401, Json.error("unauthorized", "No valid token"))
        if (request.method == "GET" && s == listOf("journeydefinition", "getall")) {
            return BackendResponse(200, Json.arr(journeyDefinitions.filter { it[2] == request.query["channelType"] }
                .map { Json.obj("Id" to Json.str(it[0]), "Name" to Json.str(it[1]), "ChannelType" to Json.str(it[2])) }))
        }
        if (request.method == "POST" && s == listOf("journey", "upload")) return upload(request)
        val journeyId = when {
            ozone != null -> ozone.substringBefore(':')
            request.method == "GET" -> request.query["journeyid"]
            else -> jsonField(request.body, "journeyId") ?: jsonField(request.body, "JourneyId") ?: part(request.body, "JourneyId")
        }
        val journey = idJourneys[journeyId] ?: return BackendResponse(404, Json.error("not_found", "No journey $journeyId"))
        return when {
            request.method == "GET" && s == listOf("journey", "get") -> BackendResponse(200, Json.obj(
                "JourneyId" to Json.str(journey.id), "JourneySteps" to Json.arr(journey.steps),
                "HighLevelResult" to Json.str(if (journey.steps.any { it.contains("\"Failed\"") }) "Refer" else "Passed")))
            request.method == "POST" && s == listOf("journey", "liveness") -> liveness(journey, request)
            request.method == "POST" && s == listOf("ozone") -> {
                val birth = jsonField(request.body, "BirthDate").orEmpty().replace("-", "")
                val matches = jsonField(request.body, "DocumentNumber").equals(journey.documentNumber, true) &&
                    birth.isNotEmpty() && journey.birthDate.replace("-", "").endsWith(birth)
                journey.steps += step("NFC", if (matches) "Passed" else "Failed", if (matches) null else "Chip does not match the document")
                if (matches) BackendResponse(204, "")
                else BackendResponse(422, Json.error("chip_mismatch", "The chip does not belong to the journey's document"))
            }
            request.method == "POST" && s == listOf("nfc", "skip") -> {
                journey.steps += step("NFC", "Skipped", jsonField(request.body, "reason"))
                BackendResponse(204, "")
            }
            else -> null
        }
    }

    private class Certificate(val rawDcc: String, val familyName: String, val givenName: String, val disease: String,
        val product: String, val vaccinated: String, val expiry: String)

    private val certificates = listOf(
        Certificate("HC1:NCF-DE-0001-BERGER-ANNA", "Berger", "Anna", "COVID-19",
            "Comirnaty", "2021-06-01", "2031-06-01T00:00:00Z"),
        Certificate("HC1:NCF-DE-0002-KELLER-JONAS", "Keller", "Jonas", "COVID-19",
            "Spikevax", "2021-03-15", "2022-03-15T00:00:00Z"),
    )

    private fun decodeCertificate(request: BackendRequest): BackendResponse {
        val raw = Regex("\"rawDcc\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").find(request.body)?.groupValues?.get(1)
            ?.replace("\\/", "/")?.replace("\\\\", "\\")
        if (raw == null || !raw.startsWith("HC1:")) {
            return BackendResponse(422, Json.error("not_a_certificate", "The code is not a digital COVID certificate"))
        }
        val certificate = certificates.firstOrNull { it.rawDcc == raw }
            ?: return BackendResponse(200, Json.obj(
                "person" to Json.obj("familyName" to Json.str("Unknown"), "givenName" to "null"),
                "vaccination" to "null",
                "validity" to Json.obj("status" to Json.str("INVALID"), "expiryDate" to "null",
                    "invalidityReason" to Json.str("INVALID_ISSUER"))))
        val expired = java.time.Instant.parse(certificate.expiry).isBefore(java.time.Instant.now())
        return BackendResponse(200, Json.obj(
            "person" to Json.obj("familyName" to Json.str(certificate.familyName), "givenName" to Json.str(certificate.givenName)),
            "vaccination" to Json.obj(
                "targetedDisease" to Json.obj("display" to Json.str(certificate.disease)),
                "medicinalProduct" to Json.obj("display" to Json.str(certificate.product)),
                "dateOfVaccination" to Json.str(certificate.vaccinated)),
            "validity" to Json.obj(
                "status" to Json.str(if (expired) "INVALID" else "VALID"),
                "expiryDate" to Json.str(certificate.expiry),
                "invalidityReason" to if (expired) Json.str("EXPIRED") else "null")))
    }

    private fun form(body: String): Map<String, String> =
        body.split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    /** An authorisation code handed out: the account, client, redirect URI and scope it was given for, its PKCE challenge. */
    private class AuthCode(val uid: String, val clientId: String, val redirectUri: String, val scope: String,
        val challenge: String?, val challengeMethod: String?)

    /** The codes the authorisation answer handed out and no token request has spent yet. */
    private val authCodes = ConcurrentHashMap<String, AuthCode>()

    private fun authorize(request: BackendRequest): BackendResponse {
        val q = request.query
        val redirect = q["redirect_uri"]
        if (redirect.isNullOrEmpty() || q["client_id"].isNullOrEmpty() || q["response_type"] != "code") {
            return BackendResponse(400, Json.obj("error" to Json.str("invalid_request"),
                "error_description" to Json.str("client_id, redirect_uri and response_type=code are required")))
        }
        val account = accounts.firstOrNull { it.uid == q["login_hint"] }
        val answer = if (account == null) listOf("error" to "login_required") else {
            val code = "ac-" + UUID.randomUUID()
            authCodes[code] = AuthCode(account.uid, q.getValue("client_id"), redirect, q["scope"].orEmpty(),
                q["code_challenge"], q["code_challenge_method"])
            listOf("code" to code)
        } + listOfNotNull(q["state"]?.let { "state" to it })
        val location = redirect + (if ('?' in redirect) "&" else "?") +
            answer.joinToString("&") { (k, v) -> k + "=" + java.net.URLEncoder.encode(v, "UTF-8") }
        return BackendResponse(302, "", headers = mapOf("Location" to location))
    }

    private fun token(request: BackendRequest): BackendResponse {
        val form = form(request.body)
        if (form["grant_type"] !in listOf("refresh_token", "authorization_code") || form["client_id"].isNullOrEmpty()) {
            return BackendResponse(400, Json.obj("error" to Json.str("unsupported_grant_type"),
                "error_description" to Json.str("grant_type must be refresh_token or authorization_code, with a client_id")))
        }
        if (form["grant_type"] == "authorization_code") return codeGrant(form)
        if (form["refresh_token"] in revokedRefreshTokens) {
            return BackendResponse(400, Json.obj("error" to Json.str("invalid_grant"),
                "error_description" to Json.str("The refresh token was revoked")))
        }
        val uid = form["refresh_token"]?.let { refreshTokens.remove(it) }
            ?: return BackendResponse(401, Json.obj("error" to Json.str("invalid_grant"),
                "error_description" to Json.str("Unknown or already used refresh token")))
        return tokens(uid, "openid profile", null)
    }

    /** The token request with an authorisation code: the code is spent on its first use, matching or not. */
    private fun codeGrant(form: Map<String, String>): BackendResponse {
        val code = form["code"]?.let { authCodes.remove(it) }
        val verifier = form["code_verifier"].orEmpty()
        val proof = if (code?.challengeMethod == "S256") Base64.getUrlEncoder().withoutPadding().encodeToString(
            java.security.MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII))) else verifier
        if (code == null || code.clientId != form["client_id"] || code.redirectUri != form["redirect_uri"] ||
            (code.challenge != null && code.challenge != proof)) {
            return BackendResponse(400, Json.obj("error" to Json.str("invalid_grant"),
                "error_description" to Json.str("Unknown, used or mismatched authorization code")))
        }
        return tokens(code.uid, code.scope, "sso-" + code.uid + "-" + UUID.randomUUID())
    }

    /** New access and refresh tokens for the account [uid], with [scope] and the SSO token [sso] (null on a refresh). */
    private fun tokens(uid: String, scope: String, sso: String?): BackendResponse {
        val access = "at-" + UUID.randomUUID()
        val refresh = "rt-" + UUID.randomUUID()
        accessTokens[access] = uid
        refreshTokens[refresh] = uid
        return BackendResponse(200, Json.obj(
            "access_token" to Json.str(access),
            "expires_in" to ACCESS_TOKEN_SECONDS.toString(),
            "scope" to Json.str(scope),
            "token_type" to Json.str("Bearer"),
            "refresh_token" to Json.str(refresh),
            "refresh_token_expires_in" to REFRESH_TOKEN_SECONDS.toString(),
            "UCID" to Json.str(uid),
            "UdhSsoToken" to Json.str(sso),
        ))
    }

    private fun accountOf(token: String?): Account? =
        token?.let { accessTokens[it] }?.let { uid -> accounts.firstOrNull { it.uid == uid } }

    private fun bearer(request: BackendRequest): String? =
        request.headers.entries.firstOrNull { it.key.equals("Authorization", true) }?.value
            ?.removePrefix("Bearer ")?.removePrefix("DPop ")?.trim() // the app sends the bare token, or "DPop <token>"

    private fun header(request: BackendRequest, name: String): String? =
        request.headers.entries.firstOrNull { it.key.equals(name, true) }?.value

    private fun withAccount(request: BackendRequest, answer: (Account) -> BackendResponse): BackendResponse =
        accountOf(bearer(request))?.let(answer)
            ?: BackendResponse(401, Json.error("unauthorized", "No valid access token"))

    private class SduiPage(val title: String, val headline: String, val lines: List<String>, val links: List<String>)

    private val sduiPages = mapOf(
        "membership" to SduiPage("Membership", "Your Miles & More membership",
            listOf("Collect miles on every flight", "Spend miles on upgrades"), listOf("benefits")),
        "benefits" to SduiPage("Benefits", "Your status benefits", listOf("Lounge access", "Extra baggage"), listOf("membership")),
    )

    /** The membership page's status tacho, seat choice (a check box whose value picks its condition wrapper's option),
     *  rating, profile completion, card image and Miles & More status with the card number. */
    private val sduiMembershipExtras = listOf(
        Json.obj("type" to Json.str("statusTachoV2"), "headline" to Json.obj("text" to Json.str("Senator")),
            "contentText" to Json.str("30000 status miles to keep your status"), "membershipStatus" to Json.str("SENATOR"),
            "validUntilInfoText" to Json.str("Valid until 02/2028"),
            "diagrams" to Json.arr(listOf(Json.obj("caption" to Json.str("Status miles"), "currentValue" to "70000", "maxValue" to "100000"))),
            "expandableContent" to Json.obj("headline" to Json.obj("text" to Json.str("How to keep your status")),
                "contentText" to Json.str("Fly with us and our partners"))),
        Json.obj("type" to Json.str("checkBox"), "id" to Json.str("seat"), "key" to Json.str("seat"), "isDisabled" to "false",
            "isRequired" to "false", "orientation" to Json.str("VERTICAL"), "title" to Json.str("Seat preference"),
            "items" to Json.arr(listOf(Json.obj("title" to Json.str("Window"), "value" to Json.str("window"), "currentValue" to "true"),
                Json.obj("title" to Json.str("Aisle"), "value" to Json.str("aisle"), "currentValue" to "false")))),
        Json.obj("type" to Json.str("conditionWrapper"), "id" to Json.str("seat"), "options" to Json.obj(
            "window" to Json.arr(listOf(copyText("Window seats are assigned first", "BODY"))),
            "aisle" to Json.arr(listOf(copyText("Aisle seats are assigned first", "BODY"))))),
        Json.obj("type" to Json.str("starRating"), "id" to Json.str("rating"), "key" to Json.str("rating"), "isDisabled" to "false",
            "isRequired" to "false", "starCount" to "5", "title" to Json.str("Rate your last flight"), "currentValue" to "4"),
        Json.obj("type" to Json.str("profileCompletion"), "titleIconURL" to Json.str("sdui/icon/profile.png"),
            "title" to Json.str("Complete your profile"), "contentText" to Json.str("3 of 4 steps done"),
            "textLink" to Json.str("Add your address"), "currentValue" to "3", "maxValue" to "4",
            "action" to sduiAction("sduiPage", "benefits", "sduiPageSource" to Json.obj("pageUrl" to Json.str("sdui/page/benefits"),
                "pageTitle" to Json.str("Benefits")))),
        Json.obj("type" to Json.str("image"), "url" to Json.str("sdui/image/card.png"), "contentDescription" to Json.str("Your Miles & More card")),
        Json.obj("type" to Json.str("milesAndMoreInfo"), "mamStatus" to Json.str("HON_CIRCLE"), "serviceCardNumber" to Json.str("992 000 123 456 789")),
    )

    private fun sduiAction(type: String, label: String, vararg fields: Pair<String, String>) = Json.obj("type" to Json.str(type),
        "tracking" to Json.obj("key" to Json.str(label), "category" to Json.str("sdui"), "label" to Json.str(label),
            "action" to Json.str("click")), *fields)

    private fun copyText(text: String, variant: String) = Json.obj("type" to Json.str("copyText"), "text" to Json.str(text),
        "variant" to Json.str(variant), "propertySize" to Json.str("MEDIUM"))

    private fun sduiPage(id: String): BackendResponse {
        val page = sduiPages[id] ?: return BackendResponse(404, Json.error("not_found", "No page $id"))
        val links = page.links.map { target ->
            val title = sduiPages.getValue(target).title
            Json.obj("type" to Json.str("textLink"), "text" to Json.str(title), "action" to sduiAction("sduiPage", target,
                "sduiPageSource" to Json.obj("pageUrl" to Json.str("sdui/page/$target"), "pageTitle" to Json.str(title))))
        }
        val items = listOf(copyText(page.headline, "HEADLINE"),
            Json.obj("type" to Json.str("cardItem"), "items" to Json.arr(page.lines.map { copyText(it, "BODY") }))) +
            (if (id == "membership") sduiMembershipExtras else emptyList()) + links +
            listOf(Json.obj("type" to Json.str("divider")), Json.obj("type" to Json.str("confetti"), "text" to Json.str("Hooray")),
                Json.obj("type" to Json.str("button"), "text" to Json.str("Done"), "variant" to Json.str("PRIMARY"),
                    "action" to sduiAction("close", "done")))
        return BackendResponse(200, Json.obj("title" to Json.str(page.title), "uiState" to Json.str("$id-1"), "items" to Json.arr(items)))
    }

    private fun profileInfo(request: BackendRequest): BackendResponse = withAccount(request) { a ->
        BackendResponse(200, Json.obj(
            "accountType" to Json.str(a.accountType),
            "membershipStatus" to Json.str(a.membershipStatus),
            "academicTitle" to Json.str(a.academicTitle),
            "firstName" to Json.str(a.firstName),
            "lastName" to Json.str(a.lastName),
            "uid" to Json.str(a.uid),
            "loyaltyCardNumber" to Json.str(a.loyaltyCardNumber),
            "dateOfBirth" to Json.str(a.dateOfBirth),
        ))
    }

    private fun ssoToken(request: BackendRequest): BackendResponse = withAccount(request) { a ->
        BackendResponse(200, Json.obj(
            "ssoTokenValidTo" to Json.str(java.time.Instant.now().plusSeconds(ACCESS_TOKEN_SECONDS).toString()),
            "ssoToken" to Json.str("sso-" + a.uid + "-" + UUID.randomUUID()),
        ))
    }

    /** The session's STAT cookie (its value: the access token) for the stand-in's host. */
    private fun statCookie(request: BackendRequest): String =
        "STAT=${bearer(request)}; Domain=${header(request, "Host").orEmpty().substringBefore(':')}; Path=/"

    private fun logout(request: BackendRequest): BackendResponse {
        if (header(request, "Origin").isNullOrEmpty()) {
            return BackendResponse(400, Json.error("bad_request", "Origin header missing"))
        }
        return withAccount(request) { a ->
            accessTokens.values.removeIf { it == a.uid }
            refreshTokens.filterValues { it == a.uid }.keys.forEach { revokedRefreshTokens.add(it); refreshTokens.remove(it) }
            BackendResponse(204, "")
        }
    }

    private fun walletPass(request: BackendRequest): BackendResponse {
        val account = accountOf(header(request, "STAT"))
            ?: return BackendResponse(401, Json.error("unauthorized", "No valid session"))
        if (account.loyaltyCardNumber.isEmpty()) {
            return BackendResponse(404, Json.error("no_card", "The account has no service card"))
        }
        val b64 = Base64.getUrlEncoder().withoutPadding()
        val head = b64.encodeToString(Json.obj("alg" to Json.str("none"), "typ" to Json.str("JWT")).toByteArray())
        val payload = b64.encodeToString(Json.obj(
            "typ" to Json.str("savetowallet"),
            "payload" to Json.obj(
                "cardNumber" to Json.str(account.loyaltyCardNumber),
                "name" to Json.str(listOf(account.academicTitle, account.firstName, account.lastName)
                    .filter(String::isNotEmpty).joinToString(" ")),
                "status" to Json.str(account.membershipStatus),
            ),
        ).toByteArray())
        return BackendResponse(200, Json.obj("jsonWebToken" to Json.str("$head.$payload.")))
    }

    private fun cardImage(request: BackendRequest): BackendResponse {
        val account = accountOf(header(request, "STAT"))
            ?: return BackendResponse(401, Json.error("unauthorized", "No valid session"))
        if (account.loyaltyCardNumber.isEmpty()) return BackendResponse(404, Json.error("no_card", "The account has no service card"))
        val width = request.query["width"]?.toIntOrNull()?.takeIf { it in 1..2000 }
            ?: return BackendResponse(400, Json.error("bad_width", "width must be 1..2000"))
        val image = java.awt.image.BufferedImage(width, width * 63 / 100, java.awt.image.BufferedImage.TYPE_INT_RGB)
        image.createGraphics().run {
            drawString(account.loyaltyCardNumber, 20, 40)
            drawString("${account.firstName} ${account.lastName}", 20, 70)
            dispose()
        }
        val out = java.io.ByteArrayOutputStream()
        javax.imageio.ImageIO.write(image, "jpg", out)
        return BackendResponse(200, "", "image/jpeg", out.toByteArray())
    }

    /** A one-page PDF naming the flight's menu, with its cross-reference table. */
    internal fun menuPdf(flight: String): ByteArray {
        val text = "BT /F1 18 Tf 72 720 Td (Onboard menu $flight) Tj ET"
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }
}
