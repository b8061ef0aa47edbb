/*
 * Shows one row per SearchResult from a list that updateDataItems replaces wholesale. Each bind
 * fills the row according to the result's kind, then restyles it from the view model's current
 * theme. It then attaches a click handler that reports the row's result to the listener. Binding
 * and counting run inside LLFaultTolerantLambda.
 */
package com.dorvomex.sdk.llprivate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvomex.sdk.R

/**
 * The list of search results (or recent searches): a POI as its name and level, a search
 * suggestion as its text; a tap on a row goes to the listener.
 */
internal class SearchResultsAdapter(
    private val llViewModel: LLViewModel,
    private val onSearchResultClickListener: OnSearchResultClickListener
) : RecyclerView.Adapter<SearchResultsAdapter.ViewHolder>() {

    interface OnSearchResultClickListener {
        fun onSearchResultClick(searchResult: SearchResult)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameTextView: TextView = view.findViewById(R.id.llSearchResultNameTextView)
        val levelTextView: TextView = view.findViewById(R.id.llSearchResultLevelTextView)
    }

    private var dataItems: List<SearchResult> = emptyList()

    /**
     * The list is stored as given, and every row is redrawn.
     */
    fun updateDataItems(searchResults: List<SearchResult>) {
        dataItems = searchResults
        notifyDataSetChanged()
    }

    /**
     * Returns 0 if the block does not complete.
     */
    fun llFaultTolerantGetItemCount(): Int {
        var itemCount = 0
        LLFaultTolerantLambda { itemCount = getItemCount() }
        return itemCount
    }

    override fun getItemCount(): Int = dataItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ll_search_result_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        LLFaultTolerantLambda {
            val searchResult = dataItems[position]
            // Any other SearchResult subclass matches no branch and keeps the texts of the row's
            // previous item.
            when (searchResult) {
                is SearchResultPOI -> {
                    holder.nameTextView.text = searchResult.poi.name
                    holder.levelTextView.text = searchResult.poi.level.name
                    // Must be reset because a recycled holder may come from a suggestion row that
                    // hid it.
                    holder.levelTextView.visibility = View.VISIBLE
                }
                is SearchSuggestion -> {
                    holder.nameTextView.text = searchResult.searchSuggestion
                    holder.levelTextView.visibility = View.GONE
                }
            }
            // With no state or theme yet, the row keeps its layout styling.
            llViewModel.llState.value?.llUITheme?.let { llUITheme ->
                applyLLUIThemeToTextView(llUITheme.h2Regular, llUITheme.globalPrimaryText, holder.nameTextView)
                applyLLUIThemeToTextView(llUITheme.h3Regular, llUITheme.widgetText, holder.levelTextView)
            }
            // Replaced on each bind, so a recycled row reports the item it now shows.
            holder.itemView.setOnClickListener(LLFaultTolerantClickListener {
                onSearchResultClickListener.onSearchResultClick(searchResult)
            })
        }
    }
}
