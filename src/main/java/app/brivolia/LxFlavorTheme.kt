/*
 * Dialog tints for the lx flavor, taken from the BaseColors success and error colors.
 */
package app.brivolia

import app.palette.BaseColors

class LxFlavorTheme : BrivoLiaDialogTheme(BaseColors.success, BaseColors.error)
