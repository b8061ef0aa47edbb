/*
 * Exposes one Flowable for each irregular message type, and each one asks the repository for its
 * matching IrregularMessageType.
 */
package obnoria

import io.reactivex.rxjava3.core.Flowable

class IrregularMessageFlows(private val obnoRiaRepository: ObnoRiaRepository) {

    fun technicalMessages(): Flowable<IrregularMessage> =
        obnoRiaRepository.getMessagesByType(IrregularMessageType.TECHNICAL)

    fun travelInfoMessages(): Flowable<IrregularMessage> =
        obnoRiaRepository.getMessagesByType(IrregularMessageType.TRAVEL_INFO)
}
