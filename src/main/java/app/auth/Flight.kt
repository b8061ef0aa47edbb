package app.auth

import app.res.ResourceIds

/**
 * Default destination of the PNR login screen: the main graph, the same default AppNavigator uses.
 */
object Flight {
    val defaultDestination: Int
        get() = ResourceIds.mainGraph
}
