package pnrdata

/**
 * The PnrData table's DAO as the database declares it: the PNR data store
 * (app.pnr.storage.PnrDataDao), implemented by [PnrDataDaoImpl].
 */
interface PnrDataDao : app.pnr.storage.PnrDataDao
