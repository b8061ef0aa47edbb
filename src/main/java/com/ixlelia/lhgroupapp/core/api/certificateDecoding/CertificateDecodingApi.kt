package com.ixlelia.lhgroupapp.core.api.certificateDecoding

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

/** Decodes a scanned certificate (its raw QR code content) on the backend. The path is a GUESS: the tree has only the models. */
interface CertificateDecodingApi {

    @POST("certificates/decode")
    fun decodeCertificate(@Body request: CertificateDecodingRequest): Single<CertificateDecodingResponse>
}
