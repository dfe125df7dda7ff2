/*
 * Supplies the last of the three text pieces that SecurePublicKeyHelper joins before swapping
 * letter case.
 */
package com.solneto.twoplayergames.util;

public class ThirdPartSecureHelper {

    public static String returnThirdPart() {
        return "DD2/Yaemb3TyuGDCRG8L0RJH1YQ6NitFdtAjwc3o72KgzCL1yj0iow8H835xqZvNu9qkNRu0zDQEgpp8Lfqidaqab";
    }
}
