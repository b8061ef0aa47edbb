package app.res

import com.ixlelia.lhgroupapp.R

/** The fonts the typographies load, under the names the theme files use. */
object FontResources {
    val accentFont: Int = R.font.accent_font
    val bodyFont: Int = R.font.body_font
    val titleFont: Int = R.font.title_font
    val regular: Int = R.font.regular
    val medium: Int = R.font.medium
    val regular_secondary: Int = R.font.regular_secondary
    val medium_secondary: Int = R.font.medium_secondary
    val bold_secondary: Int = R.font.bold_secondary
}

/** The fonts of the os typography, under the names its theme files use. */
object FontRes {
    val plain: Int = R.font.plain
    val brand: Int = R.font.brand
    val regular: Int = R.font.regular
    val bold: Int = R.font.bold
    val semiBold: Int = R.font.semi_bold
    val defaultFont: Int = R.font.default_font
}
