/*
 * Handles trip errors in two passes run in order: first 404 errors, then 400 errors named
 * InvalidHashError. For 404s, PNRs of past trips have their outdated trips removed and the others
 * are saved as recent. For invalid hashes, each stored PNR with a matching booking code is fetched
 * again and persisted again. A fetch that fails as cancelled or not found gets the same
 * past-or-recent split.
 */
package auth.pnr2

import app.auth.AuthRepository
import app.lanlelor.PnrRepository
import app.defaults.TripError
import app.defaults.filterByStatusCode
import app.defaults.pnrsByName
import app.pnr2.RecentPnrSaver
import app.trips.metadata.OutdatedTripRemover
import app.trips3.PastTripPnrsProvider
import auth.session.AuthService
import gardavan.GardaVanData
import com.ixlelia.lhgroupapp.login.pnr.PnrCancelledException
import com.ixlelia.lhgroupapp.networking.domain.EntryNotFoundException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import tripdata.TripErrorHandler

class PnrErrorHandler(
        private val filterPastPnrsInteractor: PastTripPnrsProvider,
        private val saveTooOldToSynchronizeInteractor: OutdatedTripRemover,
        private val removePnrInteractor: RecentPnrSaver,
        private val authInteractor: PnrRepository,
        private val authenticateManager: AuthRepository,
        private val persister: AuthService
) : TripErrorHandler {

  override fun handleErrors(errors: List<TripError>): Completable {
    // andThen makes the invalid-hash pass wait for the 404 pass, and a 404 failure skips it.
    return handleNotFoundErrors(errors).andThen(handleInvalidHashErrors(errors))
  }

  // region Scenario 1. PNR Error with 404 status.
  private fun handleNotFoundErrors(errors: List<TripError>): Completable {
    // Filtering is delayed until subscription, and an empty result completes without touching any
    // repository.
    return Single.fromCallable { errors.filterByStatusCode(code = 404) }.flatMapCompletable {
      if (it.isEmpty()) {
        Completable.complete()
      } else {
        handleNotFoundPnrs(all404Errors = it)
      }
    }
  }

  private fun handleNotFoundPnrs(all404Errors: List<TripError>): Completable {
    // Only 404s named "NotFound" are checked for past trips, but every 404 PNR that is not a past
    // trip is saved as recent, whatever its name.
    val pnrsWith404Errors = all404Errors.pnrsByName("NotFound")
    val allPnrsWith404Errors = all404Errors.map { it.pnr }
    return filterPastPnrsInteractor.filterPastTripPnrs(pnrsWith404Errors)
        .flatMapCompletable { pastPnrsWith404NotFound ->
          removeUnknownPnrs(allPnrsWith404Errors, pastPnrsWith404NotFound)
        }
  }

  private fun removeUnknownPnrs(
      allPnrsWith404Errors: List<String>,
      pastPnrsWith404NotFound: List<String>
  ): Completable {
    // Saving runs before outdated trips are removed. Past PNRs are left out of the save, so all
    // [A, B] with past [A] saves [B].
    return removePnrInteractor.saveRecentPnrs(allPnrsWith404Errors -
        pastPnrsWith404NotFound).andThen(
        saveTooOldToSynchronizeInteractor.removeOutdatedTrips(pastPnrsWith404NotFound))
  }

  // endregion

  // region Scenario 2. PNR Error with 400 status. Error name is InvalidHashError.
  private fun handleInvalidHashErrors(errors: List<TripError>): Completable {
    // onErrorComplete swallows any failure in this pass, including one from getAllPnrs, so this
    // pass never makes handleErrors fail.
    return Single.fromCallable { filterInvalidHashErrors(errors) }
        .flatMapCompletable {
          if (it.isEmpty()) {
            Completable.complete()
          } else {
            removeInvalidPnrs(it.map { error ->
              error.pnr
            })
          }
        }.onErrorComplete()
  }

  /**
   * Keeps errors with status 400 whose name is exactly InvalidHashError, compared
   * case-sensitively.
   */
  private fun filterInvalidHashErrors(errors: List<TripError>): List<TripError> {
    return errors
        .filterByStatusCode(code = 400).filter {
          it.name == "InvalidHashError"
        }
  }

  private fun removeInvalidPnrs(invalidPnrs: List<String>): Completable {
    // Booking codes match exactly here. Each emitted list starts a concurrent merge of syncs, so
    // invalid [A] with stored [A, B] syncs only A.
    return authInteractor.getAllPnrs().map {
      it.filter {
        invalidPnrs.contains(it.bookingCode)
      }
    }.flatMapCompletable { dataList ->
      Completable.merge(dataList.map {
        syncPnr(it)
      })
    }
  }

  private fun syncPnr(pnrData: GardaVanData): Completable {
    // Fetched data is persisted only after lookupPnrs completes for that booking code. Any error
    // goes to handlePnrError, and the final onErrorComplete also drops that handler's errors, so
    // one failing PNR never stops the merge of the others.
    return authenticateManager.fetchPnrData(pnrData).flatMapCompletable {
      persister.lookupPnrs(listOf(pnrData.bookingCode)).andThen(persister.authenticatePnr(it))
    }.onErrorResumeNext {
      handlePnrError(it, pnrData)
    }.onErrorComplete()
  }

  private fun handlePnrError(
      error: Throwable,
      pnrData: GardaVanData
  ): Completable {
    // Cancelled or not-found PNRs follow scenario 1: if the PNR is not a past trip it is saved as
    // recent, and if it is, its outdated trips are removed. Other errors are ignored.
    return when (error) {
      is PnrCancelledException, is EntryNotFoundException -> {
        val pnrs = listOf(pnrData.bookingCode)
        filterPastPnrsInteractor
            .filterPastTripPnrs(pnrs).flatMapCompletable {
              if (it.isEmpty()) {
                removePnrInteractor.saveRecentPnrs(pnrs)
              } else {
                saveTooOldToSynchronizeInteractor.removeOutdatedTrips(pnrs)
              }
            }
      }
      else -> Completable.complete()
    }
  }

  // endregion
}
