package app.routing

import app.feedback.presenter.HelpCenterTopicItem
import app.helpcenter.tags.HelpCenterTags
import app.menu.ui.MenuItem2.BaseItem.NonExpandableItem

/** A first-layer topic with its tags: opening it lists the level below (the help center's detail click). */
fun NonExpandableItem.toResponseWithTags(tags: HelpCenterTags): HelpCenterTopicItem =
    HelpCenterTopicItem.HelpCenterTopicNonExpandableItem(this, tags)

/** A leaf topic with its tags: selecting it asks for the contact options of its path. */
fun NonExpandableItem.toRequestWithTags(tags: HelpCenterTags): HelpCenterTopicItem =
    HelpCenterTopicItem.HelpCenterSubTopicNonExpandableItem(this, tags)
