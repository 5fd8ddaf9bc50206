// Stand-in for Baidu OCR's IDCardParams (com.baidu.ocr.sdk): the photo to read and which side it shows.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {
    private File imageFile;
    private String idCardSide;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public String getIdCardSide() {
        return idCardSide;
    }

    public void setDetectDirection(boolean detectDirection) {
        // Photos from the stand-in camera are always upright.
    }

    public void setImageQuality(int quality) {
        // The stand-in reads the words saved with the photo, not its pixels.
    }
}
