/*
 * Defines the closed set of analytics events, each with a fixed title and a string-to-string
 * parameter map built once at construction. Objects cover events with no parameters or fixed
 * values, and data classes cover events whose parameters vary. Nested sealed groups share one
 * title and differ only in their map. Consumers read the title and data, and any non-string input
 * is converted to text before it enters the map.
 */
package app.analytics

/**
 * Sealed so that a when over every event kind is exhaustive; eventData is fixed at construction
 * and is exposed only through data.
 */
sealed class TrackingEvent(
    val title: String,
    private val eventData: Map<String, String>,
) {
    /**
     * Open so the grouped subclasses can override it with their constructor map; because they pass
     * that same map as eventData, both paths return the same entries.
     */
    open val data: Map<String, String> get() = eventData

    /**
     * Member extension, so a caller needs a TrackingEvent in scope as dispatch receiver; null
     * becomes "N/A", and any other string is returned unchanged.
     */
    fun String?.orNotAvailable(): String {
        return this ?: "N/A"
    }

    /**
     * The base constructor call runs before this instance exists, so with(...) borrows the
     * ResultCancel singleton only as a receiver for orNotAvailable; url = null gives url_host =
     * "N/A", and errorCode 404 gives "404".
     */
    data class WebViewErrorHandlingEvent(
        val url: String?,
        val errorCode: Int
    ) : TrackingEvent(
        title = "webview_network_error_handled",
        eventData = mapOf(
            "url_host" to with(GoToAlarmsReminders.ResultCancel) { url.orNotAvailable() },
            "error_code" to errorCode.toString()
        )
    )

    object NotificationIrregNotFound : TrackingEvent(title = "notification_irreg_not_found", eventData = emptyMap())

    /**
     * All three results share the go_to_alarms_reminders title and differ only by their result
     * value, e.g. ResultGranted carries result = granted.
     */
    sealed class GoToAlarmsReminders(
        override val data: Map<String, String>,
    ) : TrackingEvent(title = "go_to_alarms_reminders", eventData = data) {
         object ResultGranted : GoToAlarmsReminders(mapOf("result" to "granted"))
         object ResultGoToSettings : GoToAlarmsReminders(mapOf("result" to "go_to_settings"))
         object ResultCancel : GoToAlarmsReminders(mapOf("result" to "cancel"))
     }

    /**
     * One title for every outcome, with one_id_login_result set to success, cancel or error.
     */
    sealed class OneIdLogin(
        override val data: Map<String, String>,
    ) : TrackingEvent(title = "one_id_login", eventData = data) {
        object OneIdSuccess : OneIdLogin(mapOf("one_id_login_result" to "success"))
        object OneIdCancel : OneIdLogin(mapOf("one_id_login_result" to "cancel"))
        object OneIdError : OneIdLogin(mapOf("one_id_login_result" to "error"))
    }

    data class SyncTriggerEvent(val syncType: String, val trigger: String) :
        TrackingEvent(
            title = "synchronization_triggered",
            eventData = mapOf(
                "type" to syncType,
                "trigger" to trigger
            )
        )

    /**
     * A data object prints its own name from toString, unlike the plain objects elsewhere here;
     * its map stays empty.
     */
    data object SyncSelectiveRefreshEvent : TrackingEvent("sync_profile_selective", emptyMap())

    data object SyncFullRefreshEvent : TrackingEvent("sync_profile_full", emptyMap())

    data object SyncSolnoTiaEvent : TrackingEvent("sync_profile_pnr_authentication", emptyMap())

    data class OneIdAuthError(
        val flightPhase: String,
    ) :
        TrackingEvent(
            title = "one_id_auth_error",
            eventData = mapOf(
                "one_id_auth_error_trip_phase" to flightPhase
            )
        )

    /**
     * Both variants share one title and reuse that title as the map key, with the value naming the
     * cause.
     */
    sealed class MissingHtmlOrCkiEvent(
        override val data: Map<String, String>,
    ) : TrackingEvent(
        title = "missing_html_or_cki_flag_false",
        eventData = data,
    ) {
        object CkiFlagFalse : MissingHtmlOrCkiEvent(
            mapOf("missing_html_or_cki_flag_false" to "cki_flag_false")
        )

        object MissingMbp : MissingHtmlOrCkiEvent(
            mapOf("missing_html_or_cki_flag_false" to "missing_mbp")
        )
    }

    /**
     * associate turns each field's data into a key and its title into the value; an empty list
     * gives an empty map, and for a repeated key the last one wins, so [Gate("a"), Gate("b")]
     * yields la_discr_gate = b.
     */
    data class LiveActivitiesDataDiscrepancy(
        val params: List<DiscrepancyField>
    ) : TrackingEvent(
        title = "live_activities_data_discrepancy",
        eventData = params.associate { it.data to it.title }
    ) {

        // Each subclass fixes the key and passes its own string as the value, e.g. PushToken("t1")
        // gives key la_push_token and value t1.
        sealed class DiscrepancyField(
            private val key: String,
            private val value: String
        ) {
            val data: String get() = key
            val title: String get() = value

            data class PushToken(
                val token: String
            ) : DiscrepancyField("la_push_token", token)

            data class Gate(
                val discrepancy: String
            ) : DiscrepancyField("la_discr_gate", discrepancy)

            data class DepartureTime(
                val discrepancy: String
            ) : DiscrepancyField("la_discr_departure_time", discrepancy)

            data class ArrivalTime(
                val discrepancy: String
            ) : DiscrepancyField("la_discr_arrival_time", discrepancy)

            data class BoardingTime(
                val discrepancy: String
            ) : DiscrepancyField("la_discr_boarding_time", discrepancy)

            data class FlightStatus(
                val discrepancy: String
            ) : DiscrepancyField("la_discr_flight_status", discrepancy)
        }
    }

    data class LiveActivitiesStartForeground(
        val timeDiffInMinutes: String
    ) : TrackingEvent(
        title = "live_activities_start_foreground",
        eventData = mapOf(
            "foreground_time_difference" to timeDiffInMinutes // time difference is in minutes
        )
    )

    data class LiveActivitiesStartBackground(
        val timeDiffInMinutes: String
    ) : TrackingEvent(
        title = "live_activities_start_background",
        eventData = mapOf(
            "background_time_difference" to timeDiffInMinutes // time difference is in minutes
        )
    )

    /**
     * status is stored as the text "true" or "false" next to the device id.
     */
    data class LiveActivitiesStatus(
        val status: Boolean,
        val deviceInstallationId: String,
    ) : TrackingEvent(
        title = "live_activities_status",
        eventData = mapOf(
            "liveActivitiesEnabled" to status.toString(),
            "deviceId" to deviceInstallationId
        )
    )

    object LannetixDeviceRegistered : TrackingEvent(
        title = "lannetix_device_registered",
        eventData = emptyMap()
    )

    object LannetixDeviceConnected : TrackingEvent(
        title = "lannetix_device_connected",
        eventData = emptyMap()
    )

    /**
     * Tracks flight updates received through push notification payloads.
     */
    data class FlightUpdateFromNotification(
        val notificationType: String
    ) : TrackingEvent(
        title = "flight_update_from_notification_payload",
        eventData = mapOf("notification_type" to notificationType)
    )

    /**
     * Tracks when key decryption failed on the first attempt
     * but then succeeded on a retry.
     */
    data class KeyDecryptionSuccessOnRetry(
        val keyLength: Int,
        val attempt: Int
    ) : TrackingEvent(
        title = "local_db_data_recovered",
        eventData = mapOf(
            "keyLength" to keyLength.toString(),
            "attempt" to attempt.toString()
        )
    )

    /**
     * Tracks when key decryption failed initially
     * but then succeeded after an app restart.
     */
    data object KeyDecryptionRecoveredOnRestart : TrackingEvent(
        title = "key_decryption_recovered_on_restart",
        eventData = emptyMap()
    )

    companion object {
        /** [SyncSolnoTiaEvent] under the name the PNR authenticator fires it by. */
        val SyncSolnoTia: TrackingEvent get() = SyncSolnoTiaEvent
    }
}
