/*
 * Provides a row that inflates the data sync layout into itself. setLabel fills the first text
 * view from a string resource. setState hands the model's state to a DataSyncViewRenderer, which
 * draws it on the embedded DataSyncView, and shows the model's text in the second text view.
 */
package com.ixlelia.lhgroupapp.synchronization.synchronizer.syncstate.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlelia.lhgroupapp.ui.view.DataSyncView
import datasync.ui.DataSyncViewRenderer
import syncstate.DataSyncDetailUiModel
import synchronization.ui.DataSyncViewBinding

class DataSyncDetailItem @JvmOverloads constructor(
	context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

	private val binding = DataSyncViewBinding.inflate(LayoutInflater.from(context), this)
	/**
	 * A single renderer is created per row and reused on every setState call.
	 */
	private val stateBinder = DataSyncViewRenderer()

	fun setLabel(@StringRes labelId: Int) {
		binding.firstTextView.text = resources.getString(labelId)
	}

	fun setState(uiModel: DataSyncDetailUiModel) {
		val dataSyncView: DataSyncView = binding.dataSyncDetailsRowDataSyncView
		stateBinder.render(dataSyncView, uiModel.state)
		binding.secondTextView.text = uiModel.text
	}
}
