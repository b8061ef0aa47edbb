package di

import android.content.Context
import app.defaults.Sha256Hasher
import app.signature.SignatureExtractor
import app.signature.SignatureVerifier
import dagger.Module
import dagger.Provides

/**
 * The signing-certificate check of the start: the verifier compares the SHA-256 of each of the
 * app's signing certificates (Sha256Hasher: upper-case hex, no separators) with the hashes pinned
 * in AppConfig, which are in that same format.
 */
@Module
object SignatureModule {

    @Provides
    @JvmStatic
    fun provideAcceptedSignatures(): List<String> = AppConfig().pinnedHashes

    @Provides
    @JvmStatic
    fun provideSignatureVerifier(context: Context, hasher: Sha256Hasher): SignatureVerifier =
        SignatureVerifier(SignatureExtractor(context), hasher, provideAcceptedSignatures())
}
