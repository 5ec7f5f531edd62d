/*
 * Finds Star and Epson receipt printers on the network and sends raw command bytes to them over
 * TCP. Discovery runs in the background: startSearchPrinters stops any running Epson Finder,
 * cancels the previous GetPrinterListTask, restarts Finder and schedules a new task on a
 * single-thread scheduler. That task merges Star port search results with Finder results into
 * mcPrinter entries and hands them to the iPrinterListener. npf_GetStarPrinterList is a blocking,
 * Star-only alternative that returns JSON. Printing goes through EpsonIo in printToEpson, or
 * through the ePOS2 Printer in TestPrintEpson, and failures are recorded in the static m_csError
 * and read back with GetError.
 */
package com.dalretra.storedll.Printer;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epsonio.EpsonIo;
import com.epson.epsonio.EpsonIoException;
import com.epson.epsonio.FilterOption;
import com.epson.epsonio.Finder;
import com.dalretra.storedll.Interface.iPrinterListener;
import com.dalretra.storeentity.Model.Search.mcPrinter;
import com.starmicronics.stario.PortInfo;
import com.starmicronics.stario.StarIOPort;
import com.starmicronics.stario.StarIOPortException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class cDalreTraPrinter {
    /**
     * Static, so every instance shares it. Each operation overwrites it on failure, and only
     * npf_GetStarPrinterList clears it, so GetError reports the most recent failure from any
     * instance, which may be an old one.
     */
    public static String m_csError = "";

    public static final String DEVTYPE_Epson = "Epson";
    public static final String DEVTYPE_Star = "Star";

    public static String m_csBarPrintStatus = "";
    public static String m_csKitchenPrintStatus = "";
    public static String m_csSaladPrintStatus = "";
    private Context m_oContext = null;
    String[] mList = null;
    private ArrayList<HashMap<String, String>> mPrinterList = null;
    private FilterOption mFilterOption = null;
    private iPrinterListener m_oListener;
    public String m_CallbackID = null;

    private static final File oExternalRootDir = Environment.getExternalStorageDirectory();


    public cDalreTraPrinter(Context iContext, com.dalretra.storedll.Interface.iPrinterListener iListener)
    {
        this.m_oContext = iContext;
        this.m_oListener = iListener;
    }
    /**
     * Fixed delay in milliseconds between the end of one GetPrinterListTask run and the start of
     * the next.
     */
    static final int DISCOVERY_INTERVAL = 500;


    /**
     * Runs a blocking Star TCP search and returns one JSON object per port with model, port name,
     * MAC and vendor. It returns null, not an empty array, when the search itself throws, and a
     * port whose fields fail to go into JSON is left out.
     */
    public JSONArray npf_GetStarPrinterList()
    {
        JSONArray oJsonArry = new JSONArray();

        try {
            ArrayList<PortInfo> arrayDiscovery = StarIOPort.searchPrinter("TCP:");
            m_csError = "";

            for(PortInfo port : arrayDiscovery) {

                JSONObject oObject = new JSONObject();
                try
                {
                    oObject.put("ModelName",port.getModelName());

                    oObject.put("PrinterName",port.getPortName());
                    oObject.put("MacAddress",port.getMacAddress());
                    oObject.put("VendorName",DEVTYPE_Star);

                    oJsonArry.put(oObject);

                }catch (JSONException ex) {

                }

            }


        } catch (StarIOPortException e) {
            m_csError = "Failed to search printers.";

            return null;
        }

        return oJsonArry;
    }
    /**
     * sPortSettings is not used here: the buffer is sent with printToEpson, so sPrinterName must
     * be an address EpsonIo can open.
     */
    public boolean s_TestPrint(String sPrinterName, String sPortSettings, byte[] oBuffer)
    {
        return this.printToEpson(sPrinterName,oBuffer);
    }


    /**
     * Opens a Star port with a 10-second timeout, pauses 500 ms before writing and 3 s after, and
     * returns true only after the full wait. An interrupt during the second wait returns false
     * with its message, and any other exception gives a generic offline message.
     */
    private boolean printToStar(String sPrinterName, String sPortSettings, byte[] oBuffer) {
        StarIOPort objStarIoPort = null;

        try
        {
            objStarIoPort = StarIOPort.getPort(sPrinterName, sPortSettings, 10000, null);

            try
            {
                Thread.sleep(500);
            }
            catch(InterruptedException e)
            {

            }

            objStarIoPort.writePort(oBuffer,0,oBuffer.length);
            try
            {
                Thread.sleep(3000);

                return true;
            }
            catch(InterruptedException e)
            {
                m_csError = e.getMessage();

                return false;
            }
        }
        catch(Exception e)
        {
            m_csError = "Some internal error occured in printer. Either printer is offline or not setup properly.";

            return false;
        }
    }
    ScheduledExecutorService scheduler;
    /**
     * Runs on the scheduler thread, so the listener is called off the thread that started the
     * search.
     */
    private class GetPrinterListTask implements Runnable
    {
        private int       count;
        /**
         * Set by startSearchPrinters after scheduling. With a zero initial delay the first run may
         * start before it is assigned, so it is read only from the second run on.
         */
        private volatile ScheduledFuture<?> self;

        @Override
        public void run()
        {
            // The second run cancels further runs but still finishes, so each search reports to
            // the listener twice: once at once and once about DISCOVERY_INTERVAL later, giving
            // Finder.getResult a second look.
            if (++count > 1)
            {
                self.cancel(false);
            }

            List<mcPrinter> oPrinterList = new ArrayList<>();

            // Star and Epson lookups fail independently: an error in one records m_csError, but
            // the printers found by the other are still reported.
            try {
                ArrayList<PortInfo> arrayDiscovery = StarIOPort.searchPrinter("TCP:");


                for(PortInfo port : arrayDiscovery) {


                    mcPrinter oPrinterInfo = new mcPrinter();

                    oPrinterInfo.ModelName = port.getModelName();
                    oPrinterInfo.PrinterName = port.getPortName();
                    oPrinterInfo.MacAddress = port.getMacAddress();
                    oPrinterInfo.VendorName = "Star";

                    oPrinterList.add(oPrinterInfo);



                }

            } catch (StarIOPortException e) {
                m_csError = "Failed to search printers.";

            }

            try
            {
                // Finder.getResult gives only a name per device, so Epson entries use the vendor
                // string as the model name and an empty MAC.
                String[] list = Finder.getResult();
                for (String printerName:list ) {
                    mcPrinter oPrinterInfo = new mcPrinter();

                    oPrinterInfo.ModelName = DEVTYPE_Epson;
                    oPrinterInfo.PrinterName = printerName;
                    oPrinterInfo.MacAddress = "";
                    oPrinterInfo.VendorName = DEVTYPE_Epson;

                    oPrinterList.add(oPrinterInfo);
                }
            }
            catch (EpsonIoException e)
            {
                m_csError = e.getMessage();
            }


            // An empty merged list is reported as null rather than as an empty list.
            if(oPrinterList.size() <= 0)
            {
                m_csError = "Failed to search printers.";
                m_oListener.onSearchPrinters(null);
            }
            else
            {
               m_oListener.onSearchPrinters(oPrinterList);
            }

        }
    }
    /**
     * Results arrive only through the listener; this method returns as soon as the new task is
     * scheduled.
     */
    public void startSearchPrinters()
    {
        if (scheduler == null)
        {
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }
        if (scheduler == null)
        {
            return;
        }
        // Finder.stop is retried while it fails with status 7 and given up on any other
        // EpsonIoException status. Other exceptions record their message and try again.
        while(true) {
            try {
                Log.d(TAG, "startSearchPrinters: Test2");
                Finder.stop();
                break;
            } catch (EpsonIoException e) {
                if (e.getStatus() == 7) {
                    continue;
                }
                break;
            } catch (Exception e) {
                m_csError = e.getMessage();
            }
        }
        // The old task is cancelled without interrupting it and polled every 500 ms until it is
        // done, or until the sleep fails, so it does not overlap the new search.
        if (future != null)
        {
            future.cancel(false);
            while(!future.isDone())
            {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {
                    break;
                }
            }
            future = null;
        }

        try
        {
            // 257: TCP device type
            Finder.start(this.m_oContext, 257, "255.255.255.255");
        }
        catch (Exception e)
        {
            // If Finder cannot start, no task is scheduled and the listener is not called for this
            // search.
            return;
        }


        ScheduledFuture<?> futureTemp;
        GetPrinterListTask task = new GetPrinterListTask();
        // The future is kept in the field so that the next call can cancel this task.
        futureTemp = scheduler.scheduleWithFixedDelay(task, 0, DISCOVERY_INTERVAL, TimeUnit.MILLISECONDS);
        task.self = futureTemp;
        future = futureTemp;
    }
    ScheduledFuture<?> future;
    /**
     * Opens an EpsonIo connection to the given address, writes the whole buffer with a 5-second
     * timeout and closes it. Any EpsonIo failure records the address in m_csError, closes the
     * connection if it can and returns false.
     */
    private boolean printToEpson(String strIPAddess, byte[] oBuffer)
    {

        {
            EpsonIo epsonIoPrinter = new EpsonIo();
            try {
                // 257: TCP device type
                epsonIoPrinter.open(257, strIPAddess, null);
                epsonIoPrinter.write(oBuffer, 0, oBuffer.length, 5000);
                epsonIoPrinter.close();
                return true;
            }
            catch (EpsonIoException e)
            {
                m_csError = "Failed to connect " + strIPAddess;
                try
                {
                    epsonIoPrinter.close();
                }
                catch (EpsonIoException ex)
                {
                }
                return false;
            }
        }
    }
    /**
     * Builds a centered line with the ePOS2 Printer, then connects and begins a transaction,
     * ignoring errors from those steps. Data is sent only when the status shows a connection and
     * the printer online. No result is returned; m_csError is set only when the Printer cannot be
     * constructed.
     */
    public void TestPrintEpson()
    {
        Printer printer;
        try
        {
            Log.d(TAG, "TestPrintEpson: Test1");



            printer = new Printer(9, Printer.MODEL_ANK,this.m_oContext);
        }
        catch (Epos2Exception e)
        {
            m_csError = e.getMessage();
            printer = null;
            return;
        }
        catch (Exception e)
        {
            m_csError = e.getMessage();
            printer = null;
            return;
        }
        try
        {
            printer.addTextAlign(Printer.ALIGN_CENTER);
            printer.addText("Hello World");
        }
        catch (Epos2Exception e)
        {
        }
        try
        {
            printer.connect("TCP:192.168.1.152",Printer.PARAM_DEFAULT);
            printer.beginTransaction();
        }
        catch (Epos2Exception e)
        {
        }
        PrinterStatusInfo printerStatusInfo  = printer.getStatus();
        if(printerStatusInfo.getConnection() > 0 && printerStatusInfo.getOnline() > 0)
        {
            try
            {
                printer.sendData(Printer.PARAM_DEFAULT);
            }
            catch (Epos2Exception e)
            {
            }
        }
    }
    public void onPtrReceive(final Printer     printerObj, final int           code, final PrinterStatusInfo    status, final String printJobId) {


        Runnable connectTask = new Runnable() {
            @Override
            synchronized public void run() {

            }
        };


        Thread th = new Thread(new Runnable() {
            @Override
            synchronized public void run() {

            }
        });
        th.start();

    }


    /**
     * Returns the static error text, which another instance may have set.
     */
    public String GetError()
    {
        return m_csError;
    }
}
