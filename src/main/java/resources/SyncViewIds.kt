package resources

/** View ids of the data sync popup's rows and of the views inside a row. */
object SyncViewIds {
    @JvmField val firstItemId: Int = com.ixlelia.lhgroupapp.R.id.dataSyncFirstItem
    @JvmField val secondItemId: Int = com.ixlelia.lhgroupapp.R.id.dataSyncSecondItem
    @JvmField val thirdItemId: Int = com.ixlelia.lhgroupapp.R.id.dataSyncThirdItem
    @JvmField val syncViewId: Int = com.ixlelia.lhgroupapp.R.id.dataSyncRowIndicator
    @JvmField val firstTextViewId: Int = com.ixlelia.lhgroupapp.R.id.dataSyncRowLabel
    @JvmField val secondTextViewId: Int = com.ixlelia.lhgroupapp.R.id.dataSyncRowValue
}
