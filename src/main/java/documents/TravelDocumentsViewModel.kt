package documents

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Flowable

/** The travel documents page's state: the stored documents. */
class TravelDocumentsViewModel(private val repository: TravelDocumentsRepository) : ViewModel() {

    fun documents(): Flowable<List<StoredCertificate>> = repository.certificates()
}
