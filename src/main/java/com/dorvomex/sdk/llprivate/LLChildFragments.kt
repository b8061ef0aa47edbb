/*
 * Runs the UI side of the map screen's bottom sheets and dialogs for the shared view-model flow.
 * LLSheetFragment gets its LLViewModel from the parent fragment, so every sheet reads and
 * dispatches on the same LLState. Each subclass registers one onStep per step it handles. When
 * that step's in-progress flag turns true, the sheet updates its views and then dispatches the
 * step's Finish action. Sheets start hidden and become visible only through their Show-like steps.
 */
package com.dorvomex.sdk.llprivate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvomex.sdk.R
import kotlin.math.roundToInt

/*
 * The map fragment's sheets that its layout (ll_main_fragment) hosts beside the navigation input and
 * the levels selector. Each shares the map's LLViewModel, starts hidden, and runs the UI part of its
 * steps: when a step's flag turns true it updates its views, then dispatches the step's Finish.
 */
internal abstract class LLSheetFragment(private val layoutID: Int) : Fragment(), LLUIObserver {

    /**
     * The owner is the parent fragment, so every sheet and the map fragment share one LLViewModel.
     * A sheet that is not added as a child fragment throws here.
     */
    internal val llViewModel: LLViewModel by viewModels({ requireParentFragment() })

    /**
     * Assumes the view model's LiveData already holds a state, and throws if it does not.
     */
    protected val llState: LLState
        get() = llViewModel.llState.value!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutID, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LLFaultTolerantLambda {
            super.onViewCreated(view, savedInstanceState)
            // Every sheet begins GONE, whatever its layout says, until a step shows it.
            view.visibility = View.GONE
        }
    }

    /**
     * The observer is tied to viewLifecycleOwner, so this must be called after the view exists,
     * and the observer goes away with the view. LiveData also sends the current value on
     * registration, so a step already in progress runs right away. Finish is dispatched only after
     * work returns, so the view model moves on only once the views are updated.
     */
    protected fun onStep(isInProgress: MutableLiveData<Boolean>, finish: LLAction, work: () -> Unit) {
        isInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                work()
                llViewModel.dispatchAction(finish)
            }
        })
    }

    protected fun show() {
        requireView().visibility = View.VISIBLE
    }

    protected fun hide() {
        requireView().visibility = View.GONE
    }

    protected fun textView(id: Int): TextView = requireView().findViewById(id)

    protected fun applySheetTheme(titleID: Int, textID: Int) {
        // Needs the theme to be set already. actionsForSettingLLUITheme dispatches SetLLUITheme
        // before any Apply step.
        val llUITheme = llState.llUITheme!!
        applyLLUIThemeToViewBackgroundColor(llUITheme.globalBackground, requireView())
        applyLLUIThemeToTextView(llUITheme.h1Medium, llUITheme.globalPrimaryText, textView(titleID))
        applyLLUIThemeToTextView(llUITheme.h3Regular, llUITheme.globalPrimaryText, textView(textID))
    }
}

/** The minutes a walk of the seconds takes, at least one. */
internal fun walkMinutes(transitTimeSeconds: Double): Int = (transitTimeSeconds / 60).roundToInt().coerceAtLeast(1)

/** The search sheet: the query and the POIs found for it. */
internal class SearchFragment : LLSheetFragment(R.layout.ll_search_fragment) {

    // Built lazily, on first use inside initUIObservers, when the view and the view model are
    // available.
    private val searchResultsAdapter by lazy {
        SearchResultsAdapter(llViewModel, object : SearchResultsAdapter.OnSearchResultClickListener {
            override fun onSearchResultClick(searchResult: SearchResult) {
                LLFaultTolerantLambda {
                    // The clicked result is treated as a SearchResultPOI, and its POI's selection
                    // actions are dispatched as one batch.
                    val poi = (searchResult as SearchResultPOI).poi
                    llViewModel.dispatchMultipleActions(
                        actionsForPOISelected(poi, llViewModel, llViewModel.mapboxMap.cameraPosition, "search", true)
                    )
                }
            }
        })
    }

