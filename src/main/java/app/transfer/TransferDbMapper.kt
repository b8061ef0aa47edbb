/*
 * Copies the walking time and status field for field between a transfer and its storage form, in
 * both directions, with no other change.
 */
package app.transfer

import app.transfer3.Transfer

class TransferDbMapper {

    fun toTransferDB(transfer: Transfer): TransferDB {
        return TransferDB(
            walkingTime = transfer.walkingTime,
            status = transfer.status
        )
    }

    fun toTransfer(transferDB: TransferDB): Transfer {
        return Transfer(
            walkingTime = transferDB.walkingTime,
            status = transferDB.status
        )
    }
}
