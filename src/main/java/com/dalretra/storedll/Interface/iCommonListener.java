/*
 * Empty marker interface declaring no methods, so implementing it requires nothing.
 */
package com.dalretra.storedll.Interface;

public interface iCommonListener {
}
