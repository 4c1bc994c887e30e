package com.app.todee.views.utils

import android.util.Base64
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/** Checks a Play Billing purchase: the purchase JSON must carry a valid SHA1withRSA signature by the app's licence key. */
class Security {

    /**
     * @param base64PublicKey the app's Base64 X.509 licence key from the Play Console
     * @return true only when [signature] verifies over [signedData]; a malformed key or signature gives false
     */
    fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
        // Empty arguments fail before any key or signature work is done.
        if (base64PublicKey.isEmpty() || signedData.isEmpty() || signature.isEmpty()) return false
        return try {
            val publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)))
            Signature.getInstance("SHA1withRSA").run {
                initVerify(publicKey)
                // The bytes signed must be the purchase JSON exactly as received. A string that
                // was re-parsed or re-formatted will not verify.
                update(signedData.toByteArray())
                // A malformed signature may throw SignatureException instead of returning false.
                // It is caught below.
                verify(Base64.decode(signature, Base64.DEFAULT))
            }
        } catch (e: GeneralSecurityException) {
            false
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
