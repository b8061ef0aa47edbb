/*
 * Drives the travel documents list for a host that exposes its views and view model through
 * TravelDocumentsNavigation. bind must run before onViewCreated, which sets up the RecyclerView
 * and observes the view model's documents on the main thread. onDestroyView clears that
 * subscription. The adapter shows one row per stored certificate, plus a trailing row that opens a
 * new certificate page.
 */
package documents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.ixlelia.lhgroupapp.core.api.certificateDecoding.CertificateValidationStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.UUID

/** Fills the travel documents page's list with the stored documents, and a row that adds a vaccination certificate. */
class TravelDocumentsUiComponent {

    /**
     * Set by bind. onViewCreated and the row clicks fail if bind has not run.
     */
    private lateinit var navigation: TravelDocumentsNavigation
    private val disposables = CompositeDisposable()
    private val adapter = DocumentsAdapter()

    fun onCreate() {}

    fun bind(navigation: TravelDocumentsNavigation) {
        this.navigation = navigation
    }

    fun onViewCreated() {
        navigation.getRecyclerView().apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@TravelDocumentsUiComponent.adapter
        }
        disposables.add(
            navigation.getViewModel().documents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { adapter.submit(it) }
        )
    }

    fun onPause() {}

    fun onDestroyView() {
        // clear, unlike dispose, lets the same group take a new subscription when the view is
        // created again.
        disposables.clear()
    }

    private inner class DocumentsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var documents: List<StoredCertificate> = emptyList()

        fun submit(documents: List<StoredCertificate>) {
            this.documents = documents
            // Each emission rebinds every row.
            notifyDataSetChanged()
        }

        /**
         * One extra row holds the add action, so an empty list still shows it. For example, 2
         * certificates give 3 rows, and position 2 is the add row.
         */
        override fun getItemCount(): Int = documents.size + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_travel_document, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            val title = view.findViewById<TextView>(R.id.documentTitle)
            val subtitle = view.findViewById<TextView>(R.id.documentSubtitle)
            // getOrNull turns the position past the last document into null, which marks the add
            // row.
            val document = documents.getOrNull(position)
            if (document == null) {
                // The last row adds a certificate: its page opens under a new id.
                title.setText(R.string.travel_documents_add_vaccination_certificate)
                subtitle.text = ""
                view.setOnClickListener { navigation.navigateToVaccinationCertificate(UUID.randomUUID()) }
                return
            }
            val data = document.certificate.data
            val context = view.context
            // The name parts that are present are joined with a space. With both null, the name is
            // empty.
            title.text = context.getString(R.string.travel_documents_vaccination_certificate,
                listOfNotNull(data.person.firstName, data.person.lastName).joinToString(" "))
            // A valid certificate shows its expiry date, or an empty text if it has none. Any
            // other status shows the invalidity reason's enum name.
            subtitle.text = if (data.validity.status == CertificateValidationStatus.VALID) {
                context.getString(R.string.travel_documents_valid_until, data.validity.expiryDate?.toLocalDate()?.toString().orEmpty())
            } else {
                context.getString(R.string.travel_documents_invalid, data.validity.invalidityReason.name)
            }
            view.setOnClickListener { navigation.navigateToVaccinationCertificate(document.id) }
        }
    }
}
