package com.ixlelia.lhgroupapp.draneFen.data.api

import com.ixlelia.lhgroupapp.draneFen.data.api.model.BadgeDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ButtonDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.CardItemDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.CheckBoxDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ColumnDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ConditionWrapperDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.CopyTextDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.DividerDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.FormDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.GridDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ImageDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.MenuBoxLinksDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.MenuListDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.MenuTextLinksDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.MilesAndMoreInfoDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.OfferBoxDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.PlaceholderDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ProfileCompletionDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ProfileInfoDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.RowDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.SpacerDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.StarRatingDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.StatusTachoV2DraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.TextAreaDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.TextLinkDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.UnknownDraneFenComponentResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Reads the untyped component lists of a page by each component's type; a type the app does not
 * know becomes UnknownDraneFenComponentResponse.
 */
object DraneFenComponentAdapterFactory {

    // Guess: the type names are the components' names in lower camel case, as ActionType's values are.
    val factory: PolymorphicJsonAdapterFactory<Any> = PolymorphicJsonAdapterFactory.of(Any::class.java, "type")
        .withSubtype(BadgeDraneFenComponentResponse::class.java, "badge")
        .withSubtype(ButtonDraneFenComponentResponse::class.java, "button")
        .withSubtype(CardItemDraneFenComponentResponse::class.java, "cardItem")
        .withSubtype(CheckBoxDraneFenComponentResponse::class.java, "checkBox")
        .withSubtype(ColumnDraneFenComponentResponse::class.java, "column")
        .withSubtype(ConditionWrapperDraneFenComponentResponse::class.java, "conditionWrapper")
        .withSubtype(CopyTextDraneFenComponentResponse::class.java, "copyText")
        .withSubtype(DividerDraneFenComponentResponse::class.java, "divider")
        .withSubtype(FormDraneFenComponentResponse::class.java, "form")
        .withSubtype(GridDraneFenComponentResponse::class.java, "grid")
        .withSubtype(ImageDraneFenComponentResponse::class.java, "image")
        .withSubtype(MenuBoxLinksDraneFenComponentResponse::class.java, "menuBoxLinks")
        .withSubtype(MenuListDraneFenComponentResponse::class.java, "menuList")
        .withSubtype(MenuTextLinksDraneFenComponentResponse::class.java, "menuTextLinks")
        .withSubtype(MilesAndMoreInfoDraneFenComponentResponse::class.java, "milesAndMoreInfo")
        .withSubtype(OfferBoxDraneFenComponentResponse::class.java, "offerBox")
        .withSubtype(PlaceholderDraneFenComponentResponse::class.java, "placeholder")
        .withSubtype(ProfileCompletionDraneFenComponentResponse::class.java, "profileCompletion")
        .withSubtype(ProfileInfoDraneFenComponentResponse::class.java, "profileInfo")
        .withSubtype(RowDraneFenComponentResponse::class.java, "row")
        .withSubtype(SpacerDraneFenComponentResponse::class.java, "spacer")
        .withSubtype(StarRatingDraneFenComponentResponse::class.java, "starRating")
        .withSubtype(StatusTachoV2DraneFenComponentResponse::class.java, "statusTachoV2")
        .withSubtype(TextAreaDraneFenComponentResponse::class.java, "textArea")
        .withSubtype(TextLinkDraneFenComponentResponse::class.java, "textLink")
        .withDefaultValue(UnknownDraneFenComponentResponse())

    /** The Moshi of the server-driven pages' service. */
    fun moshi(): Moshi = Moshi.Builder().add(factory).addLast(KotlinJsonAdapterFactory()).build()
}
