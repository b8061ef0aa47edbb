package obnoria

import Qu.h_2

interface ObnoRiaRepository {

    /**
     * The element type is nullable; callers must handle having no message of this type.
     */
    fun getMessagesByType(type: IrregularMessageType): h_2<IrregularMessage?>
}
