package app.boardingpass3

interface BoardingPassIdStore {

    fun replaceIds(newIds: Set<BoardingPassId>): Qu.b_2

    /**
     * This check returns directly, unlike replaceIds and reset, which return Qu.b_2.
     */
    fun containsId(id: BoardingPassId): Boolean

    fun reset(): Qu.b_2
}
