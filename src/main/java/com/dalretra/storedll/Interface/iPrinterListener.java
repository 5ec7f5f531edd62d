package com.dalretra.storedll.Interface;

import com.dalretra.storeentity.Model.Search.mcPrinter;

import java.util.List;

/**
 * Interface Name : iPrinterListener
 * Application/Function : Printer Functionality
 */

public interface iPrinterListener {
    /**
     * Receives the printer list produced by a printer search.
     */
    void onSearchPrinters(List<mcPrinter> PrinterList);
}
