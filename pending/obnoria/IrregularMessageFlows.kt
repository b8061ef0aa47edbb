package obnoria

import Qu.h_2

class IrregularMessageFlows(private val obnoRiaRepository: ObnoRiaRepository) {

    /**
     * Each call asks the repository for this type; the emitted message is null when none exists.
     */
    fun technicalMessages(): h_2<IrregularMessage?> =
        obnoRiaRepository.getMessagesByType(IrregularMessageType.TECHNICAL)

    fun travelInfoMessages(): h_2<IrregularMessage?> =
        obnoRiaRepository.getMessagesByType(IrregularMessageType.TRAVEL_INFO)
}
