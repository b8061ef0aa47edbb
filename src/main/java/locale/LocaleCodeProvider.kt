/*
 * Supplies language and region codes. Each language getter reads the supported locale's BCP 47
 * tag, maps the Chinese scripts to fixed codes and otherwise returns the bare language. The region
 * comes from the system locale or the stored country code, depending on the use-system-settings
 * flag. The last computed region is cached.
 */
package locale

import app.common.ApplicationLocaleProvider
import app.locale2.SupportedLocaleResolver
import app.preferences.CountryPreferences

/**
 * Combines CountryPreferences and SupportedLocaleResolver in a single place
 * @param applicationSettingsPreferences stores application settings
 * @param localeProvider provides locale information
 */
class LocaleCodeProvider(
	private val applicationSettingsPreferences: CountryPreferences,
	private val localeProvider: SupportedLocaleResolver
) : ApplicationLocaleProvider() {

	/**
	 * Written only by init and refreshRegion, and getLastRegion returns it without rereading
	 * preferences.
	 */
	private var lastProvidedRegion: String = ""

	/**
	 * The flag is reread on every emitted country code. With system settings on, the emitted value
	 * is ignored and the system locale's country is used.
	 */
	private val regionObservable = applicationSettingsPreferences.observeCountryCode()
			.map {
				if (applicationSettingsPreferences.isUseSystemSettings())
					localeProvider.getPrimaryLocale().country
				else
					it
			}
	private fun getRegionCode(): String {
		return if (applicationSettingsPreferences.isUseSystemSettings())
			localeProvider.getPrimaryLocale().country
		else
			applicationSettingsPreferences.getCountryCode()
	}

	override fun getLanguageCode(): String {
		val locale = localeProvider.getSupportedLocale()
		val compatiblePreferences = locale.toLanguageTag()

		return when {
			// This is a prefix match, so "zh-Hans-CN" gives "zh". A tag without a script, such as
			// "zh-CN", misses both branches and falls to getLanguage, which also gives "zh".
			compatiblePreferences.startsWith(ChineseLanguageTags.simplifiedTag) -> "zh"
			compatiblePreferences.startsWith(ChineseLanguageTags.traditionalTag) -> "zh-Hant"
			else -> getLanguage()
		}
	}

	override fun getContentLanguageCode(): String {
		val locale = localeProvider.getSupportedLocale()
		val compatiblePreferences = locale.toLanguageTag()

		return when {
			compatiblePreferences.startsWith(ChineseLanguageTags.simplifiedTag) -> "zh"
			compatiblePreferences.startsWith(ChineseLanguageTags.traditionalTag) -> "zh-Hant"
			else -> getLanguage()
		}
	}

	override fun getScriptLanguageCode(): String {
		val locale = localeProvider.getSupportedLocale()
		val compatiblePreferences = locale.toLanguageTag()

		return when {
			compatiblePreferences.startsWith(ChineseLanguageTags.simplifiedTag) -> "zh-Hans"
			compatiblePreferences.startsWith(ChineseLanguageTags.traditionalTag) -> "zh-Hant"
			else -> getLanguage()
		}
	}

	override fun getRegionalLanguageCode(): String {
		val locale = localeProvider.getSupportedLocale()
		val compatiblePreferences = locale.toLanguageTag()

		return when {
			compatiblePreferences.startsWith(ChineseLanguageTags.simplifiedTag) -> "zh-CN"
			// "zh-Hant-TW" also yields "zh-HK", because only the script is checked, not the
			// region.
			compatiblePreferences.startsWith(ChineseLanguageTags.traditionalTag) -> "zh-HK"
			else -> getLanguage()
		}
	}

	override fun getShortLanguageCode(): String {
		val locale = localeProvider.getSupportedLocale()
		val compatiblePreferences = locale.toLanguageTag()

		return when {
			compatiblePreferences.startsWith(ChineseLanguageTags.simplifiedTag) -> "zh"
			// Here Traditional maps to "hk", unlike in the other getters.
			compatiblePreferences.startsWith(ChineseLanguageTags.traditionalTag) -> "hk"
			else -> getLanguage()
		}
	}

	/**
	 * For "de-DE" this returns "de".
	 */
	override fun getLanguage(): String {
		return localeProvider.getSupportedLocale().language
	}

	override fun getMixedLanguageCode(): String {
		val locale = localeProvider.getSupportedLocale()
		val compatiblePreferences = locale.toLanguageTag()

		return when {
			compatiblePreferences.startsWith(ChineseLanguageTags.simplifiedTag) -> "zh-CN"
			compatiblePreferences.startsWith(ChineseLanguageTags.traditionalTag) -> "zh-Hant"
			else -> getLanguage()
		}
	}

	override fun refreshRegion(): String {
		lastProvidedRegion = getRegionCode()
		return lastProvidedRegion
	}

	override fun getLastRegion(): String = lastProvidedRegion

	/**
	 * Runs after the property initializers, so the cache holds a computed region from construction
	 * onward instead of "".
	 */
	init {
		lastProvidedRegion = getRegionCode()
	}
}
