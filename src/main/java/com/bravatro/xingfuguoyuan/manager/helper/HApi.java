package com.bravatro.xingfuguoyuan.manager.helper;

import com.android.base.application.BaseApp;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HApi {
    /**
     * The news API's base-key header, from the "news_base_key" setting.
     */
    public static String getBaseKey() {
        // Read per call, so a value stored in Pref takes effect at once.
        return BaseApp.instance().setting("news_base_key");
    }

    /**
     * MD5 of rnd followed by version, as 32 hex digits.
     */
    public static String sign(String rnd, String version) {
        try {
            // Uses the platform default charset. E.g. rnd "7" with version "105" hashes "7105".
            byte[] digest = MessageDigest.getInstance("MD5").digest((rnd + version).getBytes());
            // %032x keeps leading zeros, so the result is always 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // MD5 is required on every Java platform, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
