package app.http.extensions

import okhttp3.Headers
import retrofit2.Response

/* The names the tree's header helpers (SetCookieExtensions) call a response's headers and a
   header's values by: Retrofit's Response.headers() and OkHttp's Headers.values(name). */

/** The response's HTTP headers. */
fun <T> Response<T>.e(): Headers = headers()

/** Every value of the header [name], in the order the response carries them. */
fun Headers.x(name: String): List<String> = values(name)
