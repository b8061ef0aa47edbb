package auth.session

import Qu.b_2
import gardavan.GardaVanData

/**
 * Every operation returns b_2 rather than returning session data directly.
 */
interface AuthService {

    fun observeState(): b_2

    fun authenticatePnr(gardaVanData: GardaVanData): b_2

    fun lookupPnrs(pnrs: List<String>): b_2

    fun authenticateProfile(gardaVanData: GardaVanData): b_2
}
