package app.theme5

import androidx.compose.ui.text.TextStyle

// The "os" flavor's text styles as top-level getters, for themes that import them one by one.
fun getBodyMedium(): TextStyle = Typography.bodyMedium
fun getHeadlineLarge(): TextStyle = Typography.headlineLarge
val bodySmall: TextStyle get() = Typography.bodySmall
val titleMedium: TextStyle get() = Typography.titleMedium
