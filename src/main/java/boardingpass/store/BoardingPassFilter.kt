/*
 * Splits BoardingPassDB lists by whether htmlFile is set, keeping input order.
 */
package boardingpass.store

import app.common.isNotNull
import app.common.isNull

fun List<BoardingPassDB>.filterValidHtml() = filter { it.htmlFile.isNotNull }
fun List<BoardingPassDB>.filterInvalidHtml() = filter { it.htmlFile.isNull }
