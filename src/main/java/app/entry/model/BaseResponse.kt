package app.entry.model

/**
 * The base of the entry server's responses (EntryResponse). It adds no fields: each response
 * declares what it reads from the JSON.
 */
abstract class BaseResponse
