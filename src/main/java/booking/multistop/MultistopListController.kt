/*
 * Drives the multistop leg list. toItems turns leg ui models into items through
 * MultistopItemFactory, and bindHost wires clicks on each leg's views to the host's view model and
 * navigation. Date picks, airport taps, swaps and deletions all go out through host, so bindHost
 * must run before the user touches a leg; otherwise the lateinit host throws. The positions the
 * adapter reports serve as leg indices in the view model calls.
 */
package booking.multistop

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapter.base.BindingViewHolder
import app.binding.DatePickerFormBinding
import com.ixlelia.lhgroupapp.airport.presentation.chooser.AirportChooserType
import com.ixlelia.lhgroupapp.booking.search.SearchBookingNavigation
import com.ixlelia.lhgroupapp.booking.search.SearchBookingUiModel
import controller.ListController
import eventhook.ClickHook
import list.item.ItemListAdapter
import org.joda.time.LocalDate

class MultistopListController(
    private val mapper: MultistopItemFactory
) : ListController<List<SearchBookingUiModel.MultistopBookingLegUiModel>, MultistopBookingLegItem>() {

    companion object {}

    /**
     * Set only by bindHost and read by every click and date handler at the time they run.
     */
    lateinit var host: SearchBookingNavigation

    private val stateTag = "BOOKING_MULTISTOP_LIST_STATE_TAG"

    override fun attach(recyclerView: RecyclerView, bundle: Bundle) {
        super.attach(recyclerView, bundle)
        // With no item animator, list updates appear without RecyclerView's default add, remove
        // and change animations.
        requireRecyclerView().setItemAnimator(null)
    }

    override fun listStateTag(): String = stateTag

    /**
     * Looks up the leg's current origin in the view model and passes it, with the chooser type and
     * the leg index, to the host's navigation.
     */
    private fun openOriginChooser(index: Int) {
        val originBookingAirport = host.viewModel.getOriginAirport(index)
        host.navigateToRouteChooser(AirportChooserType.BOOKING_ORIGIN, originBookingAirport, index)
    }

    private fun openDestinationChooser(index: Int) {
        val destinationAirport = host.viewModel.getDestinationAirport(index)
        host.navigateToRouteChooser(AirportChooserType.BOOKING_DESTINATION, destinationAirport, index)
    }

    private fun onMultistopDateSelection(index: Int, date: LocalDate) {
        host.viewModel.setLegDepartureDate(index, date)
    }

    private fun removeLeg(selectedItemIndex: Int) {
        host.viewModel.removeLeg(selectedItemIndex)
    }

    /**
     * Swaps the leg's origin and destination through the view model; this is the action behind the
     * submitButton hook.
     */
    private fun resetLeg(selectedItemIndex: Int) {
        host.viewModel.swapLegAirports(selectedItemIndex)
    }

    fun bindHost(
        host: SearchBookingNavigation
    ) {
        this.host = host
        // Each hook targets one view of a bound DatePickerFormBinding and maps its click to a leg
        // action by adapter position. submitButton swaps the airports, firstEditText opens the
        // origin chooser, secondEditText opens the destination chooser and
        // imageButtonMultistopDelete removes the leg. Every call to bindHost registers all four
        // hooks again.
        itemAdapter().addEventHook(object : ClickHook<MultistopBookingLegItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // With the nullable cast, a null binding yields no view, while a binding of
                // another type fails the cast.
                return if (viewHolder is BindingViewHolder<*>) {
                    (viewHolder.binding as DatePickerFormBinding?)?.submitButton
                } else super.onBind(viewHolder)
            }

            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                // Binding holders get no extra views from onBindMany; other holders fall back to
                // the base behaviour.
                return if (viewHolder is BindingViewHolder<*>) null else super.onBindMany(viewHolder)
            }

            override fun onClick(v: View, position: Int, fastAdapter: ItemListAdapter<MultistopBookingLegItem>, item: MultistopBookingLegItem) {
                resetLeg(position)
            }

        })
        itemAdapter().addEventHook(object : ClickHook<MultistopBookingLegItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    (viewHolder.binding as DatePickerFormBinding?)?.firstEditText
                } else super.onBind(viewHolder)
            }

            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                return if (viewHolder is BindingViewHolder<*>) null else super.onBindMany(viewHolder)
            }

            override fun onClick(v: View, position: Int, fastAdapter: ItemListAdapter<MultistopBookingLegItem>, item: MultistopBookingLegItem) {
                openOriginChooser(position)
            }
        })
        itemAdapter().addEventHook(object : ClickHook<MultistopBookingLegItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    (viewHolder.binding as DatePickerFormBinding?)?.secondEditText
                } else super.onBind(viewHolder)
            }

            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                return if (viewHolder is BindingViewHolder<*>) null else super.onBindMany(viewHolder)
            }

            override fun onClick(v: View, position: Int, fastAdapter: ItemListAdapter<MultistopBookingLegItem>, item: MultistopBookingLegItem) {
                openDestinationChooser(position)
            }
        })
        itemAdapter().addEventHook(object : ClickHook<MultistopBookingLegItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    (viewHolder.binding as DatePickerFormBinding?)?.imageButtonMultistopDelete
                } else super.onBind(viewHolder)
            }

            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                return if (viewHolder is BindingViewHolder<*>) null else super.onBindMany(viewHolder)
            }

            override fun onClick(v: View, position: Int, fastAdapter: ItemListAdapter<MultistopBookingLegItem>, item: MultistopBookingLegItem) {
                removeLeg(position)
            }
        })
    }


    override fun toItems(uiModel: List<SearchBookingUiModel.MultistopBookingLegUiModel>): List<MultistopBookingLegItem> {
        // The function reference leaves host unread until a date is chosen, so items can be built
        // before bindHost runs.
        return mapper.createItems(uiModel, ::onMultistopDateSelection)
    }
}
