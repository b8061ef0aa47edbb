/*
 * Defines a fixed catalogue of error descriptions. Each entry pairs an errorCode and a messageId
 * with the text fields platform, type, elementName, title, category, action and label. Every entry
 * except AircraftTrackingGenericError is a data object, so each is one shared instance, and a when
 * over the sealed type can list them all. AircraftTrackingGenericError is built per use because
 * its elementName depends on a constructor argument. Nothing here changes after construction and
 * there are no methods, so callers only read fields. Within a feature group, several entries often
 * share a messageId, and errorCode, title and label are what keep them apart.
 */
package app.tracking

import app.res.ResourceIds

/**
 * All nine properties are fixed by the constructor. Outside EmptyError, every entry uses platform
 * "groupapp", category "error" and action "view", and type is either "processing" or "validation".
 * Most labels take the form "<kind> error | <detail>", for example "input validation error | first
 * name empty" for type "validation". Because the class is sealed, a when over ErrorDescriptor with
 * no else branch must name each entry, so adding an entry forces those whens to be updated.
 */
sealed class ErrorDescriptor(
    val errorCode: String,
    val messageId: Int,
    val platform: String,
    val type: String,
    val elementName: String,
    val title: String,
    val category: String,
    val action: String,
    val label: String
) {
    /**
     * Every text field is empty and messageId is -1, so unlike every other entry it also leaves
     * platform, category and action unset.
     */
    data object EmptyError : ErrorDescriptor(
        errorCode = "",
        messageId = -1,
        platform = "",
        type = "",
        elementName = "",
        title = "",
        category = "",
        action = "",
        label = ""
    )
    /**
     * Pairs messageId -1 with full reporting text. It is the only "processing" entry with -1; the
     * others with -1 are EmptyError and the four Pnr input checks further down.
     */
    data object MessageCenterLoadingError : ErrorDescriptor(
        errorCode = "MessageCenterLoadingError",
        messageId = -1,
        platform = "groupapp",
        type = "processing",
        elementName = "",
        title = "view message center retrieval error",
        category = "error",
        action = "view",
        label = "processing error | messages not retrievable online"
    )

    /**
     * The four Pnr entries about the booking lookup itself name "proceed button" in elementName.
     * The Pnr input checks below instead name the text field that failed.
     */
    data object PnrBookingNotFound : ErrorDescriptor(
        errorCode = "PnrBookingNotFound",
        messageId = ResourceIds.bookingNotFoundMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "proceed button",
        title = "view invalid credentials error",
        category = "error",
        action = "view",
        label = "processing error | invalid credentials"
    )

    /**
     * errorCode reads "PnrBookingAlreadyLoggedIn", while the data object's generated toString
     * returns "PnrBookingAlreadyLogIn", so the two strings cannot be used interchangeably. It is
     * the only proceed-button Pnr entry typed "validation".
     */
    data object PnrBookingAlreadyLogIn : ErrorDescriptor(
        errorCode = "PnrBookingAlreadyLoggedIn",
        messageId = ResourceIds.credentialsExistMessage,
        platform = "groupapp",
        type = "validation",
        elementName = "proceed button",
        title = "credentials exists",
        category = "error",
        action = "view",
        label = "input validation error | credentials exists"
    )

    /**
     * Shares the label "processing error | pnr retrieval failure" with PnrCancelledError, so only
     * errorCode and title separate the two in the reported text. Their messageIds differ, so the
     * user sees different messages.
     */
    data object PnrProcessingError : ErrorDescriptor(
        errorCode = "PnrProcessingError",
        messageId = ResourceIds.pnrProcessingErrorMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "proceed button",
        title = "view pnr retrieval error",
        category = "error",
        action = "view",
        label = "processing error | pnr retrieval failure"
    )

    /**
     * errorCode is "PnrBookingCancelled", and the object name appears in none of the fields.
     * Renaming the object therefore leaves every string it carries unchanged.
     */
    data object PnrCancelledError : ErrorDescriptor(
        errorCode = "PnrBookingCancelled",
        messageId = ResourceIds.bookingCancelledMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "proceed button",
        title = "view pnr retrieval cancelled error",
        category = "error",
        action = "view",
        label = "processing error | pnr retrieval failure"
    )

    /**
     * This entry and the next three input checks carry messageId -1 and point elementName at the
     * single field that failed. For example, both the empty and the malformed booking reference
     * use "booking reference text field".
     */
    data object PnrEmptyBookingRef : ErrorDescriptor(
        errorCode = "PnrEmptyBookingRef",
        messageId = -1,
        platform = "groupapp",
        type = "validation",
        elementName = "booking reference text field",
        title = "view booking reference empty error",
        category = "error",
        action = "view",
        label = "input validation error | booking reference empty"
    )

    /**
     * Matches PnrEmptyBookingRef in type, messageId and elementName. Only errorCode, title and
     * label tell an empty reference from a badly formatted one.
     */
    data object PnrInvalidBookingRefFormat : ErrorDescriptor(
        errorCode = "PnrInvalidBookingRefFormat",
        messageId = -1,
        platform = "groupapp",
        type = "validation",
        elementName = "booking reference text field",
        title = "view booking reference format error",
        category = "error",
        action = "view",
        label = "input validation error | booking reference format"
    )

    /**
     * The first-name and last-name checks are symmetric: each names its own field in elementName,
     * title and label, and both use type "validation".
     */
    data object PnrEmptyFirstName : ErrorDescriptor(
        errorCode = "PnrEmptyFirstName",
        messageId = -1,
        platform = "groupapp",
        type = "validation",
        elementName = "first name text field",
        title = "view first name empty error",
        category = "error",
        action = "view",
        label = "input validation error | first name empty"
    )

    /**
     * Same shape as PnrEmptyFirstName, with every field switched to the last name.
     */
    data object PnrEmptyLastName : ErrorDescriptor(
        errorCode = "PnrEmptyLastName",
        messageId = -1,
        platform = "groupapp",
        type = "validation",
        elementName = "last name text field",
        title = "view last name empty error",
        category = "error",
        action = "view",
        label = "input validation error | last name empty"
    )

    /**
     * Both search-button entries use "no flights found" in title and label. The "user error" and
     * "system error" suffixes and their separate messageIds distinguish an empty result from a
     * failed search.
     */
    data object FlightStatusNoFlightsFound : ErrorDescriptor(
        errorCode = "FlightStatusNoFlightsFound",
        messageId = ResourceIds.noFlightsFoundMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "search button",
        title = "view no flights found user error",
        category = "error",
        action = "view",
        label = "processing error | no flights found user error"
    )

    /**
     * The title reads "view no flights found system error" while errorCode is
     * "FlightStatusProcessingError", so the code and the title describe this one entry in
     * different words.
     */
    data object FlightStatusProcessingError : ErrorDescriptor(
        errorCode = "FlightStatusProcessingError",
        messageId = ResourceIds.flightStatusProcessingErrorMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "search button",
        title = "view no flights found system error",
        category = "error",
        action = "view",
        label = "processing error | no flights found system error"
    )

    /**
     * The two flight-status input checks are the only FlightStatus entries typed "validation".
     * Each names its input field rather than the search button. Unlike the Pnr input checks, they
     * carry a ResourceIds message.
     */
    data object FlightStatusEmptyFlightNumber : ErrorDescriptor(
        errorCode = "FlightStatusEmptyFlightNumber",
        messageId = ResourceIds.emptyFlightNumberMessage,
        platform = "groupapp",
        type = "validation",
        elementName = "flight number input field",
        title = "view flight number message error",
        category = "error",
        action = "view",
        label = "input validation error | flight number empty"
    )

    data object FlightStatusBadAirportCode : ErrorDescriptor(
        errorCode = "FlightStatusBadAirportCode",
        messageId = ResourceIds.badAirportCodeMessage,
        platform = "groupapp",
        type = "validation",
        elementName = "airport input field",
        title = "view bad airport error",
        category = "error",
        action = "view",
        label = "input validation error | bad airport"
    )

    /**
     * The three DorvoMex entries report "AirportMaps..." codes. They share messageId and
     * elementName, so the user sees the same message for each, and only errorCode, title and label
     * tell them apart.
     */
    data object DorvoMexGenericError : ErrorDescriptor(
        errorCode = "AirportMapsGenericError",
        messageId = ResourceIds.airportMapsErrorMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "airport maps button transfer",
        title = "view airport maps generic error",
        category = "error",
        action = "view",
        label = "processing error | generic airport maps error"
    )

    data object DorvoMexAirportListError : ErrorDescriptor(
        errorCode = "AirportMapsAirportListError",
        messageId = ResourceIds.airportMapsErrorMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "airport maps button transfer",
        title = "view airport maps airport list error",
        category = "error",
        action = "view",
        label = "error | airport list airport maps error"
    )

    data object DorvoMexAirportMissingError : ErrorDescriptor(
        errorCode = "AirportMapsAirportMissingError",
        messageId = ResourceIds.airportMapsErrorMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "airport maps button transfer",
        title = "view airport maps airport missing error",
        category = "error",
        action = "view",
        label = "processing error | airport missing airport maps error"
    )

    /**
     * networkErrorMessage is also used by CheckinWindowClosed, CheckinNetworkError and
     * CheckinProcessingError. Changing that resource changes what the user sees in all four cases.
     */
    data object WebviewProcessingError : ErrorDescriptor(
        errorCode = "WebviewProcessingError",
        messageId = ResourceIds.networkErrorMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "",
        title = "view no network error",
        category = "error",
        action = "view",
        label = "processing error | no network connection"
    )

    /**
     * errorCode "NoLongerSupportedError" and the "old app version" title and label share no words
     * with the object name. The name EndpointGoneError appears in none of the fields.
     */
    data object EndpointGoneError : ErrorDescriptor(
        errorCode = "NoLongerSupportedError",
        messageId = ResourceIds.oldAppVersionMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "",
        title = "view old app version error",
        category = "error",
        action = "view",
        label = "processing error | old app version"
    )

    /**
     * The object name does not say which check failed. errorCode "BravoLioReportEmptyPax" and the
     * label both identify it as an empty pax selection, and elementName points at the pax
     * selection checkbox.
     */
    data object BravoLioInputValidation : ErrorDescriptor(
        errorCode = "BravoLioReportEmptyPax",
        messageId = ResourceIds.paxSelectionEmptyMessage,
        platform = "groupapp",
        type = "validation",
        elementName = "pax selection checkbox",
        title = "Please check the selected items",
        category = "error",
        action = "view",
        label = "input validation error | pax selection empty"
    )

    /**
     * Both AddToWallet entries share renneLioErrorMessage. The user sees one message whether the
     * rennelio data is missing or invalid, and errorCode records which case happened.
     */
    data object AddToWalletNotFoundRenneLio : ErrorDescriptor(
        errorCode = "AddToWalletNotFoundRenneLio",
        messageId = ResourceIds.renneLioErrorMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "add to wallet button",
        title = "view rennelio data not found error",
        category = "error",
        action = "view",
        label = "processing error | rennelio data not found"
    )

    data object AddToWalletInvalidRenneLio : ErrorDescriptor(
        errorCode = "AddToWalletInvalidRenneLio",
        messageId = ResourceIds.renneLioErrorMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "add to wallet button",
        title = "view rennelio data invalid error",
        category = "error",
        action = "view",
        label = "processing error | rennelio data invalid"
    )

    /**
     * Each of the three calendar entries has its own messageId, unlike the shared-message groups
     * around them, and all name the "add to calendar button". Here errorCode adds "Editable" to
     * what the object name says.
     */
    data object AddToCalendarNoCalendarsError : ErrorDescriptor(
        errorCode = "AddToCalendarNoEditableCalendarsError",
        messageId = ResourceIds.noEditableCalendarMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "add to calendar button",
        title = "view no editable calendar error",
        category = "error",
        action = "view",
        label = "processing error | no editable calendar"
    )

    data object AddToCalendarAccessDeniedError : ErrorDescriptor(
        errorCode = "AddToCalendarAccessDeniedError",
        messageId = ResourceIds.calendarAccessDeniedMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "add to calendar button",
        title = "view calendar access permission error",
        category = "error",
        action = "view",
        label = "processing error | calendar access permission"
    )

    data object AddToCalendarOtherError : ErrorDescriptor(
        errorCode = "AddToCalendarOtherError",
        messageId = ResourceIds.addToCalendarOtherErrorMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "add to calendar button",
        title = "view add to calendar other error",
        category = "error",
        action = "view",
        label = "processing error | add to calendar other error"
    )

    /**
     * All eight check-in entries name "check in card cta" and spell errorCode "CheckIn..." with a
     * capital I, unlike the object names. Their messageIds form two shared sets and two single
     * ones. networkErrorMessage covers this entry, CheckinNetworkError and CheckinProcessingError.
     * checkInFailedMessage covers the invalid-URL, empty-URL and data-mismatch entries.
     * Not-possible and Akamai each have their own message.
     */
    data object CheckinWindowClosed : ErrorDescriptor(
        errorCode = "CheckInWindowClosed",
        messageId = ResourceIds.networkErrorMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "check in card cta",
        title = "view check in window closed error",
        category = "error",
        action = "view",
        label = "processing error | check in window closed"
    )

    data object CheckinNotPossibleError : ErrorDescriptor(
        errorCode = "CheckInNotPossible",
        messageId = ResourceIds.checkInNotPossibleMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "check in card cta",
        title = "view check in not possible error",
        category = "error",
        action = "view",
        label = "processing error | check in not possible"
    )

    /**
     * errorCode ends in "Issue" rather than "Error", as does CheckinNetworkError's
     * "CheckInNetworkIssue". Anything that groups codes by that suffix splits the check-in
     * entries.
     */
    data object CheckinAkamaiError : ErrorDescriptor(
        errorCode = "CheckInAkamaiIssue",
        messageId = ResourceIds.checkInAkamaiErrorMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "check in card cta",
        title = "view akamai check in error",
        category = "error",
        action = "view",
        label = "processing error | akamai error during check in"
    )

    data object CheckinNetworkError : ErrorDescriptor(
        errorCode = "CheckInNetworkIssue",
        messageId = ResourceIds.networkErrorMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "check in card cta",
        title = "view no network check in error",
        category = "error",
        action = "view",
        label = "processing error | no network connection check in"
    )

    /**
     * The invalid-URL, empty-URL and data-mismatch entries share checkInFailedMessage. The user
     * sees one message for all three, and errorCode, title and label record which case occurred.
     */
    data object CheckinInvalidUrlError : ErrorDescriptor(
        errorCode = "CheckInInvalidUrl",
        messageId = ResourceIds.checkInFailedMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "check in card cta",
        title = "view check in invalid url error",
        category = "error",
        action = "view",
        label = "processing error | check in invalid url"
    )

    data object CheckinEmptyUrlError : ErrorDescriptor(
        errorCode = "CheckInEmptyUrl",
        messageId = ResourceIds.checkInFailedMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "check in card cta",
        title = "view check in empty url error",
        category = "error",
        action = "view",
        label = "processing error | check in empty url"
    )

    data object CheckinDataMismatchError : ErrorDescriptor(
        errorCode = "CheckInDataMismatch",
        messageId = ResourceIds.checkInFailedMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "check in card cta",
        title = "view check in data mismatch error",
        category = "error",
        action = "view",
        label = "processing error | check in data mismatch"
    )

    /**
     * The user sees the same message here as for CheckinNetworkError and CheckinWindowClosed. Only
     * errorCode, title and label differ.
     */
    data object CheckinProcessingError : ErrorDescriptor(
        errorCode = "CheckInProcessingError",
        messageId = ResourceIds.networkErrorMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "check in card cta",
        title = "view generic check in error",
        category = "error",
        action = "view",
        label = "processing error | generic check in error"
    )

    /**
     * A data object cannot take a constructor argument, so this is a class: elementName appends
     * source, and source "map" gives "aircraft tracking button map". Each construction makes a new
     * instance, and ErrorDescriptor does not override equals, so two instances with the same
     * source are not equal and must be matched with an is-check. source affects only elementName;
     * errorCode, title and label are the same for every source.
     */
    class AircraftTrackingGenericError(source: String) : ErrorDescriptor(
        errorCode = "AircraftTrackingGenericError",
        messageId = ResourceIds.aircraftTrackingErrorMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "aircraft tracking button $source",
        title = "view aircraft tracking generic error",
        category = "error",
        action = "view",
        label = "processing error | generic aircraft tracking error"
    )

    /* Errors the tracker reports under these names; each carries the generic error message. */
    data object ScreenLoadError : ErrorDescriptor(
        errorCode = "ScreenLoadError",
        messageId = ResourceIds.genericErrorMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "",
        title = "view screen load error",
        category = "error",
        action = "view",
        label = "processing error | screen load error"
    )
    /**
     * The entries in this group differ only in errorCode, title and label, and mostly follow one
     * pattern. For example, ReloadError gives title "view reload error" and label "processing
     * error | reload error".
     */
    data object ReloadError : ErrorDescriptor(
        errorCode = "ReloadError",
        messageId = ResourceIds.genericErrorMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "",
        title = "view reload error",
        category = "error",
        action = "view",
        label = "processing error | reload error"
    )
    /**
     * Breaks the naming pattern: errorCode "RetryClickError" becomes "retry" in title and label,
     * so the title cannot be rebuilt mechanically from errorCode.
     */
    data object RetryClickError : ErrorDescriptor(
        errorCode = "RetryClickError",
        messageId = ResourceIds.genericErrorMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "",
        title = "view retry error",
        category = "error",
        action = "view",
        label = "processing error | retry error"
    )
    /**
     * Like every entry in this group, it leaves elementName empty, unlike the feature entries
     * above that name a button or field.
     */
    data object CopyError : ErrorDescriptor(
        errorCode = "CopyError",
        messageId = ResourceIds.genericErrorMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "",
        title = "view copy error",
        category = "error",
        action = "view",
        label = "processing error | copy error"
    )
    data object PasteError : ErrorDescriptor(
        errorCode = "PasteError",
        messageId = ResourceIds.genericErrorMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "",
        title = "view paste error",
        category = "error",
        action = "view",
        label = "processing error | paste error"
    )
    /**
     * InfoDismissError and ScreenDismissError differ only in the word before "dismiss" in each
     * text field, and they share one message.
     */
    data object InfoDismissError : ErrorDescriptor(
        errorCode = "InfoDismissError",
        messageId = ResourceIds.genericErrorMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "",
        title = "view info dismiss error",
        category = "error",
        action = "view",
        label = "processing error | info dismiss error"
    )
    data object ScreenDismissError : ErrorDescriptor(
        errorCode = "ScreenDismissError",
        messageId = ResourceIds.genericErrorMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "",
        title = "view screen dismiss error",
        category = "error",
        action = "view",
        label = "processing error | screen dismiss error"
    )
    /**
     * LoadingError, ScreenLoadError and MessageCenterLoadingError are three separate entries with
     * distinct errorCodes. Only the first two use genericErrorMessage.
     */
    data object LoadingError : ErrorDescriptor(
        errorCode = "LoadingError",
        messageId = ResourceIds.genericErrorMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "",
        title = "view loading error",
        category = "error",
        action = "view",
        label = "processing error | loading error"
    )
    /**
     * errorCode "SyncError" expands to "synchronization" in title and label, the second break in
     * this group's naming pattern.
     */
    data object SyncError : ErrorDescriptor(
        errorCode = "SyncError",
        messageId = ResourceIds.genericErrorMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "",
        title = "view synchronization error",
        category = "error",
        action = "view",
        label = "processing error | synchronization error"
    )
    /**
     * Upload and download failures use genericErrorMessage like the rest of this group, so neither
     * shows the user a transfer-specific message.
     */
    data object UploadError : ErrorDescriptor(
        errorCode = "UploadError",
        messageId = ResourceIds.genericErrorMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "",
        title = "view upload error",
        category = "error",
        action = "view",
        label = "processing error | upload error"
    )
    /**
     * The last entry, and it follows the group pattern exactly: "DownloadError" gives "view
     * download error" and "processing error | download error".
     */
    data object DownloadError : ErrorDescriptor(
        errorCode = "DownloadError",
        messageId = ResourceIds.genericErrorMessage,
        platform = "groupapp",
        type = "processing",
        elementName = "",
        title = "view download error",
        category = "error",
        action = "view",
        label = "processing error | download error"
    )
}
