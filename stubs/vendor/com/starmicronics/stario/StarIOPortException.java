/*
 * Stand-in for the Star Micronics StarIO SDK's StarIOPortException (the SDK is not served by any
 * registry). The app reads only its message.
 */
package com.starmicronics.stario;

public class StarIOPortException extends Exception {
    public StarIOPortException(String csMessage) {
        super(csMessage);
    }
}
