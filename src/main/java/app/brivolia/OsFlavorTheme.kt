/*
 * Dialog tints for the os flavor, taken from the LightColors success and error colors.
 */
package app.brivolia

import app.theme5.LightColors

class OsFlavorTheme : BrivoLiaDialogTheme(LightColors.success, LightColors.error)
