/*
 * Registers a JCA provider under the name the app asks for, whose KeyStore and RSA
 * KeyPairGenerator share one map of alias to key pair. The generator takes the alias and key size
 * from the KeyGenParameterSpec given to initialize, has the JDK's SunRsaSign make the pair, and
 * files it under that alias. The store only reads that map, to hand out private keys, wrapped
 * public keys and alias lookups. install has to run before the app first asks for either service.
 */
package com.ixlelia.lhgroupapp.start

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.RSAKeyGenParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap

/**
 * The device key store the app asks for by name ("AndroidKeyStore"), which the JVM under Robolectric
 * does not have (test scope only): a KeyStore that holds the key pairs its RSA generator made, by
 * alias, for the life of the test JVM. The app's own encryption then runs on these keys unchanged.
 */
class TestAndroidKeyStore : Provider(NAME, "1.0", "test stand-in for the device key store") {
    /**
     * JCA creates these classes by reflection from their names, which is why Store and
     * RsaGenerator are nested classes with no-argument constructors.
     */
    init {
        put("KeyStore.$NAME", Store::class.java.name)
        put("KeyPairGenerator.RSA", RsaGenerator::class.java.name)
    }

    /** The public half, as the key store hands it out (KeyStore.getCertificate(alias).publicKey). */
    class PublicKeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: PublicKey) {}
        override fun verify(key: PublicKey, sigProvider: String?) {}
        override fun toString(): String = "PublicKeyCertificate(${key.algorithm})"
        override fun getPublicKey(): PublicKey = key
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = pairs[alias]?.private
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? =
            engineGetCertificate(alias)?.let { arrayOf(it) }
        override fun engineGetCertificate(alias: String): Certificate? = pairs[alias]?.let { PublicKeyCertificate(it.public) }
        /**
         * Every held alias reports the same fixed date (the epoch); an unknown alias gets null.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (pairs.containsKey(alias)) Date(0) else null
        /**
         * Keys come in only through the generator: setting or importing any entry throws.
         */
        override fun engineSetKeyEntry(alias: String, key: Key?, password: CharArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("keys are made by the key store's generator")
        override fun engineSetKeyEntry(alias: String, key: ByteArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("keys are made by the key store's generator")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate?) =
            throw UnsupportedOperationException("keys are made by the key store's generator")
        override fun engineDeleteEntry(alias: String) {
            pairs.remove(alias)
        }
        /**
         * The aliases are copied into a list first, so the enumeration does not change if pairs
         * are added or removed while it is read.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(pairs.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = pairs.containsKey(alias)
        override fun engineSize(): Int = pairs.size
        override fun engineIsKeyEntry(alias: String): Boolean = pairs.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        /**
         * The alias is found by comparing public keys; a null certificate gives null, since no
         * stored public key is null.
         */
        override fun engineGetCertificateAlias(cert: Certificate?): String? =
            pairs.entries.firstOrNull { it.value.public == cert?.publicKey }?.key
        /**
         * Nothing is written or read, so the app's load(null) succeeds, and pairs live only in
         * memory.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class RsaGenerator : KeyPairGeneratorSpi() {
        private var alias: String? = null
        /**
         * Stays at 2048 when the spec carries no RSAKeyGenParameterSpec.
         */
        private var keySize = 2048
        private var random: SecureRandom? = null

        override fun initialize(keysize: Int, random: SecureRandom?) {
            keySize = keysize
            this.random = random
        }

        override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            val spec = params as? KeyGenParameterSpec
                ?: throw java.security.InvalidAlgorithmParameterException("a KeyGenParameterSpec names the key's alias")
            alias = spec.keystoreAlias
            (spec.algorithmParameterSpec as? RSAKeyGenParameterSpec)?.let { keySize = it.keysize }
            this.random = random
        }

        override fun generateKeyPair(): KeyPair {
            val generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign")
            if (random != null) generator.initialize(keySize, random) else generator.initialize(keySize)
            val pair = generator.generateKeyPair()
            // Without an alias (initialize with a size only), the pair is returned but not stored.
            // Generating again under the same alias replaces the earlier pair.
            alias?.let { pairs[it] = pair }
            return pair
        }
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        /**
         * Held in the companion, so it is shared by every Store and generator instance. install
         * never clears it, so keys outlast a single test.
         */
        private val pairs = ConcurrentHashMap<String, KeyPair>()

        /** Adds the provider once for the test JVM. */
        fun install() {
            if (Security.getProvider(NAME) == null) Security.addProvider(TestAndroidKeyStore())
        }
    }
}
