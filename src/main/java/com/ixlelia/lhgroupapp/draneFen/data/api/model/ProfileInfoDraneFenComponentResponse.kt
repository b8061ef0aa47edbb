/*
 * Holds a user's initials, name and email, plus a miles list that defaults to null.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class ProfileInfoDraneFenComponentResponse(
    val type: String,
    val initials: String,
    val name: String,
    val email: String,
    val miles: List<MileDraneFenComponentResponse>? = null
)
