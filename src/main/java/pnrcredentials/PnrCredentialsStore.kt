package pnrcredentials

/** The stored PNR credentials' store (app.pnr.cache.PnrCredentialsRepository implements it). */
typealias PnrCredentialsStore = app.pnr4.PnrCredentialsRepository
