/*
 * Drives GetOfferModel with a delegate that records each callback as a tag, a colon and the
 * payload in one shared buffer. request sets the user details, encrypts a query, calls getROffers,
 * settles, and then decrypts the payload unless the tag is error, so the assertions compare plain
 * text.
 */
package com.lanbefen.pocket.app;

import static org.junit.Assert.assertEquals;

import com.lanbefen.pocket.app.encryptionDecryption.Cryptography_Android;
import com.lanbefen.pocket.app.encryptionDecryption.KeyDataReader;
import com.lanbefen.pocket.app.getOffer.GetOfferModel;
import com.lanbefen.pocket.app.getOffer.IGetOffer;
import com.lanbefen.pocket.app.util.UserInformation;

import org.junit.Test;

/** GetOfferModel's three outcomes: a Success answer, a refusal, and a call that fails. */
public class GetOfferModelTest extends AppTestBase {

    /**
     * JUnit makes a new test instance for each test method, so every test starts with an empty
     * buffer.
     */
    final StringBuilder outcome = new StringBuilder();

    final IGetOffer delegate = new IGetOffer() {
        public void getResponse(String response) {
            outcome.append("offers:").append(response);
        }

        public void getCustomerInfo(String response) {
            outcome.append("info:").append(response);
        }

        public void errorMsg(String msg) {
            outcome.append("error:").append(msg);
        }

        public void getFailResponse(String response) {
            outcome.append("refused:").append(response);
        }

        public void getViewPlans(String response) {
            outcome.append("plans:").append(response);
        }

        public void getViewDthPlans(String response) {
            outcome.append("dth:").append(response);
        }
    };

    String request(String operator) throws Exception {
        // The model reads the sign-in from these static values, so they must be set before the
        // call.
        UserInformation.setLapuID("D100");
        UserInformation.setPassword("Demo@123");
        GetOfferModel model = new GetOfferModel();
        model.delegate = delegate;
        Cryptography_Android crypto = new Cryptography_Android();
        model.getROffers(crypto.Encrypt("{\"OperatorName\":\"" + operator + "\",\"ConsumerNo\":\"9876543210\"}"), new KeyDataReader().get());
        settle();
        // The limit of 2 keeps colons inside the payload, so "offers:[{...}]" splits only into
        // "offers" and the JSON text.
        String[] parts = outcome.toString().split(":", 2);
        // Error messages arrive unencrypted, so decrypting them would fail.
        return parts[0].equals("error") ? outcome.toString() : parts[0] + ":" + crypto.Decrypt(parts[1]);
    }

    @Test
    public void successHandsTheEncryptedOffersOn() throws Exception {
        assertEquals("offers:[{\"rs\":\"149\",\"desc\":\"1 GB/day, 20 days\"},{\"rs\":\"239\",\"desc\":\"1.5 GB/day, 28 days\"}]", request("Jio"));
    }

    @Test
    public void refusalHandsTheEncryptedReasonOn() throws Exception {
        assertEquals("refused:No record found for Idea", request("Idea"));
    }

    @Test
    public void failedCallGoesToErrorMsg() throws Exception {
        GetOfferModel model = new GetOfferModel();
        model.delegate = delegate;
        // The stub answers this request with Not Found, which the model passes to errorMsg
        // unencrypted.
        model.getBrowsplans("not encrypted", "not encrypted");
        settle();
        assertEquals("error:Not Found", outcome.toString());
    }
}
