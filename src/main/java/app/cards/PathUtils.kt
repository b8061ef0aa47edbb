/*
 * Lets a Path move to an integer Point by converting its coordinates to floats.
 */
package app.cards

import android.graphics.Path
import android.graphics.Point

fun Path.moveTo(endPoint: Point) = moveTo(endPoint.x.toFloat(), endPoint.y.toFloat())
