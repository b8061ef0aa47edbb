/*
 * Keeps vaccination certificates in a private SharedPreferences file, one entry per certificate,
 * keyed by its UUID string, with the decoding response stored as Moshi JSON. Each write commits
 * synchronously and then pushes a tick into a BehaviorProcessor. certificates() maps each tick to
 * a fresh read of all entries, so subscribers get the current list at once and again after each
 * store or delete. Reading converts each stored response into the domain VaccinationCertificate.
 */
package documents

import android.content.Context
import com.ixlelia.lhgroupapp.core.api.certificateDecoding.CertificateDecodingResponse
import com.ixlelia.lhgroupapp.core.api.certificateDecoding.CertificateInvalidityReason
import com.ixlelia.lhgroupapp.core.api.certificateDecoding.CertificateValidationStatus
import com.ixlelia.lhgroupapp.core.api.certificateDecoding.TravelDocument
import com.ixlelia.lhgroupapp.core.api.certificateDecoding.TravelDocument.VaccinationCertificate.Data
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import java.util.UUID
import org.joda.time.DateTime
import org.joda.time.LocalDate

/** A stored travel document under its id. */
data class StoredCertificate(val id: UUID, val certificate: TravelDocument.VaccinationCertificate)

/**
 * The travel documents stored on the device: each vaccination certificate as the backend decoded it
 * (its decoding answer's JSON), under its id. Storage in plain preferences is a GUESS.
 */
class TravelDocumentsRepository(context: Context, moshi: Moshi) {

    private val preferences = context.getSharedPreferences("travel_documents", Context.MODE_PRIVATE)
    private val adapter = moshi.adapter(CertificateDecodingResponse::class.java)
    /**
     * It starts with one Unit, so a new subscriber reads the store at once instead of waiting for
     * the first change.
     */
    private val changes = BehaviorProcessor.createDefault(Unit)

    fun certificates(): Flowable<List<StoredCertificate>> = changes.map { readAll() }

    /**
     * Reads and parses every entry on each call, and returns null when no entry has this id.
     */
    fun findCertificate(id: UUID): StoredCertificate? = readAll().firstOrNull { it.id == id }

    fun storeCertificate(id: UUID, decoded: CertificateDecodingResponse, replacing: List<UUID> = emptyList()): Completable =
        Completable.fromAction {
            // The removals and the new entry go through one editor, so they land in a single
            // commit. If id is also in replacing, the later putString overrides the pending
            // removal and the new entry stays.
            preferences.edit().apply { replacing.forEach { remove(it.toString()) } }
                .putString(id.toString(), adapter.toJson(decoded)).commit()
            changes.onNext(Unit)
        }

    fun deleteCertificate(id: UUID): Completable = Completable.fromAction {
        preferences.edit().remove(id.toString()).commit()
        changes.onNext(Unit)
    }

    /**
     * Each key is parsed as a UUID and each value is cast to String. An entry whose JSON Moshi
     * reads as null is skipped.
     */
    private fun readAll(): List<StoredCertificate> = preferences.all.mapNotNull { (key, json) ->
        adapter.fromJson(json as String)?.let { StoredCertificate(UUID.fromString(key), it.toCertificate()) }
    }

    /**
     * Keeps at most the response's one optional vaccination. The status is looked up by enum name,
     * and a missing or unmatched invalidity reason becomes UNKNOWN_REASON.
     */
    private fun CertificateDecodingResponse.toCertificate() = TravelDocument.VaccinationCertificate(
        Data(
            person = Data.Person(lastName = person.familyName, firstName = person.givenName),
            vaccinations = listOfNotNull(vaccination).map {
                Data.Vaccination(
                    targetedDisease = it.targetedDisease?.let { property -> Data.Vaccination.Property(property.display) },
                    medicinalProduct = it.medicinalProduct?.let { property -> Data.Vaccination.Property(property.display) },
                    dateOfVaccination = it.dateOfVaccination?.let(LocalDate::parse),
                )
            },
            validity = Data.Validity(
                status = CertificateValidationStatus.valueOf(validity.status),
                expiryDate = validity.expiryDate?.let(DateTime::parse),
                invalidityReason = validity.invalidityReason
                    ?.let { reason -> CertificateInvalidityReason.values().firstOrNull { it.name == reason } }
                    ?: CertificateInvalidityReason.UNKNOWN_REASON,
            ),
        )
    )
}
