package com.google.firebase.storage;

import codec.StringDecoder;

/**
 * Hidden-string helper of the obfuscator, not a Firebase class: the decompiler named it after
 * an inner class of the library. It decodes nothing: each call returns a stable token made
 * only from the helper, its method and its arguments (see StringDecoder.token), so equal calls
 * give equal values and different calls differ.
 */
public class FirebaseStorage$2 {

    public static String b(int key, String text) {
        return StringDecoder.token("FirebaseStorage$2.b", text, key);
    }

    public static int a() {
        return 1;
    }

    public static int seed() {
        return 1;
    }
}
