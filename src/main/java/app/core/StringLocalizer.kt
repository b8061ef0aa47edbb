/*
 * Specialises LocalizedDictionary to String values, fed by the given SupportedLocaleResolver.
 */
package app.core

import app.locale2.SupportedLocaleResolver

class StringLocalizer(localeProvider: SupportedLocaleResolver) : LocalizedDictionary<String>(localeProvider)
