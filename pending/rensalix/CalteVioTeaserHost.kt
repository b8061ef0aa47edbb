/*
 * Contract the teaser view needs from its host: teaser view model, pager binding and PDF opening.
 */
package rensalix

import app.ui.base.BaseView
import lorvato.databinding.RefreshablePagerBinding
import java.io.File
import lorvato.LorvaToViewModel

interface CalteVioTeaserHost : BaseView {
    val lorvaToViewModel: LorvaToViewModel
    val pdfNavigator: RefreshablePagerBinding
    fun openPdf(pdfFile: File, title: String)
}
