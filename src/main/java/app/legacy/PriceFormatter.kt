/*
 * Formats prices using per-locale configuration objects that are registered at runtime and keyed
 * by language and country. formatPrice picks the largest applicable abbreviation shortcut and
 * rounds the price up. It then formats the price with DecimalFormat, using the configured decimal
 * separator and the JDK's grouping separator for the locale. Finally it adjusts grouping and
 * trailing zeros and attaches the currency symbol. Locales that are not registered fall back to
 * the plain Double string.
 */
package app.legacy

import com.ixlelia.lhgroupapp.home.data.model.PriceFormattingCurrencyOptionsDefaultResponse
import com.ixlelia.lhgroupapp.home.data.model.PriceFormattingLocaleResponse
import com.ixlelia.lhgroupapp.home.data.model.PriceFormattingShortcutResponse
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

/**
 * Formats prices according to the registered locale configurations.
 */
class PriceFormatter {

    /**
     * A concurrent map, so registration and formatting may run on different threads; registering a
     * key again overwrites the earlier config.
     */
    private val localeResponses: ConcurrentHashMap<String, PriceFormattingLocaleResponse> =
        ConcurrentHashMap<String, PriceFormattingLocaleResponse>()

    fun registerLocale(config: PriceFormattingLocaleResponse, country: String) {
        localeResponses[config.locale.toString() + "-" + country] = config
    }

    fun hasLocale(language: String, country: String): Boolean {
        return localeResponses.containsKey("$language-$country")
    }

    fun formatPrice(
        language: String,
        country: String,
        price: Double,
        currencySymbol: String,
        currencySymbolPrefixed: Boolean
    ): String {
        val localeConfig = localeResponses.get("$language-$country")

        if (localeConfig == null) {
            // For an unregistered locale there is no rounding and no currency symbol, so 1234.5
            // returns "1234.5".
            return price.toString()
        }

        val dfs = DecimalFormatSymbols()
        dfs.decimalSeparator = localeConfig.number.symbols.numberingSystem.decimal.first()
        // The grouping separator comes from the JDK's data for the locale, not from the config;
        // every other symbol keeps the default locale's value.
        dfs.groupingSeparator = groupingSeparatorOf(language, country)

        // Thousands, millions and shortcuts.
        val currencyPolicy = localeConfig.number.options.currency.currencyOptionsDefault
        val shortcut = pickShortcut(price, localeConfig.number.patterns.currency.currencyPatternsDefault.shortcuts)

        // Example with a shortcut of applyFromExp 3, exponent 3 and replacement "K": 12345.0
        // becomes 12.345 and is rounded up to 12.4. It is formatted without grouping; with ',' as
        // the decimal separator, up to two fraction digits and a prefixed "$", the result is
        // "$12,4K".
        val shortPriceAndAbbreviation = abbreviate(price, shortcut)
        val allowFractions = shortcut == null

        var priceString = formatNumber(shortPriceAndAbbreviation.first, dfs, currencyPolicy, allowFractions)

        // Here grouping replaces every '.' in the string with the grouping separator. It is
        // skipped when '.' is the decimal separator, so the decimal point is kept.
        if ((!allowFractions || isThousands(price)) && dfs.decimalSeparator != '.') {
            priceString = applyGrouping(priceString, dfs.groupingSeparator)
        }

        // Prices in the millions range keep the fraction digits that DecimalFormat produced.
        if (!isMillions(price)) {
            priceString = stripTrailingZeros(priceString, dfs.decimalSeparator)
        }

        return if (currencySymbolPrefixed) {
            currencySymbol + priceString + shortPriceAndAbbreviation.second
        } else {
            priceString + shortPriceAndAbbreviation.second + " " + currencySymbol
        }
    }

    /**
     * Returns the shortcut with the largest applyFromExp whose threshold 10^applyFromExp is at
     * most the price, keeping the first one on ties. Returns null when the list is empty or no
     * threshold is reached.
     */
    private fun pickShortcut(price: Double, shortcuts: List<PriceFormattingShortcutResponse>): PriceFormattingShortcutResponse? {
        val applicableShortcuts = mutableListOf<PriceFormattingShortcutResponse>()

        for (s in shortcuts) {
            if (price >= 10.0.pow(s.applyFromExp.toDouble())) {
                applicableShortcuts.add(s)
            }
        }

        var chosenShortcut: PriceFormattingShortcutResponse? = null
        for (s in applicableShortcuts) {
            if (chosenShortcut == null || chosenShortcut.applyFromExp < s.applyFromExp) {
                chosenShortcut = s
            }
        }

        return chosenShortcut
    }

    private fun abbreviate(price: Double, abbreviationConfig: PriceFormattingShortcutResponse?): Pair<Double, String> {
        return if (abbreviationConfig != null) {
            val displayedPrice = price / 10.0.pow(abbreviationConfig.exponent.toDouble())
            // Keeps three significant digits: 12.345 gives precision 1 and 12.4, while 123.4 gives
            // precision 0 and 124.
            val precision = 2 - log10(displayedPrice).toInt()
            val price = ceilToPrecision(displayedPrice, precision)
            price to abbreviationConfig.replacement
        } else {
            // Without a shortcut the price is rounded up to a whole number, so 99.01 becomes
            // 100.0.
            val price = ceilToPrecision(price, 0)
            price to ""
        }
    }

    private fun formatNumber(
        value: Double,
        dfs: DecimalFormatSymbols,
        currencyOptions: PriceFormattingCurrencyOptionsDefaultResponse,
        usingGrouping: Boolean
    ): String {
        val nf = DecimalFormat()
        nf.decimalFormatSymbols = dfs
        nf.isGroupingUsed = usingGrouping
        nf.minimumFractionDigits = currencyOptions.minimumFractionDigits
        // isMillions tests the value passed in, which is the abbreviated value when a shortcut
        // applied, not the original price.
        nf.maximumFractionDigits = if (isMillions(value)) 2 else currencyOptions.maximumFractionDigits
        nf.minimumIntegerDigits = currencyOptions.minimumIntegerDigits

        return nf.format(value)
    }

    private fun groupingSeparatorOf(language: String, country: String): Char {
        val locale = Locale(language, country)
        return DecimalFormatSymbols(locale).groupingSeparator
    }

    /**
     * True from 1000 up to but not including 10000; isMillions runs the same test for 10^6 up to
     * 10^7. A price of zero gives negative infinity, so neither test matches.
     */
    private fun isThousands(price: Double): Boolean {
        return floor(log10(price)).toInt() == 3
    }

    private fun isMillions(price: Double): Boolean {
        return floor(log10(price)).toInt() == 6
    }

    private fun ceilToPrecision(number: Double, precision: Int): Double {
        val pow = 10.0.pow(precision.toDouble())
        return ceil(number * pow) / pow
    }

    private fun stripTrailingZeros(numberString: String, separatorCharacter: Char): String {
        return if (numberString.contains(separatorCharacter)) {
            // Removes trailing zeros and one separator before them. With ',' as the decimal
            // separator, "12,50" becomes "12,5" and "12,00" becomes "12". Strings without the
            // separator keep their zeros.
            val groupingZeroRegex = Regex("\\$separatorCharacter?0+$")
            groupingZeroRegex.replace(numberString, "")
        } else {
            numberString
        }
    }

    private fun applyGrouping(priceString: String, groupingSeparator: Char): String {
        return priceString.replace('.', groupingSeparator)
    }
}
