/*
 * Builds a key string by joining two fixed pieces from this class with one from
 * ThirdPartSecureHelper, then swapping the case of each ASCII letter in the constructor;
 * returnSecurekey returns the swapped form.
 */
package com.solneto.twoplayergames.util;

public class SecurePublicKeyHelper {

    public SecurePublicKeyHelper( ) {
        keyBytes = keySecure.getBytes();
        // swap the case of every ASCII letter
        for (int i = 0; i < keyBytes.length; i++) {

            if (keyBytes[i] >= 65 && keyBytes[i] <= 90) {
                // 'A' (65) becomes 65-65+97 = 97, 'a'; digits, '/' and '+' are left unchanged.
                keyBytes[i] = (byte) (keyBytes[i] - 65 + 97);

            } else if (keyBytes[i] >= 97 && keyBytes[i] <= 122) {
                keyBytes[i] = (byte) (keyBytes[i] - 97 + 65);

            }
        }

    }

    private byte[] keyBytes;

    /**
     * Field initializers run before the constructor body, so this concatenation is already set
     * when the constructor reads it.
     */
    private String keySecure = this.returnFirstPart() + this.returnSecondPart() + ThirdPartSecureHelper.returnThirdPart();


    public String returnSecurekey() {
        return new String(keyBytes);
    }

    public String returnFirstPart() {
        return "miibiJanbGKQHKIg9W0baqefaaocaq8amiibcGkcaqeaRRsk0wPT6QpOj5d/dZWU93T93b+VRQQR50IRtxRtq8jbgPYPN27sJG1CQ6lY5KjkOef3suxKwb6goGy7aT+rnB3pxuLgph4N2O7elay/xry8d";
    }

    public String returnSecondPart() {
        return "1VcCq5Aii5qlquWQaRXZcgdUHvIhBGHv6NI8xaNsuCmTD/J1UqXTR5zhZU8wELKvCGDuZNqS4Kw4qyLDqP6l6DCUZkYF2HPME5yd0Edf4T55llyWmM9qVWfYhlalX4Vwz67EOcbJAK33b3B5BiflwM";
    }

}
