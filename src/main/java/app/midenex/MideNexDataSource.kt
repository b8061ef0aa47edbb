package app.midenex

import app.valrerex.PageType

/**
 * The cache of server-driven UI pages, one entry per page type.
 */
interface MideNexDataSource {
    fun clearCache(pageType: PageType)
}
