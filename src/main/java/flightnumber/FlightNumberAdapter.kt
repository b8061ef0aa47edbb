/*
 * Backs a flight number autocomplete dropdown with the user's search history. The init block
 * subscribes to history entries on the main thread, and each emission replaces the shown
 * suggestions and rebuilds filterFunction around that list. The Filter then runs filterFunction on
 * the typed text and writes its result back into suggestions. getCount and getItem read that one
 * field rather than ArrayAdapter's own storage. dispose must be called once the adapter is done
 * with, to end the history subscription.
 */
package flightnumber

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import recententries.PreferenceEntries
import app.coroutines2.DispatcherProvider
import auth2.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer

class FlightNumberAdapter(
    context: Context,
    getFlightNumberSearchHistoryInteractor: PreferenceEntries,
    private val flightNumberAutocompleteFilter: FlightNumberAutocompleteFilter,
    schedulers: DispatcherProvider
) : ArrayAdapter<String>(context, R.layout.item_flight_number_suggestion) {

    companion object {
        private const val SUGGESTION_LIMIT = 3
    }

    /**
     * Stays null until history first emits, and filtering in that gap gives an empty result with a
     * count of zero.
     */
    var filterFunction: ((CharSequence?) -> List<String>)? = null
    private var suggestions = emptyList<String>()
    private val disposables = CompositeDisposable()

    init {
        val subscription = getFlightNumberSearchHistoryInteractor.entries
            .observeOn(schedulers.mainThread())
            .subscribe(
                Consumer<List<String>> { suggestionList ->
                    suggestions = suggestionList
                    filterFunction = { flightNumberAutocompleteFilter.suggest(suggestionList, it, SUGGESTION_LIMIT) }
                },
                ErrorLogger
            )

        disposables.add(subscription)
    }

    override fun getCount(): Int {
        return suggestions.size
    }

    override fun getItem(position: Int): String {
        return suggestions[position]
    }

    fun dispose() {
        disposables.dispose()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filtered = filterFunction?.invoke(constraint)
                return FilterResults().apply {
                    values = filtered ?: emptyList<String>()
                    count = filtered?.size ?: 0
                }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                suggestions = results?.values as List<String>
                if (results.count > 0) {
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }
}
