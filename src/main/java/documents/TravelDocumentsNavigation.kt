package documents

import androidx.recyclerview.widget.RecyclerView
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout
import java.util.UUID

/** The travel documents page as its UI component sees it: its list, app bar, view model and where it leads. */
interface TravelDocumentsNavigation {

    fun getViewModel(): TravelDocumentsViewModel

    fun getRecyclerView(): RecyclerView

    fun getAppBarLayout(): NonDraggableAppBarLayout

    fun navigateToVaccinationCertificate(certificateId: UUID)
}
