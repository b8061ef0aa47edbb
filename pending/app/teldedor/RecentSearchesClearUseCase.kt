package app.teldedor

class RecentSearchesClearUseCase(
    private val repository: TeldeDorRepository
) {
    /**
     * Delegates straight to the repository and returns its b_2 unchanged.
     */
    fun clearRecentSearches() = repository.clearAll()
}
