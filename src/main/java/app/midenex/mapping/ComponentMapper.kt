/*
 * Turns decoded server component responses, received as untyped objects, into UiItem view models.
 * mapComponent picks a converter by the response's runtime class: most leaf types go to an
 * injected per-type mapper, while buttons, text links, images, spacers, badges and the three
 * container types are built inline here. Containers call mapComponent again for each child, so
 * nested layouts are converted depth-first through the same dispatch. Any child whose type is not
 * recognized is dropped instead of failing the whole tree. Actions on buttons and text links are
 * converted by the shared actionMapper.
 */
package app.midenex.mapping

import app.valrerex.Button
import app.valrerex.UiItem
import com.ixlelia.lhgroupapp.draneFen.data.api.model.BadgeDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ButtonDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.CardItemDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.CheckBoxDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ColumnDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.CopyTextDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.DividerDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.GridDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ImageDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.MenuBoxLinksDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.MenuListDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.MenuTextLinksDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.MilesAndMoreInfoDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.OfferBoxDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ProfileCompletionDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ProfileInfoDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.RowDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.SpacerDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.StarRatingDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.StatusTachoV2DraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.TextAreaDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.TextLinkDraneFenComponentResponse

/**
 * Each injected mapper serves one response type here; actionMapper is the only one used by more
 * than one branch (buttons and text links).
 */
class ComponentMapper(
    private val menuTextLinksMapper: MenuTextLinksMapper,
    private val gridMapper: GridMapper,
    private val profileInfoMapper: ProfileInfoMapper,
    private val dividerMapper: DividerMapper,
    private val milesAndMoreStatusMapper: MilesAndMoreInfoMapper,
    private val offerBoxMapper: OfferBoxMapper,
    private val menuListMapper: MenuListMapper,
    private val copyTextMapper: CopyTextMapper,
    private val menuBoxLinksMapper: MenuBoxLinksMapper,
    private val statusTachoMapper: StatusTachoV2Mapper,
    private val profileComplitionMapper: ProfileCompletionMapper,
    private val checkBoxMapper: CheckBoxMapper,
    private val starRatingMapper: StarRatingMapper,
    private val textAreaMapper: TextAreaMapper,
    private val actionMapper: ActionMapper
) {

    /**
     * Takes Any because the component lists it is fed from hold mixed response types. The result
     * is null for any type without a branch, and every caller shown here uses mapNotNull, so a
     * null result just omits that component.
     */
    fun mapComponent(response: Any): UiItem? {
        // Branches are tested top to bottom and the first match wins; a new component type needs a
        // branch here, otherwise it falls into else and silently disappears from the mapped
        // output.
        return when (response) {
            is CopyTextDraneFenComponentResponse -> copyTextMapper.map(response)
            is DividerDraneFenComponentResponse -> dividerMapper.map(response)
            is GridDraneFenComponentResponse -> gridMapper.map(response)
            is MenuTextLinksDraneFenComponentResponse -> menuTextLinksMapper.toMenuTextLinks(
                response
            )

            is ProfileInfoDraneFenComponentResponse -> profileInfoMapper.toProfileInfo(
                response
            )

            is MilesAndMoreInfoDraneFenComponentResponse -> milesAndMoreStatusMapper.toMilesAndMoreInfo(
                response
            )

            is OfferBoxDraneFenComponentResponse -> offerBoxMapper.toOfferBox(response)
            is MenuListDraneFenComponentResponse -> menuListMapper.toMenuList(response)
            is MenuBoxLinksDraneFenComponentResponse -> menuBoxLinksMapper.map(response)
            is StatusTachoV2DraneFenComponentResponse -> statusTachoMapper.toStatusTachoV2(
                response
            )

            is ProfileCompletionDraneFenComponentResponse -> profileComplitionMapper.toProfileCompletion(
                response
            )

            is CheckBoxDraneFenComponentResponse -> checkBoxMapper.map(response)
            is StarRatingDraneFenComponentResponse -> starRatingMapper.toStarRating(response)
            is TextAreaDraneFenComponentResponse -> textAreaMapper.toTextArea(response)
            is ButtonDraneFenComponentResponse -> mapButton(response)
            is RowDraneFenComponentResponse -> mapRow(response)
            is CardItemDraneFenComponentResponse -> mapCardItem(response)
            is ImageDraneFenComponentResponse -> mapImage(response)
            is TextLinkDraneFenComponentResponse -> mapTextLink(response)
            is SpacerDraneFenComponentResponse -> mapSpacer(response)
            is BadgeDraneFenComponentResponse -> mapBadge(response)
            is ColumnDraneFenComponentResponse -> mapColumn(response)

            else -> null
        }
    }

    /**
     * Header items are optional and a missing list becomes empty, while content items are
     * required. Example: headerItems null and items [image, unsupported type] give header [] and
     * content [ImageItem].
     */
    private fun mapCardItem(response: CardItemDraneFenComponentResponse) = UiItem.CardCompositeItem(
        headerItems = response.headerItems?.mapNotNull { mapComponent(it) } ?: emptyList(),
        contentItems = response.items.mapNotNull { mapComponent(it) }
    )

    /**
     * The variant's raw value is passed through unconverted, unlike badge and spacer, which go
     * through fromKey.
     */
    private fun mapButton(response: ButtonDraneFenComponentResponse) = Button(
        text = response.text,
        action = actionMapper.map(response.action),
        variant = response.variant.value
    )

    /**
     * Unlike mapRow, the children are passed straight to mapComponent with no filterNotNull, which
     * compiles only because this list's element type is non-null; unrecognized children are still
     * dropped by mapNotNull.
     */
    private fun mapColumn(response: ColumnDraneFenComponentResponse) = UiItem.ColumnCompositeItem(
        items = response.items.mapNotNull { mapComponent(it) }
    )

    // Row items may contain nulls, which are dropped before mapping
    private fun mapRow(response: RowDraneFenComponentResponse) = UiItem.RowCompositeItem(
        items = response.items.filterNotNull().mapNotNull { mapComponent(it) }
    )

    /**
     * A direct field copy; neither the URL nor the description is validated or defaulted here.
     */
    private fun mapImage(response: ImageDraneFenComponentResponse) = UiItem.ImageItem(
        url = response.url,
        contentDescription = response.contentDescription
    )

    /**
     * Goes through the same actionMapper as buttons, so both share one action conversion.
     */
    private fun mapTextLink(response: TextLinkDraneFenComponentResponse) = UiItem.TextLink(
        text = response.text,
        action = actionMapper.map(response.action)
    )

    /**
     * The size is resolved from the raw wire value of propertySize via SpacerSize.fromKey.
     */
    private fun mapSpacer(response: SpacerDraneFenComponentResponse) = UiItem.SpacerItem(
        UiItem.SpacerItem.SpacerSize.fromKey(response.propertySize.value)
    )

    /**
     * Like spacers, the badge variant is looked up from its raw wire value through fromKey before
     * it reaches the UI model.
     */
    private fun mapBadge(response: BadgeDraneFenComponentResponse) = UiItem.BadgeItem(
        text = response.text,
        variant = UiItem.BadgeItem.BadgeVariant.fromKey(response.variant.value)
    )
}
