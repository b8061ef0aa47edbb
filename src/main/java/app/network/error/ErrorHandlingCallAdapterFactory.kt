/*
 * Installs the error-translating adapter: for each service method it asks the RxJava 3 factory for
 * an adapter and wraps any it returns in ErrorHandlingCallAdapter.
 */
package app.network.error

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

class ErrorHandlingCallAdapterFactory(
    private val rxJava3CallAdapterFactory: RxJava3CallAdapterFactory,
    private val errorHandler: HttpErrorMapper,
) : CallAdapter.Factory() {
    @Suppress("UNCHECKED_CAST")
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): CallAdapter<*, *>? {
        // A null from the delegate stays null, so Retrofit moves on to its other factories.
        return (rxJava3CallAdapterFactory.get(returnType, annotations, retrofit) as? CallAdapter<Any, Any>)?.let { delegate ->
            ErrorHandlingCallAdapter(annotations, retrofit, delegate, errorHandler)
        }
    }
}
