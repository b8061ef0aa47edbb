package app.rotations.compose

import androidx.compose.runtime.Composable
import app.flightstatus3.CysaTixSearchUiModel

/** The live aircraft tracking item under the name the rotations screen calls. */
@Composable
fun CysaTixSearchButton(uiModel: CysaTixSearchUiModel, onClick: () -> Unit) = LiveAircraftTrackingItem(uiModel, onClick)
