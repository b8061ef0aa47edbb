/*
 * Shows one row of data sync detail: a label taken from a string resource, and a sync state. The
 * row inflates its layout into itself through data binding. setState hands the model's view state
 * to a renderer that draws the sync view, then sets the value text. The binding is unbound when
 * the row leaves the window.
 */
package com.ixlelia.lhgroupapp.common.synchronizer.syncstate.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import pf.LayoutIds
import xj.DataSyncDetailRenderer
import xj.DataSyncDetailUiModel
import yq.DataSyncDetailItemBinding

class DataSyncDetailItem(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * The final argument true attaches the inflated layout to this ConstraintLayout, so the row
     * needs no other container.
     */
    private val binding: DataSyncDetailItemBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.DATA_SYNC_DETAIL_ITEM, this, true)
    private val renderer: DataSyncDetailRenderer = DataSyncDetailRenderer()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }

    /**
     * The resource id is resolved through this view's resources, so it must refer to a string
     * resource.
     */
    fun setLabel(@StringRes labelResId: Int) {
        binding.dataSyncDetailsRowLabel.text = resources.getString(labelResId)
    }

    fun setState(uiModel: DataSyncDetailUiModel) {
        renderer.render(binding.dataSyncDetailsRowDataSyncView, uiModel.viewState)
        binding.dataSyncDetailsRowValue.text = uiModel.text
    }
}
