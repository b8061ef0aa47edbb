package address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.ixlelia.lhgroupapp.R

/**
 * The journey's address step: house, street, post code and town typed in by hand, handed to the
 * hosting activity (a [Listener]) on submit.
 */
class ManualAddressInputFragment : Fragment() {

    interface Listener {
        fun onAddressEntered(houseNameOrNumber: String, streetName: String, postCode: String, town: String)
    }

    private var buttons: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.manual_address_input, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        buttons = view.findViewById(R.id.address_buttons)
        view.findViewById<View>(R.id.address_submit).setOnClickListener {
            (activity as? Listener)?.onAddressEntered(
                view.text(R.id.address_house),
                view.text(R.id.address_street),
                view.text(R.id.address_post_code),
                view.text(R.id.address_town)
            )
        }
    }

    /** Shows or hides the submit button. */
    fun setVisible(visible: Boolean) {
        buttons?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun View.text(id: Int): String = findViewById<EditText>(id).text.toString().trim()
}
