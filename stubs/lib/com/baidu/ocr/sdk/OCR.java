// Stand-in for Baidu OCR (com.baidu.ocr.sdk): the recognition service is not reachable here. The stand-in camera
// (com.baidu.ocr.ui.camera.CameraActivity) saves the words the user typed next to the photo, in "<photo>.words";
// recognition reads them back. A photo without them is an error, as an unreadable picture is.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.UUID;

public class OCR {
    private static final OCR INSTANCE = new OCR();

    public static OCR getInstance() {
        return INSTANCE;
    }

    /** The stand-in service hands out a token at once. */
    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        listener.onResult(new AccessToken(UUID.randomUUID().toString()));
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        Properties words = read(params.getImageFile());
        if (words == null || !params.getIdCardSide().equals(words.getProperty("side"))) listener.onError(new OCRError("no card side found in the picture"));
        else listener.onResult(new IDCardResult(words.getProperty("name"), words.getProperty("idNumber")));
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        Properties words = read(params.getImageFile());
        if (words == null) listener.onError(new OCRError("no card found in the picture"));
        else listener.onResult(new BankCardResult(words.getProperty("bankCardNumber"), words.getProperty("bankName")));
    }

    private static Properties read(File image) {
        File file = new File(image.getPath() + ".words");
        if (!file.isFile()) return null;
        Properties words = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            words.load(in);
            return words;
        } catch (IOException e) {
            return null;
        }
    }
}
