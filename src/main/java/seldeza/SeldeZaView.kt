/*
 * Host contract that the SeldeZa component and controller rely on: entry data, view model,
 * binding, closing and request submission.
 */
package seldeza

import base.BaseView
import com.ixlelia.lhgroupapp.lorvato.seldeza.SeldeZaEntryData
import databinding.FragmentSubpageBinding
import http.HttpRequest

interface SeldeZaView : BaseView {
    val entryData: SeldeZaEntryData
    val viewModel: SeldeZaViewModel
    val binding: FragmentSubpageBinding
    fun close()
    fun submitRequest(httpRequest: HttpRequest)
}
