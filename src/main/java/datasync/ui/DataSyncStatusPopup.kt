/*
 * Shows a focusable popup listing three labelled sync items and keeps their states in step with a
 * LiveData of DataSyncUiModel. The content is inflated and measured in the companion before the
 * PopupWindow constructor runs, so the window can take that measured size. Callers pass the
 * LiveData through setUiModel, which observes it forever, and dismissing the popup drops that
 * observer again.
 */
package datasync.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import app.graphics.BitmapUtils
import app.livedata.toNonNullLiveData
import app.res.ColorResources
import app.res.ResourceIds
import app.sync.DataSyncUiModel
import synchronization.ui.DataSyncDetailsBinding

class DataSyncStatusPopup(
    private val context: Context,
    private val binding: DataSyncDetailsBinding = createBinding(context)
) : PopupWindow(
    binding.root,
    binding.root.measuredWidth,
    binding.root.measuredHeight,
    true
) {

    /**
     * Holds the wrapped LiveData that is actually observed, so removal targets that same instance.
     */
    private var uiModel: LiveData<DataSyncUiModel>? = null

    private val uiModelObserver = this::updateUiModel

    init {
        isOutsideTouchable = true
        elevation = 15f
        setBackgroundDrawable(createBackgroundDrawable())
        setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // observeForever has no lifecycle owner, so dismissal is where the observer gets dropped.
        setOnDismissListener { removeObserver() }
    }

    fun setUiModel(uiModel: LiveData<DataSyncUiModel>): DataSyncStatusPopup {
        apply { observeUiModel(uiModel) }
        return this
    }

    private fun observeUiModel(uiModel: LiveData<DataSyncUiModel>) {
        // Drops the observer from any earlier model, so only the latest LiveData drives the items.
        this.uiModel?.removeObserver(uiModelObserver)
        this.uiModel = uiModel.toNonNullLiveData()
            .also { it.observeForever(uiModelObserver) }
    }

    private fun removeObserver() {
        uiModel?.removeObserver(uiModelObserver)
    }

    private fun createBackgroundDrawable() = BitmapUtils.toBitmap(
        ResourcesCompat.getDrawable(
            contentView.resources,
            ColorResources.popupBackground,
            contentView.context.theme
        )
    )

    /**
     * Copies each item state from the model into its row; the labels were set once at creation.
     */
    private fun updateUiModel(uiModel: DataSyncUiModel) {
        with(binding) {
            firstItem.setState(uiModel.firstItemState)
            secondItem.setState(uiModel.secondItemState)
            thirdItem.setState(uiModel.thirdItemState)
        }
    }

    companion object {

        private fun createBinding(context: Context): DataSyncDetailsBinding = inflate(context)
            .apply { measure() }

        // Sets the item labels and measures the content up front, so the popup can take its size.
        private fun DataSyncDetailsBinding.measure(): Int {
            firstItem.setLabel(ResourceIds.firstItemLabel)
            secondItem.setLabel(ResourceIds.secondItemLabel)
            thirdItem.setLabel(ResourceIds.thirdItemLabel)
            // UNSPECIFIED with size 0 lets the content take its natural size in both directions.
            val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            root.measure(measureSpec, measureSpec)
            return measureSpec
        }

        private fun inflate(context: Context): DataSyncDetailsBinding {
            return DataSyncDetailsBinding.inflate(LayoutInflater.from(context), null, false)
        }
    }
}
