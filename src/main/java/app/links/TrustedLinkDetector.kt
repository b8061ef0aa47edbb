package app.links

/** Tells whether a link points at a trusted (group-owned) site: the app's URL predicate. */
typealias TrustedLinkDetector = url.check.UrlPredicate
