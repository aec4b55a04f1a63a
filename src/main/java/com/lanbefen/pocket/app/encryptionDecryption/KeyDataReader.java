package com.lanbefen.pocket.app.encryptionDecryption;

import com.lanbefen.pocket.app.util.UserInformation;

import org.json.JSONObject;

public class KeyDataReader {
    public String get() {
        String decryptedKeyData="";
        try {
            Cryptography_Android crytography=new Cryptography_Android();
            JSONObject obj = new JSONObject();
            obj.put("UserID", UserInformation.getLapuID());
            obj.put("Password", UserInformation.getPassword());
            String logdata=obj.toString();

            decryptedKeyData = crytography.Encrypt(logdata);

        } catch (Exception e) {

        }
        return decryptedKeyData;
    }

}
