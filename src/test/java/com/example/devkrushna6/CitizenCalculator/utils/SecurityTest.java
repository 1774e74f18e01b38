/*
 * Signs a purchase-like JSON string with a freshly generated RSA key using SHA1withRSA. It then
 * checks that Security.verifyPurchase accepts the Base64 public key, data and Base64 signature
 * only when all three belong together. Robolectric supplies android.util.Base64 on the JVM.
 */
package com.example.devkrushna6.CitizenCalculator.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    @Test
    public void acceptsOnlyTheSignatureOfTheKeysOwner() throws Exception {
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String data = "{\"orderId\":\"1\",\"purchaseState\":0}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        // Base64.DEFAULT inserts line breaks into long output, so verifyPurchase is expected to
        // accept wrapped Base64 for both the key and the signature.
        String signature = Base64.encodeToString(signer.sign(), Base64.DEFAULT);
        String key = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT);

        assertTrue(Security.verifyPurchase(key, data, signature));
        // Replacing '1' with '2' changes the orderId and therefore the signed bytes, so the
        // unchanged signature must be rejected.
        assertFalse(Security.verifyPurchase(key, data.replace('1', '2'), signature));
        // Malformed input is expected to give false rather than an exception, for a signature that
        // is not Base64 here and, on the next line, for a key string that is not an encoded public
        // key.
        assertFalse(Security.verifyPurchase(key, data, "not a signature"));
        assertFalse(Security.verifyPurchase("YOUR_BASE64_ENCODED_PUBLIC_KEY", data, signature));
        // Empty data is expected to be rejected even with an otherwise valid key and signature.
        assertFalse(Security.verifyPurchase(key, "", signature));
    }
}
