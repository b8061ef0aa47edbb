/*
 * Binds the teaser card inside the host's pager. On attach it observes the view model's teaser
 * LiveData and forwards each value to the presenter, which calls back showTeaser, hideTeaser and
 * setTeaserTitle. The view registers itself with the presenter in onAttached, and presenter calls
 * need that to have happened first.
 */
package rensalix

import androidx.lifecycle.g0_2
import app.ui.extension.hide
import app.ui.extension.show
import app.ui.lifecycle.UiComponent
import app.viewbinding.ext.contextOf
import com.bumptech.glide.Glide
import java.io.File

class CalteVioTeaserView(private val uiController: CalteVioTeaserPresenter) : UiComponent<CalteVioTeaserHost>() {
    override val controller get() = uiController

    override fun onAttached() {
        controller.setUiComponent(this)
    }

    fun hideTeaser() {
        // The card layout is nullable in the binding and the !! throws if it is absent; clearing
        // the listener stops clicks on a hidden card.
        host.pdfNavigator.includedCardBinding.teaserLayout!!.apply {
            hide()
            setOnClickListener(null)
        }
    }

    override fun onAttach(host: CalteVioTeaserHost) {
        super.onAttach(host)
        observeTeaserModel()
    }

    private fun loadTeaserImage(imageFile: File?) {
        Glide.t(host.pdfNavigator.contextOf())
            .t(imageFile)
            .h(Y3.a_2.b)
            .X0(g4.d_2.m { _, _ ->
                p4.b_2(300, true)
            })
            .N0(host.pdfNavigator.includedCardBinding.teaserImage)
    }

    private fun observeTeaserModel() {
        // Observation is bound to the host's view lifecycle owner, so updates stop once that
        // lifecycle ends.
        g0_2.a(host.lorvaToViewModel.teaserLiveData)
            .observe(host.viewLifecycleOwner, controller::onTeaserUiModel)
    }


    fun showTeaser(imageFile: File?) {
        host.pdfNavigator.includedCardBinding.teaserLayout!!.apply {
            show()
            setOnClickListener { controller.onTeaserClicked() }
            loadTeaserImage(imageFile)
        }
    }

    fun setTeaserTitle(text: String) {
        host.pdfNavigator.includedCardBinding.teaserTitle.setText(text)
    }
}
