/*
 * Fills the chooser's list from the view model's countries; a tapped row's country is stored
 * through the view model and the view is asked to leave. onBind must run first, as it keeps the
 * view that the later calls reach.
 */
package app.format

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tracking.TrackingManager

/** The country chooser's presenter: lists the countries; a tapped one is stored and the chooser left. */
class CountryChooserPresenter(
    private val trackingManager: TrackingManager,
) {
    private var view: CountryChooserView? = null

    fun onBind(view: CountryChooserView) {
        this.view = view
        with(view.binding.list) {
            layoutManager = LinearLayoutManager(context)
            // The adapter gets a reference to onCountrySelected, so taps come back into this
            // presenter.
            adapter = CountryAdapter(view.viewModel.countries, ::onCountrySelected)
        }
    }

    fun onResume() {
        trackingManager.trackChecklistStart()
    }

    fun onPause() {
        // Halts a running fling; before onBind the view is null and nothing happens.
        view?.binding?.list?.stopScroll()
    }

    private fun onCountrySelected(country: CountryUiModel) {
        val view = view ?: return
        view.viewModel.selectCountry(country)
        view.isReady()
    }

    private class CountryAdapter(
        private val countries: List<CountryUiModel>,
        private val onClick: (CountryUiModel) -> Unit,
    ) : RecyclerView.Adapter<CountryAdapter.Holder>() {

        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            /**
             * Padding is in pixels, not dp.
             */
            setPadding(48, 36, 48, 36)
        })

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val country = countries[position]
            holder.text.text = country.name
            // Holders are reused, so each bind sets a new listener for the row's current country.
            holder.text.setOnClickListener { onClick(country) }
        }

        override fun getItemCount() = countries.size
    }
}
