package com.gardario.im.util.googlePay;

/** The obfuscator's exception type: caught by the code, never thrown. */
public class GooglePayHandler$ParseException extends RuntimeException {
}
