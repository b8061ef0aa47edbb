/*
 * Holds only a type string, which defaults to "unknown" when not given.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class UnknownDraneFenComponentResponse(val type: String = "unknown")
