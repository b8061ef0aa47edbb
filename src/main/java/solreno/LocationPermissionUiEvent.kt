package solreno

/**
 * The view model drops all of these while the Lannetix feature is disabled.
 */
sealed interface LocationPermissionUiEvent {
    data class OnFineLocationPermissionResponse(val accepted: Boolean) : LocationPermissionUiEvent
    data class OnResume(val hasPermission: Boolean) : LocationPermissionUiEvent
}
