/*
 * Screen state for the rotations view: it starts loading with no models, and since every field is
 * val, changes are made through copy().
 */
package rotations.hilt

import app.flightstatus3.CysaTixSearchUiModel
import app.rotations.ui.RotationsUiModel

data class State(
    val isLoading: Boolean = true,
    val isPullToRefreshRefreshing: Boolean = false,
    val isError: Boolean = false,
    val cysaTixSearchUiModel: CysaTixSearchUiModel? = null,
    val rotationsUiModel: RotationsUiModel? = null,
    val wasSdkInitialized: Boolean = false,
)
