/*
 * Sorts a mixed item list into two blocks: city items and result items together, ordered by the
 * comparator, then sub-group sections. Each section is a header followed by the sub-group items
 * sharing its city code, with headers and items each sorted by the comparator.
 */
package app.airport.items

object AirportItemSorter {

    fun sort(items: List<AirportItem>, comparator: AirportItemComparator): List<AirportItem> =
        groupAndSort(items, comparator)

    private fun groupAndSort(
        indexedItems: List<AirportItem>,
        comparator: AirportItemComparator,
    ): List<AirportItem> {
        // Grouping by runtime class splits the list into the four item kinds.
        val groupedItems = indexedItems.groupBy { it::class }
        val cityItems = groupedItems[AirportCityItem::class].orEmpty()
        val airportItems = groupedItems[AirportResultItem::class].orEmpty()

        val sortedCurrentAirportItems = (cityItems + airportItems).sortedWith(comparator)

        val subGroupHeaders = groupedItems[AirportSubGroupHeader::class]
            ?.sortedWith(comparator)
            .orEmpty()

        val subGroupItemsByCityCode = groupedItems[AirportSubGroupItem::class]
            ?.groupBy { it.uiModel.cityCode }
            .orEmpty()

        val sortedSubGroups = buildList {
            // Without headers, sub-group items keep their input order, clustered by city code.
            if (subGroupHeaders.isEmpty()) {
                subGroupItemsByCityCode.values.forEach { addAll(it) }
            } else {
                subGroupHeaders.forEach { header ->
                    val items = subGroupItemsByCityCode[header.uiModel.cityCode]
                        ?.sortedWith(comparator)
                    // A header with no matching items is dropped, and items whose city code has no
                    // header are never added.
                    if (items != null) {
                        add(header)
                        addAll(items)
                    }
                }
            }
        }

        return sortedCurrentAirportItems + sortedSubGroups
    }
}
