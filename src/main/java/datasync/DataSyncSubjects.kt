/*
 * Wraps an initial value in a serialized BehaviorSubject that replays its latest value.
 */
package datasync
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject


internal fun <T : Any> toSerializedSubject(data: T): Subject<T> = BehaviorSubject.createDefault(data).toSerialized()
