/*
 * Screen that shows a title, a message and a remaining-attempt count for the given attempt state,
 * and wires its two buttons to the inherited confirm and cancel hooks. The binding is created in
 * onCreateView, used to set up the views in onActivityCreated and released in onDestroyView.
 * Reading getBinding outside that span throws.
 */
package app.scan.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.entry.action.AttemptState
import app.scanner.LivenessStrings
import app.databinding.TripleScanBinding

class TripleScanFragment(private val attempted: AttemptState) : CallbackFragment() {

    private var screenName = "TripleScanOzoneFragment"
    private var binding: TripleScanBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; the !! throws anywhere else.
     */
    private val getBinding get() = binding!!

    // Number of attempts still left after the current one.
    private fun updateAttemptText() {
        // Example: REQUIRED_ACTION_FIRST_ATTEMPT gives 2, REQUIRED_ACTION_SECOND_ATTEMPT gives 1,
        // and any other state gives 0.
        val currentAttempt = when (attempted) {
            AttemptState.REQUIRED_ACTION_SECOND_ATTEMPT -> 1
            AttemptState.REQUIRED_ACTION_FIRST_ATTEMPT -> 2
            else -> 0
        }
        // The count is passed as a format argument to the remaining-attempts string.
        getBinding.attemptsText.text = getString(LivenessStrings.remainingAttempts, currentAttempt)
    }

    private fun bindTexts() {
        getBinding.titleText.setText(LivenessStrings.title)
        getBinding.messageText.setText(LivenessStrings.message)
    }

    private fun setupViews() {
        bindTexts()
        updateAttemptText()

        getBinding.confirmButton.setOnClickListener {
            onConfirm()
        }
        getBinding.cancelButton.setOnClickListener {
            onCancel()
        }
    }

    override fun getScreenName(): String = screenName

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the binding is already set when the views are set up.
        setupViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TripleScanBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be released while the fragment itself
        // lives on.
        binding = null
    }

    companion object
}
