/*
 * Host type for the grid presenter, adding nothing to BoardingPassView.
 */
package app.passbook

import boardingpass.ui.BoardingPassView

interface BoardingPassGridHost : BoardingPassView
