/*
 * Maps a copy-text payload to CopyText, passing variant and size as raw values.
 */
package app.midenex.mapping

import app.valrerex.CopyText
import com.ixlelia.lhgroupapp.draneFen.data.api.model.CopyTextDraneFenComponentResponse

class CopyTextMapper {

    fun map(response: CopyTextDraneFenComponentResponse) =
        CopyText(response.text, response.variant.value, response.propertySize.value)
}
