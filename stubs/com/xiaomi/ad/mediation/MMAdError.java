// Stand-in for the MiMo ad SDK (a service that can't be had here): why an ad failed.
package com.xiaomi.ad.mediation;

public class MMAdError {
    public static final int LOAD_NO_AD = -300;

    public int errorCode;
    public String errorMessage;

    public MMAdError(int code) {
        errorCode = code;
        errorMessage = code == LOAD_NO_AD ? "no ad for this tag id" : "ad error";
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode + ", errorMessage=" + errorMessage + "}";
    }
}
