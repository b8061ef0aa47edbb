/*
 * A plain class rather than a data class, so two instances are equal only if they are the same
 * object.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

class DividerDraneFenComponentResponse (
    val type: String
)
