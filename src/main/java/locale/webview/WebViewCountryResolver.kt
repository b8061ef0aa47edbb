package locale.webview

/** The country (or region) code of the web pages' addresses, as each flavour's resolver finds it. */
interface WebViewCountryResolver {
    val localeCode: String
}

/** The resolvers' supertype under the name they declare it by. */
typealias Bound = WebViewCountryResolver
