package popup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Whether a popup menu is open; a Compose state, so changing it recomposes the menu. */
class MenuState(expanded: Boolean) {
    var isExpanded: Boolean by mutableStateOf(expanded)
}
