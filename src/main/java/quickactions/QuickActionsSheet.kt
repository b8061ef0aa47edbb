/*
 * Shows a sheet of up to four action buttons for one item, whose id and QuickActionsConfig
 * newInstance stores in the fragment arguments. Callers must set the callbacks before the view is
 * created, because onCreateView decides each button's visibility once, from its config flag and
 * whether its callback is set. Each action button passes the item id to its callback and then
 * dismisses the sheet.
 */
package quickactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidext.getParcelableCompat
import app.ui.databinding.ButtonsLayoutBinding
import app.ui.extension.setVisibleOrGone
import com.ixlelia.lhgroupapp.ui.quickactions.QuickActionsConfig

class QuickActionsSheet : ZalreRen() {

    /**
     * Callbacks live only in these fields, not in the arguments, so a sheet the system recreates
     * starts with all of them null and shows no action buttons.
     */
    private var onPrimaryAction: ((String) -> Unit)? = null
    private var onSecondaryAction: ((String) -> Unit)? = null
    private var onTertiaryAction: ((String) -> Unit)? = null
    private var onConfigAction: ((String, ItemIdType) -> Unit)? = null

    // Public API for setting callbacks
    fun setOnPrimaryAction(action: ((String) -> Unit)?) {
        onPrimaryAction = action
    }

    fun setOnSecondaryAction(action: ((String) -> Unit)?) {
        onSecondaryAction = action
    }

    fun setOnConfigAction(action: ((String, ItemIdType) -> Unit)?) {
        onConfigAction = action
    }

    fun setOnTertiaryAction(action: ((String) -> Unit)?) {
        onTertiaryAction = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ButtonsLayoutBinding.inflate(inflater, container, false)

        val config = arguments?.getParcelableCompat(ARG_CONFIG, QuickActionsConfig::class.java)
        val itemId = arguments?.getString(ARG_ITEM_ID)

        // Without a config or an item id, the buttons keep their layout state with no listeners,
        // and even the dismiss icon is left unwired.
        if (config != null && itemId != null) {
            // Example: config.bookNow is true but no primary callback is set, so the primary
            // button is gone.
            val primaryAction = config.bookNow && onPrimaryAction != null
            val secondaryAction = config.export && onSecondaryAction != null
            val thirdAction = config.share && onTertiaryAction != null
            val fourthAction = config.remove && onConfigAction != null

            // Setup primary button
            binding.primaryButton.setVisibleOrGone(primaryAction)
            binding.primaryButton.setOnClickListener {
                onPrimaryAction?.invoke(itemId)
                dismissAllowingStateLoss()
            }

            // Setup secondary button
            binding.secondaryButton.setVisibleOrGone(secondaryAction)
            binding.secondaryButton.setOnClickListener {
                onSecondaryAction?.invoke(itemId)
                dismissAllowingStateLoss()
            }

            // Setup tertiary button
            binding.footerButton.setVisibleOrGone(thirdAction)
            // The footer button carries the share action, while tertiaryButton below carries the
            // remove action.
            binding.footerButton.setOnClickListener {
                onTertiaryAction?.invoke(itemId)
                dismissAllowingStateLoss()
            }

            binding.tertiaryButton.setVisibleOrGone(fourthAction)
            binding.tertiaryButton.setOnClickListener {
                // Only this callback also receives config.elementType, the ItemIdType of the id.
                onConfigAction?.invoke(itemId, config.elementType)
                dismissAllowingStateLoss()
            }

            // Setup dismiss button
            binding.iconButton.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }

        return binding.root
    }

    /**
     * commitAllowingStateLoss lets the sheet be added even after the host has saved its state,
     * where commit would throw IllegalStateException.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager
            .beginTransaction()
            .add(this, tag)
            .commitAllowingStateLoss()
    }

    companion object Factory {
        private const val ARG_ITEM_ID = "arg_item_id"
        private const val ARG_CONFIG = "arg_config"

        fun newInstance(
            itemId: String,
            config: QuickActionsConfig,
        ): QuickActionsSheet {
            val bundle = Bundle().apply {
                putString(ARG_ITEM_ID, itemId)
                putParcelable(ARG_CONFIG, config)
            }
            return QuickActionsSheet().apply {
                arguments = bundle
            }
        }
    }
}
