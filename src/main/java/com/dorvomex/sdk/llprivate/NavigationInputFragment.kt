/*
 * Drives the origin and destination input panel of the navigation flow by reacting to Boolean
 * in-progress flags on the shared LLState and turning user input into LLActions dispatched to
 * llViewModel. Each observed flag is handled only when true: the fragment updates its views, then
 * dispatches the matching Finish action. Each location has an editable EditText, shown while that
 * location is unset, and a display-only TextView, shown once it is set. Typed text becomes a
 * ProximitySearchQuery, and its results return through the search-results observer to fill the
 * suggestions list. Every handler reads lateinit view fields, which are only assigned in
 * onViewCreated.
 */
package com.dorvomex.sdk.llprivate

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvomex.sdk.R
import kotlin.math.max

/**
 * The Navigation Input Fragment contains the LL autocomplete search functionality
 * for both origin and destination.
 */
class NavigationInputFragment: Fragment(),
    LLUIObserver {
    /**
     * Scoped to the parent fragment, so this instance is shared with the parent and with anything
     * else that uses the same owner. Every state read in this class goes through it via llState().
     */
    internal val llViewModel: LLViewModel by viewModels({ requireParentFragment() })

    /**
     * Scoped to this fragment alone. It holds locationFieldToPopulate, which decides whether typed
     * text, the current-location row and the suggestion visibility apply to the origin field or
     * the destination field.
     */
    internal val navigationInputViewModel: NavigationInputViewModel by viewModels()

    /**
     * View references are bound once in initViewIDs. Because they are lateinit, reading any of
     * them before onViewCreated has run throws UninitializedPropertyAccessException.
     */
    private lateinit var llNavigationInputFragmentContainerLayout: ConstraintLayout
    private lateinit var llSearchDirectionsBackground: View
    private lateinit var llNavigationInputFieldsBackground: View
    private lateinit var llNavigationInputFieldSeparator: View
    private lateinit var llOriginLabel: TextView
    private lateinit var llDestinationLabel: TextView
    private lateinit var llSwapOriginAndDestinationBackground: View
    private lateinit var llSwapOriginAndDestinationButton: ImageView
    private lateinit var llDirectionsSummaryButton: Button
    private lateinit var llOriginEditTextView: EditText
    private lateinit var llDestinationEditTextView: EditText
    private lateinit var llOriginDisplayOnlyTextView: TextView
    private lateinit var llDestinationDisplayOnlyTextView: TextView
    private lateinit var llOriginClearTextButton: ImageView
    private lateinit var llDestinationClearTextButton: ImageView
    private lateinit var llSearchSuggestionTextView: TextView
    private lateinit var llNavigationInputNoResultsFound: View
    private lateinit var llNavigationRelevantToMe: ViewGroup
    private lateinit var llRelevantToMeLabel: View
    /**
     * These four header views are looked up inside llRelevantToMeLabel rather than the root, so
     * each ID resolves within that header's own subtree.
     */
    private lateinit var llRelevantToMeLabel_llSearchResultSectionHeaderTopDivider: View
    private lateinit var llRelevantToMeLabel_llSearchResultSectionHeaderBackground: View
    private lateinit var llRelevantToMeLabel_llSearchResultSectionHeaderTextView: TextView
    private lateinit var llRelevantToMeLabel_llSearchResultSectionHeaderBottomDivider: View
    private lateinit var llNavigationRelevantToMeCurrentLocation: View
    private lateinit var llNavigationRecentSearchesRecyclerView: RecyclerView
    private lateinit var llNavigationSuggestedLocationsRecyclerView: RecyclerView
    private lateinit var llLoadingDirectionsAnimationView: ImageView
    private lateinit var llLoadingDirectionsAnimationViewBackground: View
    private lateinit var llNavigationBottomSpacer: View
    /**
     * Assigned last in onViewCreated. The drawable is started once there and afterwards only
     * toggled with setVisible, rather than being started and stopped for each calculation.
     */
    private lateinit var loadingDirectionsAnimationDrawable: AnimationDrawable

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops receiving values once the view is
     * destroyed. The common pattern is to ignore false, do the UI work on true, and then
     * acknowledge by dispatching the paired Finish action.
     */
    override  fun initUIObservers() {
        llState().isApplyLLUIThemeToNavigationInputFragmentInProgress.observe(viewLifecycleOwner,
            LLFaultTolerantObserver {
                if (it) {
                    applyLLUITheme()
                    llViewModel.dispatchAction(LLAction.ApplyLLUIThemeToNavigationInputFragmentFinish)
                }
            })

        llState().isShowNavigationInputInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                // populate() refreshes both fields and may start a route calculation. It also
                // makes the whole root view visible, since the view starts out GONE.
                populate()
                llViewModel.dispatchAction(LLAction.ShowNavigationInputFinish)
            }
        })

        llState().isShowNavigationInputFromPOIViewInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                populate()
                llViewModel.dispatchAction(LLAction.ShowNavigationInputFromPOIViewFinish)
            }
        })

        llState().isShowNavigationInputFromBackTapInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                populate()
                // Set after populate() because populate's
                // maybeCalculateNavPathAndShowDirectionsSummaryButton may hide the button. This
                // line keeps the button shown when the user returns via back tap.
                llDirectionsSummaryButton.visibility = View.VISIBLE
                llViewModel.dispatchAction(LLAction.ShowNavigationInputFromBackTapFinish)
            }
        })

        llState().isHideNavigationInputInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                // Only the root view's visibility changes. The bound views and their listeners
                // stay in place for the next show flag.
                requireView().visibility = View.GONE
                llViewModel.dispatchAction(LLAction.HideNavigationInputFinish)
            }
        })

        llState().isSetOriginInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                // Origin changes are reflected only while the input is displayed. The destination
                // observer below refreshes its field unconditionally.
                if (llState().isNavigationInputDisplayed) {
                    updateOriginVisibility()
                }
                llViewModel.dispatchAction(LLAction.SetOriginFinish)
            }
        })

        llState().isSetDestinationInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                updateDestinationVisibility()
                llViewModel.dispatchAction(LLAction.SetDestinationFinish)
            }
        })

        llState().isSwapOriginAndDestinationInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                // A swap exchanges both values, so both fields are refreshed. The side effects
                // then run, and they may start a route calculation if both ends are set and
                // automaticallyGetDirections is on.
                updateOriginVisibility()
                updateDestinationVisibility()
                performSideEffectsAfterUpdatingOriginOrDestination()
                llViewModel.dispatchAction(LLAction.SwapOriginAndDestinationFinish)
            }
        })

        llState().isShowSearchResultsForNavigationInputInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                // The list is taken from state at the moment the flag fires. An empty list
                // switches the panel to the no-results view in
                // updateSuggestedLocationsAdapterData.
                val suggestedLocationsSortedAndTrimmedAndFiltered = suggestedLocationsSortedAndMaybeFilteredAndTrimmed(llState())
                updateSuggestedLocationsAdapterData(suggestedLocationsSortedAndTrimmedAndFiltered)
                llViewModel.dispatchAction(LLAction.ShowSearchResultsForNavigationInputFinish)
            }
        })

        // One observer instance is shared by three calculation flags, so the last emission from
        // any of them wins. For example, if the security-lane flag is still true and the
        // directions-summary flag emits false, the animation is hidden anyway.
        val isCalculateNavPathInProgressObserver = LLFaultTolerantObserver<Boolean> {
            if (it) {
                showNavigationLoadingAnimation()
            } else {
                hideNavigationLoadingAnimation()
            }
        }
        llState().isCalculateNavPathForNavigationSecurityLaneSelectionInProgress.observe(viewLifecycleOwner,
            isCalculateNavPathInProgressObserver)
        llState().isCalculateNavPathForDirectionsSummaryForShowDirectionsSummaryAPIInProgress.observe(viewLifecycleOwner,
            isCalculateNavPathInProgressObserver)
        llState().isCalculateNavPathForRouteGuidanceForShowDirectionsAPIInProgress.observe(viewLifecycleOwner,
            isCalculateNavPathInProgressObserver)

        llState().isShowRelevantToMeInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                showRelevantToMe()
                llViewModel.dispatchAction(LLAction.ShowRelevantToMeFinish)
            }
        })

        llState().isHideRelevantToMeInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                hideRelevantToMe()
                llViewModel.dispatchAction(LLAction.HideRelevantToMeFinish)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.ll_navigation_input_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the frame animation that initNavigationLoadingAnimation started, once this view is
        // gone.
        loadingDirectionsAnimationDrawable.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setup order matters. initViewIDs must run first because every later step reads the
        // lateinit view fields. The loading animation comes last because it depends on the bound
        // animation view.
        LLFaultTolerantLambda {
            super.onViewCreated(view, savedInstanceState)

            // The panel stays hidden until one of the show flags triggers populate().
            view.visibility = View.GONE
            initViewIDs()
            initSearchResultSectionHeaders()
            initTextInputs()
            initSwapButton()
            initClearButtons()
            initRelevantToMe()
            initSearchResultsRecyclerViews()
            initShowDirectionsSummaryButton()

            initNavigationLoadingAnimation()
        }
    }

    private fun initViewIDs() {
        llNavigationInputFragmentContainerLayout = requireView().findViewById(R.id.llNavigationInputFragmentContainerLayout)
        llSearchDirectionsBackground = requireView().findViewById(R.id.llSearchDirectionsBackground)
        llNavigationInputFieldsBackground = requireView().findViewById(R.id.llNavigationInputFieldsBackground)
        llNavigationInputFieldSeparator = requireView().findViewById(R.id.llNavigationInputFieldSeparator)
        llOriginLabel = requireView().findViewById(R.id.llOriginLabel)
        llDestinationLabel = requireView().findViewById(R.id.llDestinationLabel)
        llSwapOriginAndDestinationBackground = requireView().findViewById(R.id.llSwapOriginAndDestinationBackground)
        llSwapOriginAndDestinationButton = requireView().findViewById(R.id.llSwapOriginAndDestinationButton)
        llDirectionsSummaryButton = requireView().findViewById(R.id.llDirectionsSummaryButton)
        llOriginEditTextView = requireView().findViewById(R.id.llOriginEditTextView)
        llDestinationEditTextView = requireView().findViewById(R.id.llDestinationEditTextView)
        llOriginDisplayOnlyTextView = requireView().findViewById(R.id.llOriginDisplayOnlyTextView)
        llDestinationDisplayOnlyTextView = requireView().findViewById(R.id.llDestinationDisplayOnlyTextView)
        llOriginClearTextButton = requireView().findViewById(R.id.llOriginClearTextButton)
        llDestinationClearTextButton = requireView().findViewById(R.id.llDestinationClearTextButton)
        llNavigationInputNoResultsFound = requireView().findViewById(R.id.llNavigationInputNoResultsFound)
        llNavigationRelevantToMe = requireView().findViewById(R.id.llNavigationRelevantToMe)
        llRelevantToMeLabel = requireView().findViewById(R.id.llRelevantToMeLabel)
        llRelevantToMeLabel_llSearchResultSectionHeaderTopDivider = llRelevantToMeLabel.findViewById(R.id.llSearchResultSectionHeaderTopDivider)
        llRelevantToMeLabel_llSearchResultSectionHeaderBackground = llRelevantToMeLabel.findViewById(R.id.llSearchResultSectionHeaderBackground)
        llRelevantToMeLabel_llSearchResultSectionHeaderTextView = llRelevantToMeLabel.findViewById(R.id.llSearchResultSectionHeaderTextView)
        llRelevantToMeLabel_llSearchResultSectionHeaderBottomDivider = llRelevantToMeLabel.findViewById(R.id.llSearchResultSectionHeaderBottomDivider)
        llNavigationRelevantToMeCurrentLocation = requireView().findViewById(R.id.llNavigationRelevantToMeCurrentLocation)
        llSearchSuggestionTextView = requireView().findViewById(R.id.llSearchSuggestionTextView)
        llNavigationRecentSearchesRecyclerView = requireView().findViewById(R.id.llNavigationRecentSearchesRecyclerView)
        llNavigationSuggestedLocationsRecyclerView = requireView().findViewById(R.id.llNavigationSuggestedLocationsRecyclerView)
        llLoadingDirectionsAnimationView = requireView().findViewById(R.id.llLoadingDirectionsAnimationView)
        llLoadingDirectionsAnimationViewBackground = requireView().findViewById(R.id.llLoadingDirectionsAnimationViewBackground)
        llNavigationBottomSpacer = requireView().findViewById(R.id.llNavigationBottomSpacer)
    }

    private fun initSearchResultSectionHeaders() {
        // The section header text is set once from resources, and theming later only restyles it.
        llRelevantToMeLabel_llSearchResultSectionHeaderTextView.text = requireContext().getString(R.string.ll_relevant_to_me)
    }

    private fun initTextInputs() {
        // Both fields share one watcher factory and one focus-listener factory. Each factory maps
        // the EditText instance it receives to a LocationFieldToPopulate value.
        llOriginEditTextView.addTextChangedListener(createEditTextWatcherFor(llOriginEditTextView))
        llDestinationEditTextView.addTextChangedListener(createEditTextWatcherFor(llDestinationEditTextView))
        llOriginEditTextView.onFocusChangeListener = createEditTextFocusChangeListener(llOriginEditTextView)
        llDestinationEditTextView.onFocusChangeListener = createEditTextFocusChangeListener(llDestinationEditTextView)

        // A tap is ignored while a route is being calculated. The !! throws if that LiveData has
        // no value yet. The field is switched to edit mode first, which clears its text.
        llOriginDisplayOnlyTextView.setOnClickListener(LLFaultTolerantClickListener {
            val isCalculateNavPathInProgress = llState().isCalculateNavPathInProgress.value!!
            if (!isCalculateNavPathInProgress) {
                hideDisplayOnlyTextViewAndShowEditText(llOriginEditTextView, llOriginDisplayOnlyTextView)
                if (llState().origin != null && llState().currentLocation != null &&
                    llState().origin == llState().currentLocation
                ) {
                    // When the origin is the current location, the label text is written into the
                    // EditText and the origin stays set. The watcher then sees the label text,
                    // finds the origin already equal to the current location, and dispatches
                    // nothing.
                    llOriginEditTextView.setText(getString(R.string.ll_current_location))
                    llOriginEditTextView.setSelection(llOriginEditTextView.length())
                } else if (llState().origin != null) {
                    // The name is read before the clearing action is dispatched, so the text can
                    // be restored however the state is updated.
                    val origin = llState().origin!!
                    val name = origin.name
                    llViewModel.dispatchAction(LLAction.SetOriginStart(null))
                    performSideEffectsAfterUpdatingOriginOrDestination()

                    // This runs after performSideEffectsAfterUpdatingOriginOrDestination because
                    // its maybeFocusAnEditText may call hideDisplayOnlyTextViewAndShowEditText,
                    // which clears the EditText. Setting the text earlier would lose it.
                    llOriginEditTextView.setText(name)
                    llOriginEditTextView.setSelection(llOriginEditTextView.length())
                }
            }
        })

        llDestinationDisplayOnlyTextView.setOnClickListener(LLFaultTolerantClickListener {
            val isCalculateNavPathInProgress = llState().isCalculateNavPathInProgress.value!!
            if (!isCalculateNavPathInProgress) {
                hideDisplayOnlyTextViewAndShowEditText(llDestinationEditTextView, llDestinationDisplayOnlyTextView)
                if (llState().destination != null && llState().currentLocation != null &&
                    llState().destination == llState().currentLocation) {
                    llDestinationEditTextView.setText(getString(R.string.ll_current_location))
                    llDestinationEditTextView.setSelection(llDestinationEditTextView.length())
                } else if (llState().destination != null) {
                    val destination = llState().destination!!
                    val name = destination.name
                    llViewModel.dispatchAction(LLAction.SetDestinationStart(null))
                    performSideEffectsAfterUpdatingOriginOrDestination()

                    llDestinationEditTextView.setText(name)
                    llDestinationEditTextView.setSelection(llDestinationEditTextView.length())
                    // maybeFocusAnEditText prefers the origin field whenever the origin is null.
                    // This call pulls focus back to the destination field the user tapped.
                    llDestinationEditTextView.requestFocus()
                }
            }
        })
    }

    private fun initSwapButton() {
        llSwapOriginAndDestinationButton.setOnClickListener(LLFaultTolerantClickListener {
            // Only the action is dispatched here. The fields are refreshed when the swap observer
            // sees isSwapOriginAndDestinationInProgress turn true.
            llViewModel.dispatchAction(LLAction.SwapOriginAndDestinationStart)
        })
    }

    private fun initClearButtons() {
        llOriginClearTextButton.setOnClickListener(LLFaultTolerantClickListener {
            // Setting the text to null fires the watcher's blank branch, which hides suggestions
            // and may clear a current-location value. The no-results view and clear buttons are
            // then reset explicitly.
            llOriginEditTextView.text = null
            updateNoResultsFoundVisibility(false)
            updateClearTextButtonsVisibility()
        })

        llDestinationClearTextButton.setOnClickListener(LLFaultTolerantClickListener {
            llDestinationEditTextView.text = null
            updateNoResultsFoundVisibility(false)
            updateClearTextButtonsVisibility()
        })
    }

    private fun initRelevantToMe() {
        // The row does nothing without a current location. It fills whichever field
        // locationFieldToPopulate names, and only if neither origin nor destination already equals
        // the current location, so both ends cannot be set to it.
        llNavigationRelevantToMeCurrentLocation.setOnClickListener {
            if (llState().currentLocation == null) return@setOnClickListener
            if (navigationInputViewModel.locationFieldToPopulate == LocationFieldToPopulate.Origin &&
                !destinationIsSetAsCurrentLocation() && !originIsSetAsCurrentLocation()
            ) {
                llViewModel.dispatchAction(LLAction.SetOriginStart(llState().currentLocation!!))
                performSideEffectsAfterUpdatingOriginOrDestination()
            } else if (navigationInputViewModel.locationFieldToPopulate == LocationFieldToPopulate.Destination &&
                !originIsSetAsCurrentLocation() && !destinationIsSetAsCurrentLocation()
            ) {
                llViewModel.dispatchAction(LLAction.SetDestinationStart(llState().currentLocation!!))
                performSideEffectsAfterUpdatingOriginOrDestination()
            }
        }
    }

    private fun initSearchResultsRecyclerViews() {
        initRecentSearchesRecyclerView()
        initSuggestedLocationsRecyclerView()
    }

    private fun initShowDirectionsSummaryButton() {
        llDirectionsSummaryButton.setOnClickListener(LLFaultTolerantClickListener {
            // Starts the calculation and hides the button. The loading animation then follows the
            // calculation flags watched in initUIObservers.
            calculateNavPath()
            llDirectionsSummaryButton.visibility = View.GONE
        })
    }

    private fun initRecentSearchesRecyclerView() {
        llNavigationRecentSearchesRecyclerView.layoutManager = LinearLayoutManager(requireView().context)
        // Each list gets its own adapter instance, but both share llViewModel and the same click
        // listener.
        llNavigationRecentSearchesRecyclerView.adapter = SearchResultsAdapter(llViewModel, searchResultPOIClickListener)
    }

    private fun initSuggestedLocationsRecyclerView() {
        llNavigationSuggestedLocationsRecyclerView.layoutManager = LinearLayoutManager(requireView().context)
        llNavigationSuggestedLocationsRecyclerView.adapter = SearchResultsAdapter(llViewModel, searchResultPOIClickListener)
    }

    /**
     * As a property initializer, this is assigned at construction, so it is ready before
     * onViewCreated passes it to the adapters.
     */
    private val searchResultPOIClickListener: SearchResultsAdapter.OnSearchResultClickListener =
        object : SearchResultsAdapter.OnSearchResultClickListener {
            override fun onSearchResultClick(searchResult: SearchResult) {
                LLFaultTolerantLambda {
                    // The fragment itself is passed in. Its internal members, such as
                    // performSideEffectsAfterUpdatingOriginOrDestination and the two view models,
                    // are reachable from code in the same module.
                    onSearchResultClickLambda(searchResult, this@NavigationInputFragment)
                }
            }
        }

    private fun initNavigationLoadingAnimation() {
        llLoadingDirectionsAnimationView.setBackgroundResource(R.drawable.ll_navigation_loading_animation)
        // The cast assumes the drawable resource inflates to an AnimationDrawable. Any other type
        // throws ClassCastException here.
        loadingDirectionsAnimationDrawable = llLoadingDirectionsAnimationView.background as AnimationDrawable
        loadingDirectionsAnimationDrawable.start()
        // The drawable is started once and then made invisible, which stops frame scheduling.
        // Showing it later with setVisible(true, true) resumes from the first frame.
        loadingDirectionsAnimationDrawable.setVisible(false, false)
    }

    private fun applyLLUITheme() {
        // The !! requires a theme to be present in state whenever the theme-applying flag turns
        // true.
        llState().llUITheme!!.apply {
        applyLLUIThemeToViewBackgroundColor(globalBackground, requireView())
        applyLLUIThemeToViewBackgroundColor(widgetBackground, llSearchDirectionsBackground)
        applyLLUIThemeToViewBackgroundColorFilter(widgetBackground, llNavigationInputFieldSeparator)
        applyLLUIThemeToViewBackgroundColorFilter(widgetBackground, llSwapOriginAndDestinationBackground)
        applyLLUIThemeToViewBackgroundColorFilter(widgetText, llNavigationInputFieldsBackground)
        applyLLUIThemeToViewBackgroundColor(globalPrimaryText, llNavigationBottomSpacer)

        applyLLUIThemeToImageView(widgetIcons, llSwapOriginAndDestinationButton)

        applyLLUIThemeToTextView(h3Regular, widgetText, llOriginLabel)
        applyLLUIThemeToTextView(h3Regular, widgetText, llDestinationLabel)
        applyLLUIThemeToTextView(h2Regular, globalPrimaryText, llOriginDisplayOnlyTextView)
        applyLLUIThemeToTextView(h2Regular, globalPrimaryText, llOriginEditTextView)
        applyLLUIThemeToTextView(h2Regular, globalPrimaryText, llDestinationDisplayOnlyTextView)
        applyLLUIThemeToTextView(h2Regular, globalPrimaryText, llDestinationEditTextView)

        applyLLUIThemeToSearchResultSectionHeader(this,
            llRelevantToMeLabel_llSearchResultSectionHeaderTopDivider,
            llRelevantToMeLabel_llSearchResultSectionHeaderBackground,
            llRelevantToMeLabel_llSearchResultSectionHeaderTextView,
            llRelevantToMeLabel_llSearchResultSectionHeaderBottomDivider)
        applyLLUIThemeToNavigationGetDirectionsButton(this, llDirectionsSummaryButton, true)
        applyLLUIThemeToViewBackgroundColor(globalBackground, llLoadingDirectionsAnimationViewBackground)
        applyLLUIThemeToViewBackgroundColor(globalBackground, llNavigationInputNoResultsFound)
        }
    }

    /**
     * Both fields are refreshed before the side effects because maybeFocusAnEditText and the
     * directions check read the resulting state. The spacer is sized last, once the view is
     * visible and can be measured.
     */
    private fun populate() {
        updateOriginVisibility()
        updateDestinationVisibility()
        performSideEffectsAfterUpdatingOriginOrDestination()
        requireView().visibility = View.VISIBLE
        updateBottomSpacerSize()
    }

    private fun updateBottomSpacerSize() {
        // Runs 500 ms later on the main thread so the heights reflect the new visibility after
        // layout. Every call posts its own runnable, so several calls in a row each resize the
        // spacer.
        Handler(Looper.getMainLooper(), null).postDelayed(LLFaultTolerantRunnable {
            val recentSearchesRecyclerViewHeight =
                if (llNavigationRecentSearchesRecyclerView.visibility == View.VISIBLE) {
                    llNavigationRecentSearchesRecyclerView.height
                } else {
                    0
                }
            val suggestedLocationsRecyclerViewHeight =
                if (llNavigationSuggestedLocationsRecyclerView.visibility == View.VISIBLE) {
                    llNavigationSuggestedLocationsRecyclerView.height
                } else {
                    0
                }
            val ll_navigation_bottom_spacer_minimum_height =
                (llNavigationInputFragmentContainerLayout.height * 0.45).toInt()
            val ll_navigation_bottom_spacer_desired_height =
                llNavigationInputFragmentContainerLayout.height -
                        (recentSearchesRecyclerViewHeight + suggestedLocationsRecyclerViewHeight)
            val bottomSpacerParams = llNavigationBottomSpacer.layoutParams
            // The spacer fills the remaining height but never drops below 45% of the container.
            // Example: container 1000, visible recent list 300, suggestions gone, header
            // background 200: minimum 450, desired 1000-300-200=500, so height 500. With lists
            // totalling 600, 1000-600-200=200, so height 450.
            bottomSpacerParams.height = max(
                ll_navigation_bottom_spacer_minimum_height,
                ll_navigation_bottom_spacer_desired_height - llSearchDirectionsBackground.height
            )
            llNavigationBottomSpacer.requestLayout()
        },500)
    }

    /**
     * Runs on every text change of the given field. Clear buttons are refreshed first, then a
     * visible non-blank field either sets the current location or starts a search, and recent
     * searches are re-evaluated at the end.
     */
    private fun createEditTextWatcherFor(editTextView: EditText): LLFaultTolerantTextWatcher {
        return LLFaultTolerantTextWatcher({
            updateClearTextButtonsVisibility()

            // A hidden EditText is skipped here, so text written while a field is in display-only
            // mode starts no search. Blank text still reaches the branch below.
            if (editTextView.visibility == View.VISIBLE && !it.isNullOrBlank()) {
                navigationInputViewModel.locationFieldToPopulate = when (editTextView) {
                    llOriginEditTextView -> LocationFieldToPopulate.Origin
                    llDestinationEditTextView -> LocationFieldToPopulate.Destination
                    else -> throw IllegalStateException("TextWatcher attached to |${editTextView}|")
                }

                // The typed text is compared case-insensitively with the current-location label,
                // and only when a current location exists.
                if (llState().currentLocation != null &&
                    it.toString().equals(getString(R.string.ll_current_location), ignoreCase = true)) {
                    // Nothing is set if either end is already the current location, so the same
                    // location cannot become both origin and destination.
                    if (!originIsSetAsCurrentLocation() && !destinationIsSetAsCurrentLocation()) {
                        if (editTextView == llOriginEditTextView) {
                            llViewModel.dispatchAction(LLAction.SetOriginStart(llState().currentLocation!!))
                            performSideEffectsAfterUpdatingOriginOrDestination()
                        } else if (editTextView == llDestinationEditTextView) {
                            llViewModel.dispatchAction(LLAction.SetDestinationStart(llState().currentLocation!!))
                            performSideEffectsAfterUpdatingOriginOrDestination()
                        }
                    }
                    updateNoResultsFoundVisibility(false)
                } else {
                    // the assumption here is if the user had origin or destination set as current location
                    // and then in the EditText update field they didn't have current location (for example
                    // by pressing backspace) then the location is no longer the current location so
                    // reset origin or destination back to null so its not the current location
                    clearCurrentLocationForEditText(editTextView)
                    // The query carries the typed text, the map centre and rendered ordinal, and
                    // the current location. Its results come back through the
                    // isShowSearchResultsForNavigationInputInProgress observer.
                    val proximitySearchQuery = ProximitySearchQuery(
                        it.toString(),
                        null,
                        llViewModel.mapboxCenter,
                        llViewModel.renderedOrdinal,
                        llState().currentLocation,
                        false,
                        locale(requireContext()),
                        "typing",
                        true,
                        false)
                    llViewModel.dispatchAction(LLAction.ProximitySearchStart(proximitySearchQuery))
                }
            } else if (it.isNullOrBlank()) {
                // A current-location value is cleared only for a visible field. The no-results
                // view and suggestions are hidden whether or not the field is visible.
                if (editTextView.visibility == View.VISIBLE) {
                    clearCurrentLocationForEditText(editTextView)
                }
                updateNoResultsFoundVisibility(false)
                hideSuggestedLocationsRecyclerView()
            }
            // Runs on every change, so the recent list appears as soon as a focused field becomes
            // blank and disappears once the user types.
            maybeShowRecentSearches()
        }, null, null)
    }

    // the assumption here is if the user had origin or destination set as current location
    // and then in the EditText update field they didn't have/need current location (for example
    // by pressing backspace) then the location is no longer the current location so
    // reset origin or destination back to null so its not the current location
    private fun clearCurrentLocationForEditText(editTextView: EditText) {
        // Only the field whose value equals the current location is reset. Any other chosen
        // location is left untouched. State is written directly here rather than through an
        // action.
        when {
            originIsSetAsCurrentLocation() && editTextView == llOriginEditTextView -> {
                llState().origin = null
                llOriginDisplayOnlyTextView.text = null
                llDirectionsSummaryButton.visibility = View.GONE
            }
            destinationIsSetAsCurrentLocation() && editTextView == llDestinationEditTextView -> {
                llState().destination = null
                llDestinationDisplayOnlyTextView.text = null
                llDirectionsSummaryButton.visibility = View.GONE
            }
        }
    }

    /**
     * Compares with ==, so the result depends on LLLocation's equals(). The explicit null checks
     * stop two null values from counting as a match.
     */
    private fun originIsSetAsCurrentLocation(): Boolean {
        return llState().origin != null && llState().currentLocation != null &&
                llState().origin == llState().currentLocation
    }

    private fun destinationIsSetAsCurrentLocation(): Boolean {
        return llState().destination != null && llState().currentLocation != null &&
                llState().destination == llState().currentLocation
    }

    private fun maybeShowRecentSearches() {
        updateRecentSearchesAdapterData()
        // Recent searches are shown only while a visible, focused field is blank, and only if the
        // adapter has items. Otherwise they stay GONE.
        if (editTextIsVisibleFocusedAndBlank(llOriginEditTextView) || editTextIsVisibleFocusedAndBlank(llDestinationEditTextView)) {
            val adapter = llNavigationRecentSearchesRecyclerView.adapter as SearchResultsAdapter
            llNavigationRecentSearchesRecyclerView.visibility =
                if (adapter.llFaultTolerantGetItemCount() == 0) View.GONE else View.VISIBLE
        } else {
            llNavigationRecentSearchesRecyclerView.visibility = View.GONE
        }
    }

    private fun updateRecentSearchesAdapterData() {
        val recentSearches = filterOutSearchSuggestionsFromRecentSearches(llState().recentSearches)
        val adapter = llNavigationRecentSearchesRecyclerView.adapter as SearchResultsAdapter
        adapter.updateDataItems(recentSearches)
        // The spacer is recomputed after every data change because the list height may change.
        updateBottomSpacerSize()
    }

    private fun createEditTextFocusChangeListener(editTextView: EditText): LLFaultTolerantOnFocusChangeListener {
        // The focus flag is ignored, so losing focus also sets locationFieldToPopulate to this
        // field. The final value depends on which field's callback runs last.
        return LLFaultTolerantOnFocusChangeListener { _, _ ->
            navigationInputViewModel.locationFieldToPopulate = when (editTextView) {
                llOriginEditTextView -> LocationFieldToPopulate.Origin
                llDestinationEditTextView -> LocationFieldToPopulate.Destination
                else -> throw IllegalArgumentException("Expected origin or destination for edit text")
            }
            maybeShowRecentSearches()
        }
    }

    private fun showDisplayOnlyTextViewAndHideEditText(editTextView: EditText,
                                                       displayOnlyTextView: TextView,
                                                       location: LLLocation) {
        // The location's full name is shown in the display-only view.
        displayOnlyTextView.text = location.fullName()
        llOriginClearTextButton.visibility = View.INVISIBLE
        llDestinationClearTextButton.visibility = View.INVISIBLE
        // This recomputes both clear buttons from their EditTexts, so they end up VISIBLE or GONE
        // and the INVISIBLE values above are replaced.
        updateClearTextButtonsVisibility()
        editTextView.visibility = View.GONE
        displayOnlyTextView.visibility = View.VISIBLE
    }

    private fun hideDisplayOnlyTextViewAndShowEditText(editTextView: EditText,
                                                       displayOnlyTextView: TextView) {
        // Clearing the text fires the watcher's blank branch before the field becomes visible.
        // That hides the suggestions and the no-results view but does not clear a current-location
        // value.
        editTextView.text.clear()
        editTextView.visibility = View.VISIBLE
        llOriginClearTextButton.visibility = View.VISIBLE
        llDestinationClearTextButton.visibility = View.VISIBLE
        updateClearTextButtonsVisibility()
        showKeyboardAndRequestFocus(editTextView)
        displayOnlyTextView.visibility = View.GONE
    }

    private fun updateClearTextButtonsVisibility() {
        // A clear button is shown only for a visible field that holds non-whitespace text. An
        // all-spaces field gets no button.
        if (llOriginEditTextView.visibility == View.VISIBLE && !llOriginEditTextView.text.isBlank()) {
            llOriginClearTextButton.visibility = View.VISIBLE
        } else {
           llOriginClearTextButton.visibility = View.GONE
        }

        if (llDestinationEditTextView.visibility == View.VISIBLE && !llDestinationEditTextView.text.isBlank()) {
            llDestinationClearTextButton.visibility = View.VISIBLE
        } else {
           llDestinationClearTextButton.visibility = View.GONE
        }
    }

    private fun updateSearchResultAdapterData(recyclerView: RecyclerView, searchResults: List<SearchResult>) {
        val adapter = recyclerView.adapter as SearchResultsAdapter
        adapter.updateDataItems(searchResults)
        updateBottomSpacerSize()
    }


    private fun editTextIsVisibleFocusedAndBlank(editTextView: EditText): Boolean {
        return editTextView.visibility == View.VISIBLE &&
                editTextView.hasFocus() &&
                (editTextView.text == null || editTextView.text.isBlank())
    }

    /**
     * Populate the origin view from state. If there is no origin then show the EditText
     * If there is an origin then show the TextView
     */
    private fun updateOriginVisibility() {
        val origin = llState().origin
        if (origin != null) {
            showDisplayOnlyTextViewAndHideEditText(llOriginEditTextView, llOriginDisplayOnlyTextView, origin)
        } else {
            hideDisplayOnlyTextViewAndShowEditText(llOriginEditTextView, llOriginDisplayOnlyTextView)
        }
    }

    /**
     * Populate the destination view from state. If there is no destination then show the EditText
     * If there is a destination then show the TextView
     */
    private fun updateDestinationVisibility() {
        val destination = llState().destination
        if (destination != null) {
            showDisplayOnlyTextViewAndHideEditText(llDestinationEditTextView, llDestinationDisplayOnlyTextView, destination)
        } else {
            hideDisplayOnlyTextViewAndShowEditText(llDestinationEditTextView, llDestinationDisplayOnlyTextView)
        }
    }

    /**
     * Focus an EditText. Origin is given priority over destination when auto selecting EditTexts.
     */
    private fun maybeFocusAnEditText() {
        // Origin takes priority over destination. When both are set, no field is opened and the
        // keyboard is hidden.
        if (llState().origin == null) {
            navigationInputViewModel.locationFieldToPopulate = LocationFieldToPopulate.Origin
            hideDisplayOnlyTextViewAndShowEditText(llOriginEditTextView, llOriginDisplayOnlyTextView)
        } else if (llState().destination == null) {
            navigationInputViewModel.locationFieldToPopulate = LocationFieldToPopulate.Destination
            hideDisplayOnlyTextViewAndShowEditText(llDestinationEditTextView, llDestinationDisplayOnlyTextView)
        } else {
            hideKeyboard(llOriginEditTextView)
        }
    }

    private fun getLocationFieldEditText(): EditText {
        // The when is used as an expression over the enum, so adding a LocationFieldToPopulate
        // value needs a branch here to compile.
        return when (navigationInputViewModel.locationFieldToPopulate) {
            LocationFieldToPopulate.Origin -> llOriginEditTextView
            LocationFieldToPopulate.Destination -> llDestinationEditTextView
        }
    }

    /**
     * Refreshes the input fields after origin or destination changed, then calculates the route
     * or shows the directions summary button once both are set.
     */
    internal fun performSideEffectsAfterUpdatingOriginOrDestination() {
        // Focus is decided first, then stale suggestions and the no-results view are cleared. Only
        // after that is the route started or the directions button shown.
        maybeFocusAnEditText()
        hideSuggestedLocationsRecyclerView()
        updateNoResultsFoundVisibility(false)
        maybeCalculateNavPathAndShowDirectionsSummaryButton()
    }

    private fun maybeCalculateNavPathAndShowDirectionsSummaryButton() {
        if (isReadyToShowDirectionsSummaryButton(llState())) {
            // With automaticallyGetDirections the route is calculated straight away and the button
            // stays as it was. Otherwise the user must press the button.
            if (llState().automaticallyGetDirections) {
                calculateNavPath()
            } else {
                llDirectionsSummaryButton.visibility = View.VISIBLE
            }
        } else {
            llDirectionsSummaryButton.visibility = View.GONE
        }
    }

    private fun calculateNavPath() {
        // Both actions go in one dispatch, with POI dehighlighting listed before the calculation
        // start.
        llViewModel.dispatchMultipleActions(listOf(
            LLAction.DehighlightPOIsStart,
            LLAction.CalculateNavPathForNavigationSecurityLaneSelectionStart
        ))
    }

    private fun updateSuggestedLocationsAdapterData(suggestedLocationsSortedAndTrimmedAndFiltered: List<SearchResultPOI>) {
        // An empty list is treated as no results. The visibility is decided before the adapter
        // receives the new data.
        maybeToggleSearchContent(suggestedLocationsSortedAndTrimmedAndFiltered.isEmpty())
        updateSearchResultAdapterData(llNavigationSuggestedLocationsRecyclerView, suggestedLocationsSortedAndTrimmedAndFiltered)
    }

    private fun maybeToggleSearchContent(noResultsFound: Boolean) {
        updateSuggestLocationsVisibility(noResultsFound)
        // The no-results message is suppressed while either field is visible, focused and blank,
        // so clearing the text after an empty search does not leave the message up.
        if (!editTextIsVisibleFocusedAndBlank(llOriginEditTextView) &&
            !editTextIsVisibleFocusedAndBlank(llDestinationEditTextView)) {
            updateNoResultsFoundVisibility(noResultsFound)
        } else {
            updateNoResultsFoundVisibility(false)
        }
    }

    private fun updateSuggestLocationsVisibility(noResultsFound: Boolean) {
        val locationFieldEditTextView = getLocationFieldEditText()
        // Suggestions appear only when the active field, chosen by locationFieldToPopulate, holds
        // text and the results are non-empty.
        if (!locationFieldEditTextView.text.isNullOrBlank() && !noResultsFound) {
            showSuggestedLocationsRecyclerView()
        } else {
            hideSuggestedLocationsRecyclerView()
        }
    }

    private fun updateNoResultsFoundVisibility(noResultsFound: Boolean) {
        llNavigationInputNoResultsFound.visibility = if (noResultsFound) View.VISIBLE else View.GONE
    }

    private fun showSuggestedLocationsRecyclerView() {
        llNavigationSuggestedLocationsRecyclerView.visibility = View.VISIBLE
    }

    private fun hideSuggestedLocationsRecyclerView() {
        llNavigationSuggestedLocationsRecyclerView.visibility = View.GONE
    }

    private fun showNavigationLoadingAnimation() {
        llLoadingDirectionsAnimationViewBackground.visibility = View.VISIBLE
        llLoadingDirectionsAnimationView.visibility = View.VISIBLE
        // restart=true makes the drawable begin again at its first frame each time it is shown.
        loadingDirectionsAnimationDrawable.setVisible(true, true)
    }

    private fun hideNavigationLoadingAnimation() {
        llLoadingDirectionsAnimationViewBackground.visibility = View.GONE
        llLoadingDirectionsAnimationView.visibility = View.GONE
        // Making the drawable invisible stops its frame scheduling while the view is GONE.
        loadingDirectionsAnimationDrawable.setVisible(false, false)
    }

    private fun showRelevantToMe() {
        llNavigationRelevantToMe.visibility = View.VISIBLE
        // Without a current location the suggestion text is left empty.
        llSearchSuggestionTextView.text =  llState().currentLocation?.fullName() ?: ""
    }

    private fun hideRelevantToMe() {
        llNavigationRelevantToMe.visibility = View.GONE
    }

    private fun llState(): LLState {
        // The !! throws if the shared state LiveData has no value yet. Every observer and handler
        // in this class depends on this accessor.
        return llViewModel.llState.value!!
    }

}
