package com.ixlelia.lhgroupapp.allFlights

import android.os.Bundle
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout

/** Stores under [key] whether the app bar is collapsed. */
internal fun NonDraggableAppBarLayout.saveState(key: String, state: Bundle) {
    state.putBoolean(key, scrollState == NonDraggableAppBarLayout.ScrollState2.COLLAPSED)
}

/** Collapses or expands the app bar, without animation, as stored under [key]; nothing if absent. */
internal fun NonDraggableAppBarLayout.restoreState(key: String, state: Bundle) {
    if (state.containsKey(key)) {
        setExpanded(!state.getBoolean(key), false)
    }
}
