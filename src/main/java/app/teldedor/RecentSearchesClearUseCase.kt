package app.teldedor

class RecentSearchesClearUseCase(
    private val repository: TeldeDorRepository
) {
    /**
     * Delegates straight to the repository and returns its Completable unchanged.
     */
    fun clearRecentSearches() = repository.clearAll()
}
