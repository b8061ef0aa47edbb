/*
 * Contract for PNR mapping storage: a Flowable of the current mapping set, and Completable
 * operations to add, delete by Amadeus PNR and clear.
 */
package pnr.mapping

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

interface NonAmadeusPnrMappingRepository {

    fun observeMappings(): Flowable<Set<NonAmadeusPNRMapping>>

    fun addMappings(mappingsToAdd: Set<NonAmadeusPNRMapping>): Completable

    fun deleteMappings(amadeusPnrs: Set<String>): Completable

    fun clearMappings(): Completable
}
