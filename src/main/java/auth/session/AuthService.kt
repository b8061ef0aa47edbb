package auth.session

import io.reactivex.rxjava3.core.Completable
import gardavan.GardaVanData

/**
 * Every operation returns Completable rather than returning session data directly.
 */
interface AuthService {

    fun observeState(): Completable

    fun authenticatePnr(gardaVanData: GardaVanData): Completable

    fun lookupPnrs(pnrs: List<String>): Completable

    fun authenticateProfile(gardaVanData: GardaVanData): Completable
}
