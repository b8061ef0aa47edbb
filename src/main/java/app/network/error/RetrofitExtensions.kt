package app.network.error

import retrofit2.Retrofit

/**
 * Sets the base URL on the given builder, changing its state, then builds a new Retrofit for each
 * call.
 */
fun <T> Retrofit.Builder.createService(url: String, serviceClass: Class<T>): T =
    baseUrl(url).build().create(serviceClass)
