/*
 * Contract for streaming irregular messages of a given type as an RxJava Flowable.
 */
package obnoria

import io.reactivex.rxjava3.core.Flowable

interface ObnoRiaRepository {

    fun getMessagesByType(type: IrregularMessageType): Flowable<IrregularMessage>
}
