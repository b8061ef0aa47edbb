/*
 * URI helpers: http/https scheme tests, host matching against a domain, and length-capped text.
 */
package androidext

import android.net.Uri
import java.util.regex.Pattern

fun Uri?.isHttp() = ( this?.scheme == "http" )
fun Uri.isHttpUrl() = isHttps() || isHttp()
fun Uri?.isHttps() = ( this?.scheme == "https" )
fun Uri.matchesDomain(domain:String): Boolean{
    // A leading dot requires a subdomain: ".example.com" matches "a.example.com" but not
    // "example.com", while "example.com" matches both; a null host gives false.
    val matcher = if (domain.startsWith(".")) {
        Regex(".+${Pattern.quote(domain)}")
    } else {
        Regex("(.*\\.)?${Pattern.quote(domain)}")
    }
    return host?.let{matcher.matches(it)}?:false
}
fun Uri?.truncateToString(n:Int=50):String{
    return this?.toString()?.take(n)?:""
}
