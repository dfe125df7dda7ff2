/*
 * Checks that returnSecurekey gives Base64 text of an X.509-encoded key that Java's KeyFactory
 * accepts as RSA.
 */
package com.solneto.twoplayergames.util;

import static org.junit.Assert.assertEquals;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import org.junit.Test;

public class SecurePublicKeyHelperTest {

    @Test
    public void returnsAnX509RsaPublicKey() throws Exception {
        byte[] encoded = Base64.getDecoder().decode(new SecurePublicKeyHelper().returnSecurekey());
        // generatePublic throws on bytes that are not a valid RSA key, which fails the test.
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        assertEquals("RSA", key.getAlgorithm());
    }
}
