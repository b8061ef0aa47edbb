package patterns

import java.util.regex.Pattern

/** The platform's URL patterns (android.util.Patterns) under the name the URL checks import. */
object UrlPatterns {
    val WEB_URL: Pattern get() = android.util.Patterns.WEB_URL
}
