/*
 * Builds an encrypted credential string. The stored user id and password are placed in a JSON
 * object, and its text is encrypted with Cryptography_Android.
 */
package com.lanbefen.pocket.app.encryptionDecryption;

import com.lanbefen.pocket.app.util.UserInformation;

import org.json.JSONObject;

public class KeyDataReader {
    public String get() {
        String encryptedKeyData="";
        try {
            Cryptography_Android cryptography=new Cryptography_Android();
            JSONObject obj = new JSONObject();
            obj.put("UserID", UserInformation.getLapuID());
            obj.put("Password", UserInformation.getPassword());
            String logdata=obj.toString();

            encryptedKeyData = cryptography.Encrypt(logdata);

        } catch (Exception e) {

        }
        // Any exception is swallowed, so on failure callers receive the empty string they must
        // check for.
        return encryptedKeyData;
    }

}
