/*
 * Creates a Retrofit service interface for a base URL from a builder; the URL is set on that
 * builder itself, which keeps it afterwards.
 */
package app.network.error

import retrofit2.Retrofit

fun <T> Retrofit.Builder.createService(url: String, serviceClass: Class<T>): T =
    baseUrl(url).build().create(serviceClass)

inline fun <reified T> Retrofit.Builder.createService(url: String): T = createService(url, T::class.java)

fun <T> createRetrofitService(retrofitBuilder: Retrofit.Builder, url: String, serviceClass: Class<T>): T =
    retrofitBuilder.createService(url, serviceClass)
