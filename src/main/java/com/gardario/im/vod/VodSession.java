package com.gardario.im.vod;

/** The movies and series session the main activity's player serves. */
public class VodSession {

    private static VodSession current;

    public static VodSession current() {
        if (current == null) {
            current = new VodSession();
        }
        return current;
    }
}
