/*
 * Supplies the selectable sub-item list for a menu by choosing one of five fixed six-entry lists
 * according to the configured flavor string. getAllItems, the SelectedItemsProvider override,
 * reads appConfig.general.flavor on every call and hands off to one private builder. Each builder
 * resolves every title through stringProvider and pairs it with true, so no entry starts disabled.
 * Nothing is cached, so titles are resolved again on each call, and an unrecognised flavor throws
 * instead of yielding an empty list.
 */
package app.flavor3

import app.common.ResourceProvider
import app.config5.AppConfig
import app.menu.ui.MenuItem2
import app.res.ResourceIds
import app.selection.SelectedItemsProvider
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * Holds no mutable state, and both dependencies are read again on every getAllItems call, so a
 * flavor change in appConfig takes effect on the next call.
 */
class FlavorOptionsProvider(
  private val appConfig: AppConfig,
  private val stringProvider: ResourceProvider,
) : SelectedItemsProvider() {

  /**
   * Lists all six shared resource ids in order: first, second, third, fourth, fifth, last. Each
   * title comes from getStringFormatted on the same id stored as resId, so the two fields must be
   * changed together.
   */
  private fun buildFirstFlavorOptions(): List<Pair<MenuItem2.BaseItem.SubItem, Boolean>> {
    // One flag is shared by all six pairs, so changing it enables or disables the whole list at
    // once. To disable a single entry, replace that entry's `to enable` with false.
    val enable = true
    return listOf(
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.sharedFirstOption),
        resId = ResourceIds.sharedFirstOption,
      ) to enable,
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.sharedSecondOption),
        resId = ResourceIds.sharedSecondOption,
      ) to enable,
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.sharedThirdOption),
        resId = ResourceIds.sharedThirdOption,
      ) to enable,
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.sharedFourthOption),
        resId = ResourceIds.sharedFourthOption,
      ) to enable,
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.sharedFifthOption),
        resId = ResourceIds.sharedFifthOption,
      ) to enable,
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.sharedLastOption),
        resId = ResourceIds.sharedLastOption,
      ) to enable,
    )
  }

  /**
   * Builds exactly the same six entries as buildFirstFlavorOptions, so the "az" and "lh" flavors
   * get identical lists, and a change meant for both must be made in both builders.
   */
  private fun buildSecondFlavorOptions(): List<Pair<MenuItem2.BaseItem.SubItem, Boolean>> {
    val enable = true
    return listOf(
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.sharedFirstOption),
        resId = ResourceIds.sharedFirstOption,
      ) to enable,
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.sharedSecondOption),
        resId = ResourceIds.sharedSecondOption,
      ) to enable,
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.sharedThirdOption),
        resId = ResourceIds.sharedThirdOption,
      ) to enable,
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.sharedFourthOption),
        resId = ResourceIds.sharedFourthOption,
      ) to enable,
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.sharedFifthOption),
        resId = ResourceIds.sharedFifthOption,
      ) to enable,
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.sharedLastOption),
        resId = ResourceIds.sharedLastOption,
      ) to enable,
    )
  }

  /**
   * Keeps the shared first, fourth and last entries and puts third-flavor ids at positions two,
   * three and five. List order is kept exactly as written.
   */
  private fun buildThirdFlavorOptions(): List<Pair<MenuItem2.BaseItem.SubItem, Boolean>> {
    val enable = true
    return listOf(
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.sharedFirstOption),
        resId = ResourceIds.sharedFirstOption,
      ) to enable,
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.thirdFlavorSecondOption),
        resId = ResourceIds.thirdFlavorSecondOption,
      ) to enable,
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.thirdFlavorThirdOption),
        resId = ResourceIds.thirdFlavorThirdOption,
      ) to enable,
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.sharedFourthOption),
        resId = ResourceIds.sharedFourthOption,
      ) to enable,
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.thirdFlavorFifthOption),
        resId = ResourceIds.thirdFlavorFifthOption,
      ) to enable,
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.sharedLastOption),
        resId = ResourceIds.sharedLastOption,
      ) to enable,
    )
  }

  /**
   * Uses the same layout as buildThirdFlavorOptions: shared ids at positions one, four and six,
   * and fourth-flavor ids at positions two, three and five.
   */
  private fun buildFourthFlavorOptions(): List<Pair<MenuItem2.BaseItem.SubItem, Boolean>> {
    val enable = true
    return listOf(
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.sharedFirstOption),
        resId = ResourceIds.sharedFirstOption,
      ) to enable,
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.fourthFlavorSecondOption),
        resId = ResourceIds.fourthFlavorSecondOption,
      ) to enable,
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.fourthFlavorThirdOption),
        resId = ResourceIds.fourthFlavorThirdOption,
      ) to enable,
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.sharedFourthOption),
        resId = ResourceIds.sharedFourthOption,
      ) to enable,
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.fourthFlavorFifthOption),
        resId = ResourceIds.fourthFlavorFifthOption,
      ) to enable,
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.sharedLastOption),
        resId = ResourceIds.sharedLastOption,
      ) to enable,
    )
  }

  /**
   * Differs from the other flavor-specific builders by keeping the shared second entry: shared ids
   * sit at positions one, two and six, and fifth-flavor ids at positions three, four and five.
   */
  private fun buildFifthFlavorOptions(): List<Pair<MenuItem2.BaseItem.SubItem, Boolean>> {
    val enable = true
    return listOf(
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.sharedFirstOption),
        resId = ResourceIds.sharedFirstOption,
      ) to enable,
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.sharedSecondOption),
        resId = ResourceIds.sharedSecondOption,
      ) to enable,
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.fifthFlavorThirdOption),
        resId = ResourceIds.fifthFlavorThirdOption,
      ) to enable,
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.fifthFlavorFourthOption),
        resId = ResourceIds.fifthFlavorFourthOption,
      ) to enable,
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.fifthFlavorFifthOption),
        resId = ResourceIds.fifthFlavorFifthOption,
      ) to enable,
      MenuItem2.BaseItem.SubItem(
        title = stringProvider.getStringFormatted(ResourceIds.sharedLastOption),
        resId = ResourceIds.sharedLastOption,
      ) to enable,
    )
  }

  /**
   * Every branch returns six pairs, so callers get either a full list or an exception, never an
   * empty list.
   */
  override fun getAllItems(): List<Pair<MenuItem2.BaseItem.SubItem, Boolean>> {
    // The match is exact and case-sensitive: "AZ" or " az" falls to else and throws
    // UnsupportedFlavorException carrying the unmatched value. Any new flavor throws in the same
    // way until a branch and builder are added here.
    return when (val flavor = appConfig.general.flavor) {
      "az" -> buildFirstFlavorOptions()
      "lh" -> buildSecondFlavorOptions()
      "lx" -> buildThirdFlavorOptions()
      "os" -> buildFourthFlavorOptions()
      "sn" -> buildFifthFlavorOptions()
      else -> throw UnsupportedFlavorException(flavor)
    }
  }
}
