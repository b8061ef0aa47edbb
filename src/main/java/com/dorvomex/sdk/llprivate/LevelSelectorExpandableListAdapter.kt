/*
 * Backs the expandable levels list. Groups and children are read anew from the state on every
 * adapter call, so the counts and items follow the venue without a new adapter. The list only
 * redraws when it is notified, though. The theme is optional, and rows bound before setLLUITheme
 * keep the layout's default look until they are bound again.
 */
package com.dorvomex.sdk.llprivate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.dorvomex.sdk.R

/**
 * The levels selector's list: the venue's visible buildings as groups, each with its levels; the
 * selected level is shown selected. It reads the state through llState on every call.
 */
internal class LevelSelectorExpandableListAdapter(
    private val context: Context,
    private val llViewModel: LLViewModel,
    private val llState: () -> LLState
) : BaseExpandableListAdapter() {

    private var llUITheme: LLUITheme? = null

    fun setLLUITheme(llUITheme: LLUITheme) {
        this.llUITheme = llUITheme
    }

    /**
     * With no venue this is empty, so the list shows zero groups.
     */
    private fun buildings(): List<Building> = llState().venue?.visibleBuildings() ?: emptyList()

    override fun getGroupCount(): Int = buildings().size

    override fun getChildrenCount(groupPosition: Int): Int = buildings()[groupPosition].levels.size

    override fun getGroup(groupPosition: Int): Building = buildings()[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Level = buildings()[groupPosition].levels[childPosition]

    /**
     * Ids are only positions (ids aren't stable), so the same child id repeats across buildings.
     */
    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        // A recycled row keeps the previous row's values, so the text and theme are written again
        // on every bind.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.ll_level_selector_building, parent, false)
        val textView = view.findViewById<TextView>(R.id.llLevelSelectorBuildingTextView)
        textView.text = getGroup(groupPosition).name
        llUITheme?.let { applyLLUIThemeToTextView(it.h2Medium, it.globalPrimaryText, textView) }
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.ll_level_selector_level, parent, false)
        val textView = view.findViewById<TextView>(R.id.llLevelSelectorLevelTextView)
        val level = getChild(groupPosition, childPosition)
        textView.text = level.name
        // The selection is read from the view model's live state, not from the llState function,
        // and levels are compared by equality.
        view.isSelected = llViewModel.llState.value?.selectedLevel == level
        llUITheme?.let {
            // For example, the selected level is drawn in the primary button colour and every
            // other level in the primary text colour.
            applyLLUIThemeToTextView(it.h2Regular, if (view.isSelected) it.globalPrimaryButton else it.globalPrimaryText, textView)
        }
        return view
    }
}
