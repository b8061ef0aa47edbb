/*
 * List helpers that filter TripErrors by status code or name and extract their PNRs. The pnrs
 * variants chain a filter into extractPnrs.
 */
package app.defaults

/**
 * List order and duplicate PNRs are kept as they are.
 */
fun List<TripError>.extractPnrs(): List<String> = map { tripError -> tripError.pnr }

fun List<TripError>.filterByStatusCode(code: Int): List<TripError> =
    filter { tripError -> tripError.statusCode == code }

fun List<TripError>.filterByName(name: String): List<TripError> =
    filter { tripError -> tripError.name == name }

fun List<TripError>.excludeStatusCode(code: Int): List<TripError> =
    filter { tripError -> tripError.statusCode != code }

fun List<TripError>.pnrsByName(name: String): List<String> = filterByName(name).extractPnrs()

fun List<TripError>.pnrsExcludingStatusCode(code: Int): List<String> =
    excludeStatusCode(code).extractPnrs()
