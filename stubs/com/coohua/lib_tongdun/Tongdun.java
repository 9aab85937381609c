package com.coohua.lib_tongdun;

/**
 * Stand-in for the Tongdun device-fingerprint SDK, which no registry serves. The real SDK fills
 * tdBlackBox with the device's black box once it has run; this stand-in has nothing to fill it
 * with, so it stays null (and LoaderUser.bindWx sends no blackBox).
 */
public class Tongdun {
    public static String tdBlackBox;
}
