/*
 * Stand-in for the Star Micronics StarIO SDK's PortInfo (the SDK is not served by any registry):
 * one printer found by StarIOPort.searchPrinter. A raw TCP printer tells neither its model nor
 * its MAC address, so those are empty.
 */
package com.starmicronics.stario;

public class PortInfo {
    private final String m_csPortName;
    private final String m_csMacAddress;
    private final String m_csModelName;

    PortInfo(String csPortName, String csMacAddress, String csModelName) {
        m_csPortName = csPortName;
        m_csMacAddress = csMacAddress;
        m_csModelName = csModelName;
    }

    public String getPortName() {
        return m_csPortName;
    }

    public String getMacAddress() {
        return m_csMacAddress;
    }

    public String getModelName() {
        return m_csModelName;
    }
}