    override fun initUIObservers() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.llSearchResultsRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = searchResultsAdapter
        onStep(llState.isApplyLLUIThemeToSearchFragmentInProgress, LLAction.ApplyLLUIThemeToSearchFragmentFinish) {
            applySheetTheme(R.id.llSearchQueryTextView, R.id.llSearchQueryTextView)
        }
        // Init, Show, Maximize and HalfExpand all only make the sheet visible, and Minimize leaves
        // visibility as it is.
        onStep(llState.isInitSearchViewInProgress, LLAction.InitSearchViewFinish) { show() }
        onStep(llState.isShowSearchViewInProgress, LLAction.ShowSearchViewFinish) { show() }
        onStep(llState.isHideSearchViewInProgress, LLAction.HideSearchViewFinish) { hide() }
        onStep(llState.isMaximizeSearchViewInProgress, LLAction.MaximizeSearchViewFinish) { show() }
        // Steps with an empty body still dispatch their Finish, so the flow continues even though
        // this sheet draws nothing for them.
        onStep(llState.isMinimizeSearchViewInProgress, LLAction.MinimizeSearchViewFinish) {}
        onStep(llState.isHalfExpandSearchViewInProgress, LLAction.HalfExpandSearchViewFinish) { show() }
        onStep(llState.isSetQueryInProgress, LLAction.SetQueryFinish) {
            // A null query shows as an empty field.
            textView(R.id.llSearchQueryTextView).text = llState.query.orEmpty()
        }
        onStep(llState.isClearSearchInputFieldInProgress, LLAction.ClearSearchInputFieldFinish) {
            textView(R.id.llSearchQueryTextView).text = ""
            // Clearing empties both the query text and the result list.
            searchResultsAdapter.updateDataItems(emptyList())
        }
        onStep(llState.isShowSearchResultsInProgress, LLAction.ShowSearchResultsFinish) {
            // Only the POI results are listed. The suggestions stored beside them by
            // SetSearchResults are not shown here.
            searchResultsAdapter.updateDataItems(llState.searchResultPOIs)
        }
        onStep(llState.isSetCustomActionsInProgress, LLAction.SetCustomActionsFinish) {}
        onStep(llState.isShowMoreResultsIndicatorInProgress, LLAction.ShowMoreResultsIndicatorFinish) {}
        onStep(llState.isHideMoreResultsIndicatorInProgress, LLAction.HideMoreResultsIndicatorFinish) {}
        onStep(llState.isShowMoreResultsTooltipInProgress, LLAction.ShowMoreResultsTooltipFinish) {}
        onStep(llState.isHideMoreResultsTooltipInProgress, LLAction.HideMoreResultsTooltipFinish) {}
        onStep(llState.isEnableLevelsSelectorButtonInProgress, LLAction.EnableLevelsSelectorButtonFinish) {}
        onStep(llState.isDisableLevelsSelectorButtonInProgress, LLAction.DisableLevelsSelectorButtonFinish) {}
        onStep(llState.isShowGrabForVenueInProgress, LLAction.ShowGrabForVenueFinish) {}
    }
}

/** The POI sheet: the selected POI's name and level. */
internal class POIViewFragment : LLSheetFragment(R.layout.ll_poi_view_fragment) {
    override fun initUIObservers() {
        onStep(llState.isApplyLLUIThemeToPOIViewFragmentInProgress, LLAction.ApplyLLUIThemeToPOIViewFragmentFinish) {
            applySheetTheme(R.id.llPOIViewNameTextView, R.id.llPOIViewLevelTextView)
        }
        onStep(llState.isPopulatePOIViewInProgress, LLAction.PopulatePOIViewFinish) {
            // The populate step assumes a POI has been selected, and throws if none has.
            val poi = llState.selectedPOI!!
            textView(R.id.llPOIViewNameTextView).text = poi.name
            textView(R.id.llPOIViewLevelTextView).text = poi.level.name
        }
        onStep(llState.isShowPOIViewInProgress, LLAction.ShowPOIViewFinish) { show() }
        onStep(llState.isHalfExpandPOIViewInProgress, LLAction.HalfExpandPOIViewFinish) { show() }
        onStep(llState.isHidePOIViewInProgress, LLAction.HidePOIViewFinish) { hide() }
        onStep(llState.isShowGrabForSelectedPOIInProgress, LLAction.ShowGrabForSelectedPOIFinish) {}
    }
}

/** The security lane selection: the lanes of the checkpoint on the route. */
internal class NavigationSecurityLaneSelectionFragment : LLSheetFragment(R.layout.ll_navigation_security_lane_selection_fragment) {
    override fun initUIObservers() {
        onStep(llState.isApplyLLUIThemeToNavigationSecurityLaneSelectionFragmentInProgress, LLAction.ApplyLLUIThemeToNavigationSecurityLaneSelectionFragmentFinish) {
            applySheetTheme(R.id.llSecurityLaneSelectionTitleTextView, R.id.llSecurityLanesTextView)
        }
        onStep(llState.isShowNavigationSecurityLaneSelectionInProgress, LLAction.ShowNavigationSecurityLaneSelectionFinish) {
            // Shows every lane of every queue type, one per line, in the map's iteration order.
            textView(R.id.llSecurityLanesTextView).text =
                allQueueSubtypesByType(llState).values.flatten().joinToString("\n") { it.displayText }
            // The text is set before the sheet is shown, so it never appears empty.
            show()
        }
        onStep(llState.isHideNavigationSecurityLaneSelectionInProgress, LLAction.HideNavigationSecurityLaneSelectionFinish) { hide() }
    }
}

