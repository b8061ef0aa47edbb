package regex

/** The whole-input pattern (app.regex.RegexMatcher) under the name this package's callers import. */
typealias RegexMatcher = app.regex.RegexMatcher
