package locale

// Language tag prefixes of the Chinese scripts
object ChineseLanguageTags {
	/**
	 * Matched as prefixes of toLanguageTag(), so longer tags also count.
	 */
	val simplifiedTag = "zh-Hans"
	val traditionalTag = "zh-Hant"
}