/** The route's summary: from where, to where, and the walk time. */
internal class NavigationDirectionsSummaryFragment : LLSheetFragment(R.layout.ll_navigation_directions_summary_fragment) {
    override fun initUIObservers() {
        onStep(llState.isApplyLLUIThemeToNavigationDirectionsSummaryFragmentInProgress, LLAction.ApplyLLUIThemeToNavigationDirectionsSummaryFragmentFinish) {
            applySheetTheme(R.id.llDirectionsSummaryDestinationTextView, R.id.llDirectionsSummaryTimeTextView)
        }
        onStep(llState.isPopulateNavigationDirectionsSummaryInProgress, LLAction.PopulateNavigationDirectionsSummaryFinish) {
            textView(R.id.llDirectionsSummaryDestinationTextView).text =
                getString(R.string.ll_directions_from_to, llState.origin?.fullName().orEmpty(), llState.destination?.fullName().orEmpty())
            textView(R.id.llDirectionsSummaryTimeTextView).text =
                getString(R.string.ll_walk_minutes, walkMinutes(llState.currentNavPath?.transitTime() ?: 0.0))
        }
        onStep(llState.isShowNavigationDirectionsSummaryInProgress, LLAction.ShowNavigationDirectionsSummaryFinish) { show() }
        onStep(llState.isHideNavigationDirectionsSummaryInProgress, LLAction.HideNavigationDirectionsSummaryFinish) { hide() }
        onStep(llState.isToggleNavAccessibilityInProgress, LLAction.ToggleNavAccessibilityFinish) {}
    }
}

/** The route guidance: where the route goes and the step shown (its end and level). */
internal class NavigationRouteGuidanceFragment : LLSheetFragment(R.layout.ll_navigation_route_guidance_fragment) {
    override fun initUIObservers() {
        onStep(llState.isApplyLLUIThemeToNavigationRouteGuidanceFragmentInProgress, LLAction.ApplyLLUIThemeToNavigationRouteGuidanceFragmentFinish) {
            applySheetTheme(R.id.llRouteGuidanceDestinationTextView, R.id.llRouteGuidanceStepTextView)
        }
        onStep(llState.isPopulateNavigationRouteGuidanceInProgress, LLAction.PopulateNavigationRouteGuidanceFinish) {
            textView(R.id.llRouteGuidanceDestinationTextView).text =
                getString(R.string.ll_directions_to, llState.destination?.fullName().orEmpty())
        }
        onStep(llState.isShowNavigationRouteGuidanceInProgress, LLAction.ShowNavigationRouteGuidanceFinish) { show() }
        onStep(llState.isHideNavigationRouteGuidanceInProgress, LLAction.HideNavigationRouteGuidanceFinish) { hide() }
        onStep(llState.isShowNavigationStepXInProgress, LLAction.ShowNavigationStepXFinish) {
            // The index is not clamped here. getOrNull turns an index beyond the segments of the
            // current accessibility type into null, which leaves the step text empty.
            val navSegment = llState.navSegmentsByNavAccessibilityType[llState.navAccessibilityType]?.getOrNull(llState.navSegmentIndex)
            textView(R.id.llRouteGuidanceStepTextView).text = navSegment?.let {
                // A segment without its own destination name falls back to the route's destination
                // name. For example, a 90-second segment shows 2 minutes, since 1.5 rounds to 2.
                getString(R.string.ll_route_step, it.destination?.name ?: llState.destination?.name.orEmpty(), it.level.name, walkMinutes(it.transitTime()))
            }.orEmpty()
        }
        onStep(llState.isUpdateNavigationLevelStatusInProgress, LLAction.UpdateNavigationLevelStatusFinish) {}
    }
}

/** The about dialog: the SDK's name and the venue shown. */
internal class AboutDialogFragment : LLSheetFragment(R.layout.ll_about_dialog_fragment) {
    override fun initUIObservers() {
        onStep(llState.isApplyLLUIThemeToAboutDialogFragmentInProgress, LLAction.ApplyLLUIThemeToAboutDialogFragmentFinish) {
            applySheetTheme(R.id.llAboutTitleTextView, R.id.llAboutVenueTextView)
        }
        onStep(llState.isShowAboutDialogInProgress, LLAction.ShowAboutDialogFinish) {
            // Shows the venue as "name (id, assetVersion)", or nothing when no venue is loaded.
            textView(R.id.llAboutVenueTextView).text = llState.venue?.let { "${it.name} (${it.id}, ${it.assetVersion})" }.orEmpty()
            show()
        }
        onStep(llState.isHideAboutDialogInProgress, LLAction.HideAboutDialogFinish) { hide() }
    }
}
