package resources

/** Layouts of the data sync popup (res/layout/data_sync_details.xml, data_sync_detail_row.xml). */
object SyncLayoutIds {
    @JvmField val dataSyncDetailsLayoutId: Int = com.ixlelia.lhgroupapp.R.layout.data_sync_details
    @JvmField val dataSyncViewLayoutId: Int = com.ixlelia.lhgroupapp.R.layout.data_sync_detail_row
}
