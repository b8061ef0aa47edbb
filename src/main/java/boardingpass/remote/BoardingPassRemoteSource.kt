/*
 * Declares fetching a boarding pass for a pnr and an optional lastName.
 */
package boardingpass.remote

import http.HttpRequest

import io.reactivex.rxjava3.core.Single

interface BoardingPassRemoteSource {
    fun fetchBoardingPass(pnr: String, lastName: String?): Single<HttpRequest>
}
