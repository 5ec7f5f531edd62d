/*
 * Stand-in for the Epson EpsonIo SDK's FilterOption (the SDK is not served by any registry).
 * The app only declares a field of this type.
 */
package com.epson.epsonio;

public class FilterOption {
}
