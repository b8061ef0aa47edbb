package com.ixlelia.lhgroupapp.core.api.certificateDecoding

import androidx.annotation.Keep
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * A decoded travel document. The nested models and their defaults are those the generated Moshi
 * adapters of this package read and write (TravelDocument_VaccinationCertificate_Data_*JsonAdapter);
 * how a certificate holds them (VaccinationCertificate.data, Data's three fields) is a GUESS: the
 * tree has no adapter for those two.
 */
@Keep
sealed class TravelDocument {

    @Keep
    data class VaccinationCertificate(val data: Data) : TravelDocument() {

        @Keep
        data class Data(
            val person: Person,
            val vaccinations: List<Vaccination> = emptyList(),
            val validity: Validity,
        ) {
            @Keep
            data class Person(
                val lastName: String,
                val firstName: String? = null,
            )

            @Keep
            data class Vaccination(
                val targetedDisease: Property? = null,
                val medicinalProduct: Property? = null,
                val dateOfVaccination: LocalDate? = null,
            ) {
                @Keep
                data class Property(val display: String? = null)
            }

            @Keep
            data class Validity(
                val status: CertificateValidationStatus,
                val expiryDate: DateTime? = null,
                val invalidityReason: CertificateInvalidityReason,
            )
        }
    }
}
