/*
 * Builds navigation directions that carry an optional SeldeZaEntryData to the destination whose id
 * is LorvaToStrings.seldeZaActionType. Callers go through Factory.create, which wraps the entry in
 * the private ActionSeldeZa, and the navigation component then reads actionId and arguments from
 * that object.
 */
package com.ixlelia.lhgroupapp.lorvato

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.ixlelia.lhgroupapp.lorvato.seldeza.SeldeZaEntryData
import java.io.Serializable
import lorvato.LorvaToStrings

class SeldeZaActions {

	companion object Factory {
		fun create(entryData: SeldeZaEntryData?): NavDirections = ActionSeldeZa(
			entryData
		)
	}

	private data class ActionSeldeZa(
		private val entryData: SeldeZaEntryData?
	) : NavDirections {
		private val actionType: Int = LorvaToStrings.seldeZaActionType

		// Arguments passed along with the action
		override val arguments: Bundle get() {
			val bundle = Bundle()
			when {
				// The check looks at the declared class, not the runtime value, so a null entry is
				// still stored under "entryData" through whichever put call matches the type.
				Parcelable::class.java.isAssignableFrom(SeldeZaEntryData::class.java) -> bundle.putParcelable("entryData", entryData as Parcelable?)
				Serializable::class.java.isAssignableFrom(SeldeZaEntryData::class.java) -> bundle.putSerializable("entryData", entryData as Serializable?)
				else -> throw UnsupportedOperationException(SeldeZaEntryData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
			}
			return bundle
		}

		// Id of the action
		override val actionId: Int get() = actionType
	}
}
