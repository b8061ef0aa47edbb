/*
 * Carries a journey id and address parts as a JSON body whose keys are set by SerializedName, and
 * @Keep stops shrinkers from renaming or removing the class.
 */
package com.renvovo.idscan.bento.enterprice.data

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class RequestDataChecks(
    @Expose @SerializedName("journeyId") val journeyId: String,
    @Expose @SerializedName("houseName") val houseName: String,
    @Expose @SerializedName("postCode") val postCode: String,
    @Expose @SerializedName("streetName") val streetName: String,
    @Expose @SerializedName("town") val town: String
)
