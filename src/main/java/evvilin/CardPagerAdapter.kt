/*
 * Shows one pager page per FlightCardItem, creating the fragment type that matches each item's
 * subtype and passing its position as the "ExtraCardIndex" argument. setCards swaps the list and
 * notifies the pager. Because getItemPosition reports every page as changed, all pages are rebuilt
 * on each change. instantiateItem and destroyItem keep a map of live fragments by position for
 * getCachedFragment. Fragment state is neither saved nor restored.
 */
package evvilin

import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import app.landing.cards.IxbeRioCard
import app.landing.cards.BaseCardFragment
import app.landing.cards.BoardingCardFragment
import app.landing.cards.BookingCardFragment
import app.landing.cards.BookingCardView
import app.landing.cards.CheckInCardFragment
import app.landing.cards.LandingCardView
import app.landing.cards.OnboardCardView
import app.landing.cards.ServiceCard
import app.landing.cards.LorvaToCard

class CardPagerAdapter(
    cardsList: List<FlightCardItem>,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager) {
    /**
     * Holds only fragments that are currently attached. Entries are added in instantiateItem and
     * removed in destroyItem.
     */
    private val fragmentsByPosition = SparseArray<BaseCardFragment>()
    private var cards = cardsList
    private val fragmentManager = fragmentManager

    /**
     * The when has no else branch, so every FlightCardItem subtype needs its own branch here. A
     * fragment reads its card through the position in its arguments, not through a stored
     * reference.
     */
    override fun getItem(position: Int): BaseCardFragment = when (val card = cards[position]) {
        is FlightCardItem.CheckIn -> CheckInCardFragment().apply {
            arguments = bundleOf("ExtraCardIndex" to position)
        }
        is FlightCardItem.IxbeRio -> IxbeRioCard().apply {
            arguments = bundleOf("ExtraCardIndex" to position)
        }
        is FlightCardItem.Transfer -> ServiceCard().apply {
            arguments = bundleOf("ExtraCardIndex" to position)
        }
        is FlightCardItem.Boarding -> BoardingCardFragment().apply {
            arguments = bundleOf("ExtraCardIndex" to position)
        }
        is FlightCardItem.Landing -> LandingCardView().apply {
            arguments = bundleOf("ExtraCardIndex" to position)
        }
        is FlightCardItem.Inflight -> OnboardCardView().apply {
            arguments = bundleOf("ExtraCardIndex" to position)
        }
        is FlightCardItem.Welcome -> BookingCardFragment().apply {
            arguments = bundleOf("ExtraCardIndex" to position)
        }
        is FlightCardItem.Past -> BookingCardView().apply {
            arguments = bundleOf("ExtraCardIndex" to position)
        }
        is FlightCardItem.GardaVio -> LorvaToCard().apply {
            arguments = bundleOf("ExtraCardIndex" to position)
        }
    }

    override fun getCount(): Int = cards.size

    fun setCards(cards: List<FlightCardItem>) {
        // Uses list equality, so an equal list with new instances causes no rebuild.
        if (this.cards != cards) {
            this.cards = cards
            notifyDataSetChanged()
        }
    }


    override fun getItemPosition(card: Any): Int {
        // Treat every page as changed so all of them are recreated.
        return PagerAdapter.POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, id: Int): Any =
        (super.instantiateItem(container, id) as BaseCardFragment)
            .also { fragmentsByPosition.put(id, it) }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        fragmentsByPosition.remove(position)
        super.destroyItem(container, position, obj)
    }

    /**
     * Returning null drops the base adapter's saved fragment states, so pages are created fresh
     * after recreation.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        // Saved state is not restored.
    }

    /**
     * Returns null for a position whose fragment is not instantiated.
     */
    fun getCachedFragment(position: Int) = fragmentsByPosition[position]
}
