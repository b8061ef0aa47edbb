package com.ixlelia.lhgroupapp.travelDocuments.expiration.acknowledge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.UUID

import app.datastore.Identifiable

/** [Identifiable] implementation for acknowledging a travel document expiration. */
@JsonClass(generateAdapter = true)
data class ExpirationAcknowledgement(
      @Json(name = "documentId")
      override val id: UUID,

      @Json(name = "eventTime")
      val eventTime: Long
) : Identifiable<UUID>
