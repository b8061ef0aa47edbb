/*
 * Wraps the RxJava stream made by a delegate Retrofit call adapter so that any error it emits
 * passes through HttpErrorMapper.translate, together with the service method's annotations and the
 * Retrofit instance. adapt lets the delegate build the stream, then picks a wrapper by its RxJava
 * type; other results pass through unchanged. Each wrapper replaces the failing signal with an
 * error of the same reactive type that carries the translated throwable.
 */
package app.network.error

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ErrorHandlingCallAdapter(
    private val annotations: Array<Annotation>,
    private val retrofit: Retrofit,
    private val callAdapter: CallAdapter<Any, Any>,
    private val errorHandler: HttpErrorMapper,
) : CallAdapter<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun adapt(call: Call<Any>): Any {
        val result = callAdapter.adapt(call)
        return when (result) {
            is Completable -> wrapCompletable(result)
            is Flowable<*> -> wrapFlowable(result as Flowable<Any>)
            is Maybe<*> -> wrapMaybe(result as Maybe<Any>)
            is Observable<*> -> wrapObservable(result as Observable<Any>)
            is Single<*> -> wrapSingle(result as Single<Any>)
            else -> result
        }
    }

    /**
     * Returns the delegate's body type, so Retrofit converts successful responses exactly as it
     * would without the wrapper.
     */
    override fun responseType(): Type = callAdapter.responseType()

    private fun wrapCompletable(completable: Completable): Completable {
        // onErrorResumeNext reacts only to errors; completion and emitted items pass through
        // untouched.
        return completable.onErrorResumeNext { thr -> Completable.error(errorHandler.translate(annotations, retrofit, thr)) }
    }

    private fun wrapFlowable(flowable: Flowable<Any>): Flowable<Any> {
        return flowable.onErrorResumeNext {
            Flowable.error(errorHandler.translate(annotations, retrofit, it))
        }
    }

    private fun wrapMaybe(maybe: Maybe<*>): Maybe<*> {
        return maybe.onErrorResumeNext {
            Maybe.error(errorHandler.translate(annotations, retrofit, it))
        }
    }

    private fun wrapObservable(observable: Observable<Any>): Observable<Any> {
        return observable.onErrorResumeNext { thr ->
            Observable.error(errorHandler.translate(annotations, retrofit, thr))
        }
    }

    private fun wrapSingle(single: Single<Any>): Single<Any> {
        return single.onErrorResumeNext { thr -> Single.error(errorHandler.translate(annotations, retrofit, thr)) }
    }
}
