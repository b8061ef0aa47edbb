/*
 * Shows a bottom sheet that lists the venue's visible buildings as groups and their levels as
 * children, driven by a view model shared through the parent fragment. Each UI step starts when a
 * state flag in the view model turns true. The matching observer does the view work and then
 * dispatches the paired Finish action. The observers use the lateinit views and the bottom sheet
 * behavior, so onViewCreated must run before them. The initialize step must run before the show
 * and highlight steps, because those touch the adapter. Group expands, level taps and sheet
 * collapses go back to the view model as dispatched actions.
 */
package com.dorvomex.sdk.llprivate

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorvomex.sdk.R
import com.dorvomex.sdk.llprivate.LLAction.ApplyLLUIThemeToLevelsSelectorFragmentFinish
import com.dorvomex.sdk.llprivate.LLAction.HideLevelsSelectorFinish
import com.dorvomex.sdk.llprivate.LLAction.HighlightSelectedLevelFinish
import com.dorvomex.sdk.llprivate.LLAction.HighlightSelectedLevelStart
import com.dorvomex.sdk.llprivate.LLAction.LevelsSelectorInitializeFinish
import com.dorvomex.sdk.llprivate.LLAction.MaybeLogMapImpressionAnalyticsEventStart
import com.dorvomex.sdk.llprivate.LLAction.ShowLevelsSelectorFinish

internal class LevelsSelectorFragment: Fragment(), LLUIObserver {

