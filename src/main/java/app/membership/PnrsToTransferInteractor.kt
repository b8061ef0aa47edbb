/*
 * Exposes getPnrsToTransfer as a Flow emitting whole lists of PNRCredentials.
 */
package app.membership

import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import kotlinx.coroutines.flow.Flow

interface PnrsToTransferInteractor {
    fun getPnrsToTransfer(): Flow<List<PNRCredentials>>
}
