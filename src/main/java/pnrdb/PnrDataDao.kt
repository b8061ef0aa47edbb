package pnrdb

import app.pnr.storage.PnrCredentialsMapper
import gardavan.GardaVanData

/** A row of the PnrData table. */
typealias PnrDataEntity = app.pnr.storage.PnrDataDb

/** The PnrData table's DAO (app.pnr.storage.PnrDataDao) under the names the credentials store uses. */
class PnrDataDao(private val dao: app.pnr.storage.PnrDataDao) {
    fun observeAll() = dao.getPnrDataList()
    fun insertAll(entities: List<PnrDataEntity>) = dao.savePnrData(entities)
    fun deleteAll() = dao.clearPnrData()
}

/** The PnrData rows to and from credentials (app.pnr.storage.PnrCredentialsMapper). */
class PnrDataDBMapper(private val mapper: PnrCredentialsMapper) {
    fun toEntity(gardaVanData: GardaVanData) = mapper.fromGardaVanData(gardaVanData)
    fun toCredentials(entities: List<PnrDataEntity>) = mapper.toCredentialsList(entities)
}