    /**
     * The view model is scoped to the parent fragment, so this fragment shares its state with that
     * parent; requireParentFragment throws if this fragment is not nested in another fragment.
     */
    private val llViewModel: LLViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Assigned only in initExpandableListView; the highlight observer and collapseAllBuildings
     * read it and throw UninitializedPropertyAccessException if that has not run yet.
     */
    private lateinit var levelResultAdapter: LevelSelectorExpandableListAdapter
    private lateinit var levelsBottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var llBottomSheetHeaderTopRimBackgroundDropShadow: View
    private lateinit var llBottomSheetHeaderTopRimBackground: View
    private lateinit var llBottomSheetHeaderSelectorCloseControl: ImageView
    private lateinit var llLevelSelectorListView: ExpandableListView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.ll_levels_selector_coordinator, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LLFaultTolerantLambda {
            super.onViewCreated(view, savedInstanceState)
            initViewIDs()
            // The fragment starts invisible; only the show observer makes it VISIBLE and the hide
            // observer returns it to GONE.
            view.visibility = View.GONE
            initBottomSheet()
        }
    }

    override fun initUIObservers() {
        // Every observer below acts only on true and then dispatches its Finish action; the !!
        // means the view model must already hold an LLState when observers are registered.
        llViewModel.llState.value!!.isApplyLLUIThemeToLevelsSelectorFragmentInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver { isApplyLLUIThemeToLevelsSelectorFragmentInProgress ->
            if (isApplyLLUIThemeToLevelsSelectorFragmentInProgress) {
                applyLLUITheme()
                llViewModel.dispatchAction(ApplyLLUIThemeToLevelsSelectorFragmentFinish)
            }
        })
        llViewModel.llState.value!!.isLevelsSelectorInitializeInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver { isLevelsSelectorInitializeInProgress ->
            if (isLevelsSelectorInitializeInProgress) {
                initExpandableListView()
                llViewModel.dispatchAction(LevelsSelectorInitializeFinish)
            }
        })
        llViewModel.llState.value!!.isShowLevelsSelectorInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver { isShowLevelsSelectorInProgress ->
            if (isShowLevelsSelectorInProgress) {
                // Group expansion is settled before the sheet is revealed, so the user never sees
                // a stale open building.
                populate()
                requireView().visibility = View.VISIBLE
                levelsBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                llViewModel.dispatchAction(ShowLevelsSelectorFinish)
            }
        })
        llViewModel.llState.value!!.isHideLevelsSelectorInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver { isHideLevelsSelectorInProgress ->
            if (isHideLevelsSelectorInProgress) {
                // The sheet is hidden before the view goes GONE; this HIDDEN transition also
                // reaches the state callback, which dispatches hide actions again only if the
                // state still reports the selector as displayed.
                levelsBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                requireView().visibility = View.GONE
                llViewModel.dispatchAction(HideLevelsSelectorFinish)
            }
        })
        llViewModel.llState.value!!.isHighlightSelectedLevelInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver { isHighlightSelectedLevelInProgress ->
            if (isHighlightSelectedLevelInProgress) {
                // UI work in this UI Observer
                levelResultAdapter.notifyDataSetInvalidated()
                llViewModel.dispatchAction(HighlightSelectedLevelFinish)
            }
        })
    }

    private fun initViewIDs() {
        llBottomSheetHeaderTopRimBackgroundDropShadow =
            requireView().findViewById(R.id.llBottomSheetHeaderTopRimBackgroundDropShadow)
        llBottomSheetHeaderTopRimBackground =
            requireView().findViewById(R.id.llBottomSheetHeaderTopRimBackground)
        llBottomSheetHeaderSelectorCloseControl =
            requireView().findViewById(R.id.llBottomSheetHeaderSelectorCloseControl)
        llLevelSelectorListView =
            requireView().findViewById(R.id.llLevelSelectorListView)
    }

    private fun initBottomSheet() {
        // BottomSheetBehavior.from throws if llLevelSheetLayout has no BottomSheetBehavior in a
        // CoordinatorLayout.
        levelsBottomSheetBehavior = BottomSheetBehavior.from(requireView().findViewById(R.id.llLevelSheetLayout))
        // With a peek height of 0 and hiding allowed, a collapsed sheet shows nothing, which is
        // why COLLAPSED is treated like HIDDEN in the callback.
        levelsBottomSheetBehavior.peekHeight = 0
        levelsBottomSheetBehavior.isHideable = true
        // The slide lambda dispatches on every slide-offset change, so one drag can dispatch
        // MaybeLogMapImpressionAnalyticsEventStart many times.
        levelsBottomSheetBehavior.addBottomSheetCallback(
            LLFaultTolerantBottomSheetCallback(
                { bottomSheet, slideOffset ->
                    llViewModel.dispatchAction(MaybeLogMapImpressionAnalyticsEventStart)
                },
                { bottomSheet, newState ->
                    when (newState) {
                        BottomSheetBehavior.STATE_HIDDEN,
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            // This guard limits hide actions to sheets the state says are open,
                            // such as when the user drags the sheet down.
                            if (llState.isLevelsSelectorDisplayed) {
                                hideFragment()
                            }
                        }
                    }
                }
            )
        )
        // Starts hidden to match the GONE visibility set in onViewCreated.
        levelsBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        initBottomSheetHeaderViewController()
    }

    private fun initBottomSheetHeaderViewController() {
        // The first listener expands the sheet and the second collapses it; a collapse then
        // reaches the state callback and becomes hide actions.
        BottomSheetHeaderViewController(requireView(),
            LLFaultTolerantClickListener {
                levelsBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            },
            LLFaultTolerantClickListener {
                levelsBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            },
            null)
    }

    private fun initExpandableListView() {
        // The lambda lets the adapter read the latest LLState on each use rather than a snapshot
        // taken now.
        levelResultAdapter = LevelSelectorExpandableListAdapter(requireView().context, llViewModel, { llState })
        // Requires llUITheme to be set before the initialize flag turns true, otherwise the !!
        // throws.
        val llUITheme: LLUITheme = llViewModel.llState.value!!.llUITheme!!
        levelResultAdapter.setLLUITheme(llUITheme)
        llLevelSelectorListView.setAdapter(levelResultAdapter)

        llLevelSelectorListView.setOnGroupExpandListener { groupPosition: Int ->
            // collapse all but the current group
            for (i in 0 until levelResultAdapter.getGroupCount()) {
                // Collapsing every other group keeps at most one building open at a time.
                if ((i != groupPosition)) {
                    llLevelSelectorListView.collapseGroup(i)
                }
            }
            val actions = mutableListOf<LLAction>()
            // groupPosition is used as an index into visibleBuildings, so the adapter's group
            // order must match that list. For example, opening group 1 while building A is
            // selected moves to building B's defaultLevel.
            if (llViewModel.llState.value!!.selectedBuilding != llState.venue!!.visibleBuildings().get(groupPosition)) {
                // force zoom to selected Building's defaultLevel when groupPosition is clicked
                actions.addAll(actionsForChangingLevelAndZoomingToSearchResultsOrBuildingCenter(
                    llState,
                    llState.venue!!.visibleBuildings().get(groupPosition).defaultLevel,
                    llViewModel.mapboxMap.cameraPosition.target!!,
                    llViewModel.mapboxMap.cameraPosition,
                    true,
                    false
                ).toMutableList())
            }
            // Appended after any level-change actions, so the highlight step comes last in the
            // dispatched list.
            actions.add(HighlightSelectedLevelStart)
            llViewModel.dispatchMultipleActions(actions)
        }
        // Hide actions go first, then the level change for the tapped child; returning true marks
        // the click as handled.
        llLevelSelectorListView.setOnChildClickListener { parent: ExpandableListView?, v: View?, groupPosition: Int, childPosition: Int, id: Long ->
            val actions = actionsForHideLevelSelector().toMutableList()
            val selectedLevel: Level = llState.venue!!.visibleBuildings().get(groupPosition).levels.get(childPosition)
            actions.addAll(actionsForChangingLevelAndZoomingToSearchResultsOrBuildingCenter(
                llState,
                selectedLevel,
                llViewModel.mapboxMap.cameraPosition.target!!,
                llViewModel.mapboxMap.cameraPosition,
                false,
                false
            ))
            llViewModel.dispatchMultipleActions(actions)
            true
        }
    }

    private fun applyLLUITheme() {
        val llUITheme = llState.llUITheme!!
        applyLLUIThemeToBottomSheetTopRim(
            llUITheme,
            llBottomSheetHeaderTopRimBackgroundDropShadow,
            llBottomSheetHeaderTopRimBackground,
            llBottomSheetHeaderSelectorCloseControl,
        )
        applyLLUIThemeToViewBackgroundColor(llUITheme.globalBackground, llLevelSelectorListView)
        // A ColorDrawable with no color set is transparent, so rows are separated by spacing
        // rather than a visible line.
        val transparentDrawable = ColorDrawable()
        transparentDrawable.setAlpha(10)
        llLevelSelectorListView.setDivider(transparentDrawable)
        llLevelSelectorListView.setChildDivider(transparentDrawable)

        // The !! throws if the indicator drawable cannot be loaded; the drawable is then tinted
        // with the theme's primary text color.
        val groupIndicator = ContextCompat.getDrawable(requireContext(), R.drawable.ll_level_selector_building_group_indicator)!!
        applyLLUIThemeToDrawable(llUITheme.globalPrimaryText, groupIndicator)
        llLevelSelectorListView.setGroupIndicator(groupIndicator);
    }

    private fun collapseAllBuildings() {
        for (i in 0 until levelResultAdapter.getGroupCount()) {
            llLevelSelectorListView.collapseGroup(i)
        }
    }

    private fun expandBuilding(building: Building) {
        // The group index comes from visibleBuildings, the same list the expand listener indexes.
        val indexOfBuilding = llState.venue!!.visibleBuildings().indexOf(building)
        val shouldExpandGroup = true
        // expandGroup fires the group expand listener, which collapses the other groups and
        // dispatches the highlight and, if needed, a level change.
        llLevelSelectorListView.expandGroup(indexOfBuilding, shouldExpandGroup)
    }

    private fun hideFragment() {
        // This only dispatches actions; the view itself is hidden later by the hide observer.
        val actions = mutableListOf<LLAction>()
        actions.addAll(actionsForHideLevelSelector())
        llViewModel.dispatchMultipleActions(actions)
    }

    private fun populate() {
        // Uses the selected level's building, so a building with no selected level stays
        // collapsed.
        val selectedBuilding = llViewModel.llState.value!!.selectedLevel?.building
        if (selectedBuilding != null) {
            expandBuilding(selectedBuilding)
        } else {
            collapseAllBuildings()
        }
    }

    /**
     * Read fresh on each access; the !! throws if the view model holds no state.
     */
    private val llState: LLState
        get() = llViewModel.llState.value!!
}
