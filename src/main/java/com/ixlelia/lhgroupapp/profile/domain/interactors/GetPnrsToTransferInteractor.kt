/*
 * Streams the profile's PNR credentials that no bound has taken yet and whose passenger names
 * match the profile's names exactly or closely. Each profile with both names set starts a new
 * combination of the credential and bound streams, and flatMapLatest cancels the previous one, so
 * only the latest names are used. Whenever either list changes, the code drops credentials already
 * tied to a bound, matches the rest by name, and emits only non-empty lists that differ from the
 * last one.
 */
package com.ixlelia.lhgroupapp.profile.domain.interactors

import app.bounds.BoundsStore
import app.membership.PnrsToTransferInteractor
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import app.common.normalizeToAscii
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import app.pnr4.PnrCredentialsRepository
import account.profile.ProfileStore
import java.util.Locale
import kotlin.math.min

class GetPnrsToTransferInteractor(
    private val pnrsToTransferRepository: PnrCredentialsRepository,
    private val profileDataRepository: ProfileStore,
    private val getBoundsInteractor: BoundsStore
) : PnrsToTransferInteractor {

    /** The profile's PNRs still to transfer, as [getPNRCredentialsListForProfile] finds them. */
    override fun getPnrsToTransfer(): Flow<List<PNRCredentials>> = getPNRCredentialsListForProfile()

    fun getPNRCredentialsListForProfile(): Flow<List<PNRCredentials>> {
        return profileDataRepository.get()
            .asFlow()
            .filterNot { it.firstName.isEmpty() || it.lastName.isEmpty() }
            .distinctUntilChanged()
            .flatMapLatest { credentials ->
                combine(
                    pnrsToTransferRepository.observeCredentials().asFlow(),
                    getBoundsInteractor.observeAllBounds().asFlow()
                ) { allCredentials, allBounds ->
                    val transferredPnrs = allBounds.map { it.tripPnr }
                    // A credential stays only when no bound's tripPnr equals its number;
                    // credentials A and B with one bound for B leave just A.
                    allCredentials.filterNot {
                        transferredPnrs.contains(it.number)
                    }
                }
                    .filter { pnrCredentialsList ->
                        pnrCredentialsList.isNotEmpty()
                    }
                    .distinctUntilChanged()
                    .map { pnrCredentialsList ->
                        filterCredentialsByName(pnrCredentialsList, credentials.firstName, credentials.lastName)
                    }
                    .filter {
                        it.isNotEmpty()
                    }
                    .distinctUntilChanged()
            }
    }


    private fun filterCredentialsByName(
        credentialsList: List<PNRCredentials>,
        firstName: String,
        lastName: String
    ) = credentialsList.fold<PNRCredentials, MutableList<PNRCredentials>>(mutableListOf()) { list, credentials ->
        if (credentials.firstName.lowercase(Locale.ROOT) == firstName.lowercase(Locale.ROOT) &&
            credentials.lastName.lowercase(Locale.ROOT) == lastName.lowercase(Locale.ROOT)
        ) {
            list.add(credentials)
        } else if (isSimilarName(credentials, firstName, lastName)) {
            list.add(credentials)
        }
        list
    }

    private fun levenshteinDistance(lhs: CharSequence, rhs: CharSequence): Int {
        val lhsLength = lhs.length
        val rhsLength = rhs.length

        // Two-row dynamic programming: cost holds the previous row, newCost the current one.
        var cost = IntArray(lhsLength + 1) { it }
        var newCost = IntArray(lhsLength + 1) { 0 }

        // Row i covers the first i characters of rhs; the starting row, for an empty rhs prefix,
        // costs j to reach j characters of lhs.
        for (i in 1..rhsLength) {
            newCost[0] = i

            for (j in 1..lhsLength) {
                val match = if (lhs[j - 1] == rhs[i - 1]) 0 else 1

                val costReplace = cost[j - 1] + match
                val costInsert = cost[j] + 1
                val costDelete = newCost[j - 1] + 1

                newCost[j] = min(min(costInsert, costDelete), costReplace)
            }

            // After the last swap, cost holds the final row; with an empty rhs the loop never runs
            // and the result is the length of lhs.
            val swap = cost
            cost = newCost
            newCost = swap
        }

        return cost[lhsLength]
    }

    /**
     * Divides by the longer name's length, so identical names give 0.0; if both names are empty,
     * 0.0 divided by 0 is NaN and the threshold check fails.
     */
    private fun normalizedDistance(levenshteinDistance: Double, s1: String, s2: String) =
        levenshteinDistance / maxOf(s1.length, s2.length)

    /**
     * Both names must pass after normalizeToAscii: "Anna" against "Ana" gives 1/4 = 0.25 and
     * passes, while "Ann" against "Ana" gives 1/3 and fails.
     */
    private fun isSimilarName(credentials: PNRCredentials, firstName: String, lastName: String): Boolean {
        val enteredFirstName = firstName.normalizeToAscii()
        val enteredLastName = lastName.normalizeToAscii()
        val pnrFirstName = credentials.firstName.normalizeToAscii()
        val pnrLastName = credentials.lastName.normalizeToAscii()

        val firstNameLevenshteinDistance = levenshteinDistance(pnrFirstName, enteredFirstName)
        val lastNameLevenshteinDistance = levenshteinDistance(pnrLastName, enteredLastName)

        val firstNameNormalizedDistance = normalizedDistance(firstNameLevenshteinDistance.toDouble(), pnrFirstName, enteredFirstName)
        val lastNameNormalizedDistance = normalizedDistance(lastNameLevenshteinDistance.toDouble(), pnrLastName, enteredLastName)

        return firstNameNormalizedDistance <= MAX_SIMILARITY_THRESHOLD && lastNameNormalizedDistance <= MAX_SIMILARITY_THRESHOLD
    }

    private companion object {
        const val MAX_SIMILARITY_THRESHOLD = 0.25
    }

}
