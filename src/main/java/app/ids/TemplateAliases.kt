package app.ids

/** The camera fragment's names for a camera template and for the template keys it accepts. */
typealias LayoutTemplate = Template

typealias DefaultTemplateKeys = TemplateKeys
