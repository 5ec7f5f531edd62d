/*
 * Stand-in for the Epson ePOS2 SDK's Epos2Exception (the SDK is not served by any registry).
 * The app reads only its message.
 */
package com.epson.epos2;

public class Epos2Exception extends Exception {
    public Epos2Exception(String csMessage) {
        super(csMessage);
    }
}
