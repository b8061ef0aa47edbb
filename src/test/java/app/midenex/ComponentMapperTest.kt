/*
 * Builds ComponentMapper from its real sub-mappers, all sharing one ActionMapper. Component JSON
 * is parsed into Any with the Moshi instance from DraneFenComponentAdapterFactory. A top-level
 * component of the unknown type "confetti" maps to null. Inside a "row", the unknown child is
 * dropped and the known copyText child is kept, giving a RowCompositeItem with one CopyText.
 */
package app.midenex

import app.midenex.mapping.ActionMapper
import app.midenex.mapping.CheckBoxMapper
import app.midenex.mapping.ComponentMapper
import app.midenex.mapping.CopyTextMapper
import app.midenex.mapping.DividerMapper
import app.midenex.mapping.GridMapper
import app.midenex.mapping.MenuBoxLinksMapper
import app.midenex.mapping.MenuListMapper
import app.midenex.mapping.MenuTextLinksMapper
import app.midenex.mapping.MilesAndMoreInfoMapper
import app.midenex.mapping.OfferBoxMapper
import app.midenex.mapping.ProfileCompletionMapper
import app.midenex.mapping.ProfileInfoMapper
import app.midenex.mapping.StarRatingMapper
import app.midenex.mapping.StatusTachoV2Mapper
import app.midenex.mapping.TextAreaMapper
import app.valrerex.CopyText
import app.valrerex.UiItem
import com.ixlelia.lhgroupapp.draneFen.data.api.DraneFenComponentAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A component of a kind the app does not know is read as unknown and left out, also inside a composite. */
class ComponentMapperTest {

    private val actions = ActionMapper()
    /**
     * The arguments are positional, so their order must match ComponentMapper's constructor.
     */
    private val mapper = ComponentMapper(MenuTextLinksMapper(actions), GridMapper(actions), ProfileInfoMapper(),
        DividerMapper(), MilesAndMoreInfoMapper(), OfferBoxMapper(actions), MenuListMapper(actions), CopyTextMapper(),
        MenuBoxLinksMapper(actions), StatusTachoV2Mapper(actions), ProfileCompletionMapper(actions), CheckBoxMapper(),
        StarRatingMapper(), TextAreaMapper(), actions)
    /**
     * fromJson returns whatever the factory's adapters build for the JSON; the !! below fails if
     * that is null.
     */
    private val components = DraneFenComponentAdapterFactory.moshi().adapter(Any::class.java)

    @Test
    fun unknownKindsAreLeftOut() {
        // The one known child; the strings "BODY" and "SMALL" become CopyText's BODY variant and
        // SMALL size.
        val text = """{"type":"copyText","text":"Lounge access","variant":"BODY","propertySize":"SMALL"}"""
        assertNull(mapper.mapComponent(components.fromJson("""{"type":"confetti","text":"Hooray"}""")!!))
        // The unknown child comes first in the row, and only the copyText entry is left in the
        // result.
        assertEquals(UiItem.RowCompositeItem(listOf(CopyText("Lounge access", CopyText.CopyTextVariant.BODY, CopyText.CopyTextSize.SMALL))),
            mapper.mapComponent(components.fromJson("""{"type":"row","items":[{"type":"confetti"},$text]}""")!!))
    }
}
