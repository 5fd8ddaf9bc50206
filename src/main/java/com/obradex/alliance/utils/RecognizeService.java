/*
 * Sends a photo of a bank card to the Baidu OCR singleton and hands the answer to a
 * ServiceListener: on success a map with the card number and bank name, on failure the error's
 * message through the String overload. recBankCard returns at once, and the answer arrives later
 * through the OCR listener.
 */
package com.obradex.alliance.utils;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** Reads bank cards from photos with Baidu OCR. */
public class RecognizeService {

    /**
     * Both methods are named onResult, so an implementer tells success from failure only by the
     * argument type.
     */
    public interface ServiceListener {
        /** The card's "BankCardNumber" and "BankName". */
        void onResult(Map<String, String> result);

        /** The reason the card could not be read. */
        void onResult(String info);
    }

    public static void recBankCard(String filePath, ServiceListener listener) {
        BankCardParams params = new BankCardParams();
        params.setImageFile(new File(filePath));
        OCR.getInstance().recognizeBankCard(params, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                Map<String, String> map = new HashMap<>();
                map.put("BankCardNumber", result.getBankCardNumber());
                map.put("BankName", result.getBankName());
                listener.onResult(map);
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(error.getMessage());
            }
        });
    }
}
