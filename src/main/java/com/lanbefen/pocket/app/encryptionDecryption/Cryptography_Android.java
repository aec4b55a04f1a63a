/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a class-level key
 * string. Both methods derive identical key bytes, so Decrypt reverses Encrypt. The text goes from
 * UTF-8 through the cipher to Base64, and back the same way.
 */
package com.lanbefen.pocket.app.encryptionDecryption;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Cryptography_Android  {
    private static String algorithm = "AES/CBC/PKCS5Padding";
    private static String key="YOUR_AES_KEY";

    public String Encrypt( String Data) throws Exception {
        Cipher c = Cipher.getInstance(algorithm);
        byte[] keyBytes=new byte[16];
        byte[] keyTextBytes= key.getBytes("UTF-8");
        // At most 16 bytes are copied. A 20-byte key keeps its first 16 bytes, and a 10-byte key
        // is followed by 6 zero bytes.
        System.arraycopy(keyTextBytes, 0, keyBytes, 0, keyTextBytes.length>keyBytes.length?keyBytes.length:keyTextBytes.length);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        // The same 16 bytes serve as both key and IV, so Decrypt must build them identically.
        c.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(keyBytes));


        byte[] encVal = c.doFinal(Data.getBytes("UTF-8"));
        // DEFAULT wraps the output with newlines; decode with DEFAULT accepts them.
        String encryptedValue = Base64.encodeToString(encVal, Base64.DEFAULT);
        return encryptedValue;
    }

    public String Decrypt(String encryptedData) throws Exception {
        Cipher c = Cipher.getInstance(algorithm);
        byte[] keyBytes=new byte[16];
        byte[] keyTextBytes= key.getBytes("UTF-8");
        System.arraycopy(keyTextBytes, 0, keyBytes, 0, keyTextBytes.length>keyBytes.length?keyBytes.length:keyTextBytes.length);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        c.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(keyBytes));
        byte[] decodedValue = Base64.decode(encryptedData, Base64.DEFAULT);
        // With a different key or altered input, doFinal throws, and the exception propagates to
        // the caller.
        byte[] decValue = c.doFinal(decodedValue);
        String decryptedValue = new String(decValue,"UTF-8");
        return decryptedValue;
    }

}
