/*
 * Wraps a non-expandable menu item, copied with its trailing icon shown, together with help-center
 * tags into one of two help-center topic item types.
 */
package app.routing

import app.feedback.presenter.HelpCenterTopicItem.HelpCenterSubTopicNonExpandableItem
import app.feedback.presenter.HelpCenterTopicItem.HelpCenterTopicNonExpandableItem
import app.helpcenter.tags.HelpCenterTags
import app.menu.ui.MenuItem.Item.NonExpandableItem

/**
 * Builds a sub-topic item, storing the tags in its changeTags field.
 */
fun NonExpandableItem.toRequestWithTags(tags: HelpCenterTags): HelpCenterSubTopicNonExpandableItem =
    HelpCenterSubTopicNonExpandableItem(
        item = copy(showTrailingIcon = true),
        changeTags = tags
    )

/**
 * Builds a top-level topic item, storing the tags in its tags field.
 */
fun NonExpandableItem.toResponseWithTags(tags: HelpCenterTags): HelpCenterTopicNonExpandableItem =
    HelpCenterTopicNonExpandableItem(
        item = copy(showTrailingIcon = true),
        tags = tags
    )
