/*
 * Callback for status messages carrying an error type, and for a successful print of a printer
 * type.
 */
package com.dalretra.storedll.Interface;

import com.dalretra.storeentity.Enum.eEnums;

public interface iCallBackListener {
    void onCallBack(String csMessage, eEnums.eErrorType errorType);
    void onPrintSuccess(String csPrinterType, eEnums.eErrorType errorType);
}
