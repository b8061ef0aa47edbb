package com.ixlelia.lhgroupapp.ui.compose.exception

/**
 * Thrown where a flavor-dependent choice meets a flavor code it has no branch for.
 */
class UnsupportedFlavorException(val flavor: String?) : IllegalStateException("Unsupported flavor: $flavor")
