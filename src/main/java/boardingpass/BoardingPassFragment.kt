/*
 * Boarding-pass screen whose view model comes from the parent fragment, so it shares one
 * BoardingPassViewModel with that parent.
 */
package boardingpass

import androidx.fragment.app.viewModels
import com.ixlelia.lhgroupapp.lorvato.boardingpass.BoardingPassBaseFragment

class BoardingPassFragment : BoardingPassBaseFragment() {

    override val viewModel: BoardingPassViewModel by viewModels(ownerProducer = { requireParentFragment() })

    companion object {
        const val MAX_LEGS_ON_SCREEN = 8
    }

}
