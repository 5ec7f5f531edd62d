/*
 * Builds the JSON request bodies for a store point-of-sale client's calls to its mobile and
 * license web services, and normalises the base URL those calls go to. Each request builder
 * creates a fresh request model, fills its auth block (apikey and apptype) or, for registration,
 * key generation and reviews, the store credentials, copies its arguments into a search or data
 * section, and serialises the whole object with Gson. The class keeps no mutable state, so calls
 * are independent and need no particular order. Failures never reach the caller: string builders
 * return an empty string and most object builders return null.
 */
package com.dalretra.storedll;

import com.google.gson.Gson;
import com.dalretra.storeentity.Model.Data.mcKOT;
import com.dalretra.storeentity.Model.Data.mcOrderItems;
import com.dalretra.storeentity.Model.Data.mcOrders;
import com.dalretra.storeentity.Model.Search.mcAddReview;
import com.dalretra.storeentity.Model.Search.mcCnctSrc;
import com.dalretra.storeentity.Model.Search.mcLoyaltyCardAction;
import com.dalretra.storeentity.Model.Search.mcMobCheckActiveCashTray;
import com.dalretra.storeentity.Model.Search.mcMobCheckActiveYClose;
import com.dalretra.storeentity.Model.Search.mcMobCheckTerminalStatusReq;
import com.dalretra.storeentity.Model.Search.mcMobClockInOut;
import com.dalretra.storeentity.Model.Search.mcMobDeleteOrderItems;
import com.dalretra.storeentity.Model.Search.mcMobDisplayNoData;
import com.dalretra.storeentity.Model.Search.mcMobGetActiveTablesList;
import com.dalretra.storeentity.Model.Search.mcMobGetAttrOptList;
import com.dalretra.storeentity.Model.Search.mcMobGetAttrQuesList;
import com.dalretra.storeentity.Model.Search.mcMobGetCnctLastOrdersInfo;
import com.dalretra.storeentity.Model.Search.mcMobGetCnctLastReservation;
import com.dalretra.storeentity.Model.Search.mcMobGetDiscountItemsList;
import com.dalretra.storeentity.Model.Search.mcMobGetDiscountList;
import com.dalretra.storeentity.Model.Search.mcMobGetKPNoteList;
import com.dalretra.storeentity.Model.Search.mcMobGetKotInfo;
import com.dalretra.storeentity.Model.Search.mcMobGetLocationList;
import com.dalretra.storeentity.Model.Search.mcMobGetNewApiKeyReq;
import com.dalretra.storeentity.Model.Search.mcMobGetOIPrintingDispSetupList;
import com.dalretra.storeentity.Model.Search.mcMobGetOrdersInfo;
import com.dalretra.storeentity.Model.Search.mcMobGetServiceList;
import com.dalretra.storeentity.Model.Search.mcMobGetStationPrintersList;
import com.dalretra.storeentity.Model.Search.mcMobGetStationSetupInfo;
import com.dalretra.storeentity.Model.Search.mcMobGetStoreDisplayNo;
import com.dalretra.storeentity.Model.Search.mcMobGetStoreInfo;
import com.dalretra.storeentity.Model.Search.mcMobGetStoreItemInfoForSale;
import com.dalretra.storeentity.Model.Search.mcMobGetStoreItemInfoViaCodeForSale;
import com.dalretra.storeentity.Model.Search.mcMobGetStoreItemKitList;
import com.dalretra.storeentity.Model.Search.mcMobGetStoreItemSizeForSale;
import com.dalretra.storeentity.Model.Search.mcMobGetStoreNextInvoiceNo;
import com.dalretra.storeentity.Model.Search.mcMobGetStoreTaxList;
import com.dalretra.storeentity.Model.Search.mcMobGetStoreTaxRateList;
import com.dalretra.storeentity.Model.Search.mcMobGetSurchargeList;
import com.dalretra.storeentity.Model.Search.mcMobGetSystemSetupInfo;
import com.dalretra.storeentity.Model.Search.mcMobGetTableActiveOrderInfo;
import com.dalretra.storeentity.Model.Search.mcMobGetTidDisplayNo;
import com.dalretra.storeentity.Model.Search.mcMobGetTidDisplayNoList;
import com.dalretra.storeentity.Model.Search.mcMobLockUnlockOrder;
import com.dalretra.storeentity.Model.Search.mcMobNewOrder;
import com.dalretra.storeentity.Model.Search.mcMobRegisterTerminalReq;
import com.dalretra.storeentity.Model.Search.mcMobSaveKOT;
import com.dalretra.storeentity.Model.Search.mcMobSaveOrder;
import com.dalretra.storeentity.Model.Search.mcMobSearchCnct;
import com.dalretra.storeentity.Model.Search.mcMobSearchKot;
import com.dalretra.storeentity.Model.Search.mcMobSearchOrders;
import com.dalretra.storeentity.Model.Search.mcMobSearchStoreCategoryForSale;
import com.dalretra.storeentity.Model.Search.mcMobSearchStoreCategoryTypeForSale;
import com.dalretra.storeentity.Model.Search.mcMobSearchStoreItemForSale;
import com.dalretra.storeentity.Model.Search.mcMobStartYClose;
import com.dalretra.storeentity.Model.Search.mcMobStationPrinters;
import com.dalretra.storeentity.Model.Search.mcMobStationSetup;
import com.dalretra.storeentity.Model.Search.mcMobUpdOIKitchenStatus;
import com.dalretra.storeentity.Model.Search.mcMobUpdPrinterSetup;
import com.dalretra.storeentity.Model.Search.mcMobUpdStationSetup;
import com.dalretra.storeentity.Model.Search.mcMobUpdTableOrderStatus;
import com.dalretra.storeentity.Model.Search.mcMobUpdatePrintFailedKOT;
import com.dalretra.storeentity.Model.Search.mcMobUpdatePrintFailedKOTData;
import com.dalretra.storeentity.Model.Search.mcMobValidateEmployeeLogin;
import com.dalretra.storeentity.Model.Search.mcReview;

import java.util.ArrayList;
import java.util.List;

/**
 * Only static members, so nothing is instantiated and no state carries from one call to the next;
 * every builder makes its own model and its own Gson instance.
 */
public class cApiHelper {

    /**
     * Both service names end in ".svc", the exact suffix that fn_ValidateApiUrl accepts and
     * fn_GetApiUrl strips from a configured URL.
     */
    public static final String mMobileService = "MobileService.svc";
    public static final String mLicenseService = "LicenseService.svc";

    /**
     * Turns a configured web-service URL into a base URL ending in exactly one "/", removing a
     * trailing "/ws/", "/ws", ".svc/" or ".svc" on the way; a null argument throws inside the try
     * and the method returns "".
     */
    public static String fn_GetApiUrl(String ws_url) {
        // Stays "" when trim throws on a null argument, so callers get an empty string rather than
        // an exception.
        String rml = "";
        try {
            // Trimming first lets the suffix checks below match even when the stored URL has
            // leading or trailing spaces.
            rml= ws_url.trim();

            if (rml.endsWith("/ws/")) {
                rml = rml.substring(0, rml.length() - 4);
            }

            if (rml.endsWith("/ws")) {
                rml = rml.substring(0, rml.length() - 3);
            }

            if (rml.endsWith(".svc/")) {
                rml = rml.substring(0, rml.length() - 5);
            }

            if (rml.endsWith(".svc")) {
                rml = rml.substring(0, rml.length() - 4);
            }

            // Ensures exactly one trailing separator, so a service name can be joined to the
            // result without checking for a slash.
            if (!rml.endsWith("/")) {
                rml = rml +"/";
            }

        } catch (Exception e) {

        }

        // Returns whatever was built when no exception occurred, including just "/" when the
        // trimmed input was empty.
        return rml;
    }

    /**
     * True only when the URL, taken untrimmed, ends with ".svc/" or ".svc". So "x.svc " with a
     * trailing space gives false, and a null argument makes endsWith throw, which the catch turns
     * into false.
     */
    public static boolean fn_ValidateApiUrl(String ws_url) {
        boolean rml = false;
        try {

            if (!ws_url.endsWith(".svc/")) {
                if (!ws_url.endsWith(".svc")) {
                    rml = false;
                } else {
                    rml = true;
                }
            } else {
                rml = true;
            }
        } catch (Exception e) {

        }
        // False is also the answer when the catch ran, so a caller cannot tell a null URL from a
        // URL with the wrong suffix.
        return rml;
    }

    //terminal registration
    public static String RegisterTerminal(String store_pkey, String username, String password, String nicaddress, String devicename, String devicetype, String appver, String apptype) {
        // Serialises the registration request for a new terminal from the store key, user
        // credentials, device address, name, type, and app version and type. Apart from the three
        // URL and validation members, this builder and GenAPIKey are the only ones that carry no
        // apikey, since they authenticate with the credentials themselves.
        String rml = "";
        mcMobRegisterTerminalReq data = null;
        try {
            data = new mcMobRegisterTerminalReq();

            data.store_pkey = store_pkey;
            data.username = username;
            data.password = password;
            data.nicaddress = nicaddress;
            data.devicename = devicename;
            data.devicetype = devicetype;
            data.apptype = apptype;
            data.appver = appver;

            // Gson's default leaves null fields out of the output, so any null argument is absent
            // from the JSON rather than sent as null.
            Gson gson = new Gson();
            String jsondata = gson.toJson(data);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    /**
     * Sends the same credentials and device address as RegisterTerminal but without device name or
     * type, for requesting a new key on an already identified device.
     */
    public static String GenAPIKey(String store_pkey, String username, String password, String nicaddress, String appver, String apptype) {
        String rml = "";
        mcMobGetNewApiKeyReq data = null;
        try {
            data = new mcMobGetNewApiKeyReq();

            data.store_pkey = store_pkey;
            data.username = username;
            data.password = password;
            data.nicaddress = nicaddress;
            data.apptype = apptype;
            data.appver = appver;

            Gson gson = new Gson();
            String jsondata = gson.toJson(data);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    /**
     * Pairs the previously issued apikey with the user credentials and device address. No store
     * key is set, unlike RegisterTerminal and GenAPIKey.
     */
    public static String CheckTerminalStatus(String apikey, String username, String password, String nicaddress, String apptype) {
        String rml = "";
        mcMobCheckTerminalStatusReq data = null;
        try {
            data = new mcMobCheckTerminalStatusReq();

            data.username = username;
            data.password = password;
            data.nicaddress = nicaddress;
            data.apikey = apikey;
            data.apptype = apptype;

            Gson gson = new Gson();
            String jsondata = gson.toJson(data);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    /**
     * Sends a whole station setup model under data. The caller's object goes into the request as
     * is, so whatever fields it holds at this moment are the ones serialised.
     */
    public static String UpdStationSetup(String apikey, String apptype, mcMobStationSetup sdata) {
        String rml = "";

        mcMobUpdStationSetup obj = null;
        try {
            obj = new mcMobUpdStationSetup();
            obj.request.apikey = apikey;
            obj.request.apptype = apptype;

            // Replaces any default data section the wrapper's constructor made with the caller's
            // setup; passing null removes the section from the JSON under Gson's default null
            // handling.
            obj.data = sdata;

            Gson gson = new Gson();
            String jsondata = gson.toJson(obj);
            rml = jsondata;
        } catch (Exception e) {

        }
        return rml;
    }

    /**
     * Same shape as UpdStationSetup, but data is a list of station printers. An empty list
     * serialises as an empty JSON array, while a null list omits the field.
     */
    public static String UpdStationPrinter(String apikey, String apptype, List<mcMobStationPrinters> sdata) {
        String rml = "";

        mcMobUpdPrinterSetup obj = null;
        try {
            obj = new mcMobUpdPrinterSetup();
            obj.request.apikey = apikey;
            obj.request.apptype = apptype;

            // The list is assigned, not copied, so changes the caller makes after this call and
            // before the return have no effect only because serialisation happens immediately
            // below.
            obj.data = sdata;

            Gson gson = new Gson();
            String jsondata = gson.toJson(obj);
            rml = jsondata;
        } catch (Exception e) {

        }
        return rml;
    }

    /**
     * The first of several lookups keyed only by store: auth block plus search.Store_PKey,
     * serialised to JSON. If the wrapper's request or search section were null, the assignment
     * would throw and the method would return "".
     */
    public static String GetStoreInfo(String apikey, String apptype, String store_pkey) {
        String rml = "";

        mcMobGetStoreInfo data = null;
        try {
            data = new mcMobGetStoreInfo();
            data.request.apikey = apikey;
            data.request.apptype = apptype;
            data.search.Store_PKey = store_pkey;

            //Gson - json convertor object
            Gson gson = new Gson();
            String jsondata = gson.toJson(data);

            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    /**
     * Same request shape as GetStoreInfo but built on the system setup model, so the two differ
     * only in the type Gson serialises.
     */
    public static String GetSystemSetupInfo(String apikey, String apptype, String store_pkey) {
        String rml = "";

        mcMobGetSystemSetupInfo data = null;
        try {
            data = new mcMobGetSystemSetupInfo();
            data.request.apikey = apikey;
            data.request.apptype = apptype;
            data.search.Store_PKey = store_pkey;

            //Gson - json convertor object
            Gson gson = new Gson();
            String jsondata = gson.toJson(data);

            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    /**
     * Adds the terminal key TID_PKey beside the store key, narrowing the station setup to one
     * terminal.
     */
    public static String GetStationSetupInfo(String apikey, String apptype, String store_pkey, String tid_pkey) {
        String rml = "";

        mcMobGetStationSetupInfo data = null;
        try {
            data = new mcMobGetStationSetupInfo();
            data.request.apikey = apikey;
            data.request.apptype = apptype;
            data.search.Store_PKey = store_pkey;
            data.search.TID_PKey = tid_pkey;

            //Gson - json convertor object
            Gson gson = new Gson();
            String jsondata = gson.toJson(data);

            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    /**
     * Uses the same store and terminal pair as GetStationSetupInfo, but on the printer-list model.
     */
    public static String GetStationPrintersList(String apikey, String apptype, String store_pkey, String tid_pkey) {
        String rml = "";
        mcMobGetStationPrintersList data = null;
        try {
            data = new mcMobGetStationPrintersList();
            data.request.apikey = apikey;
            data.request.apptype = apptype;
            data.search.Store_PKey = store_pkey;
            data.search.TID_PKey = tid_pkey;

            //Gson - json convertor object
            Gson gson = new Gson();
            String jsondata = gson.toJson(data);

            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    /**
     * Store-keyed request for the order item printing and display setup list; same pattern and
     * failure handling as GetStoreInfo.
     */
    public static String GetOIPrintingDispSetupList(String apikey, String apptype, String store_pkey) {
        String rml = "";

        mcMobGetOIPrintingDispSetupList data = null;
        try {
            data = new mcMobGetOIPrintingDispSetupList();
            data.request.apikey = apikey;
            data.request.apptype = apptype;
            data.search.Store_PKey = store_pkey;

            //Gson - json convertor object
            Gson gson = new Gson();
            String jsondata = gson.toJson(data);

            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    /**
     * Store-keyed request for the location list. A null store_pkey is dropped from the JSON rather
     * than causing an error.
     */
    public static String GetLocationList(String apikey, String apptype, String store_pkey) {
        String rml = "";

        mcMobGetLocationList data = null;
        try {
            data = new mcMobGetLocationList();
            data.request.apikey = apikey;
            data.request.apptype = apptype;
            data.search.Store_PKey = store_pkey;

            //Gson - json convertor object
            Gson gson = new Gson();
            String jsondata = gson.toJson(data);

            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    /**
     * Store-keyed request for the service list; built like GetLocationList on a different model
     * type.
     */
    public static String GetServiceList(String apikey, String apptype, String store_pkey) {
        String rml = "";

        mcMobGetServiceList data = null;
        try {
            data = new mcMobGetServiceList();
            data.request.apikey = apikey;
            data.request.apptype = apptype;
            data.search.Store_PKey = store_pkey;

            //Gson - json convertor object
            Gson gson = new Gson();
            String jsondata = gson.toJson(data);

            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    /**
     * The only list lookup here with no search section filled: it carries just apikey and apptype,
     * so the tax list is not scoped by a store argument.
     */
    public static String GetStoreTaxList(String apikey, String apptype) {
        String rml = "";

        mcMobGetStoreTaxList data = null;
        try {
            data = new mcMobGetStoreTaxList();
            data.request.apikey = apikey;
            data.request.apptype = apptype;

            //Gson - json convertor object
            Gson gson = new Gson();
            String jsondata = gson.toJson(data);

            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    /**
     * Unlike GetStoreTaxList, the rate list request carries Store_PKey in its search section.
     */
    public static String GetStoreTaxRateList(String apikey, String apptype, String store_pkey) {
        String rml = "";

        mcMobGetStoreTaxRateList data = null;
        try {
            data = new mcMobGetStoreTaxRateList();
            data.request.apikey = apikey;
            data.request.apptype = apptype;
            data.search.Store_PKey = store_pkey;

            //Gson - json convertor object
            Gson gson = new Gson();
            String jsondata = gson.toJson(data);

            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    /**
     * Store-keyed request for surcharges; same construction and empty-string-on-failure behaviour
     * as the other store lookups.
     */
    public static String GetSurchargeList(String apikey, String apptype, String store_pkey) {
        String rml = "";

        mcMobGetSurchargeList data = null;
        try {
            data = new mcMobGetSurchargeList();
            data.request.apikey = apikey;
            data.request.apptype = apptype;
            data.search.Store_PKey = store_pkey;

            //Gson - json convertor object
            Gson gson = new Gson();
            String jsondata = gson.toJson(data);

            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    /**
     * Store-keyed request for the discount list.
     */
    public static String GetDiscountList(String apikey, String apptype, String store_pkey) {
        String rml = "";

        mcMobGetDiscountList data = null;
        try {
            data = new mcMobGetDiscountList();
            data.request.apikey = apikey;
            data.request.apptype = apptype;
            data.search.Store_PKey = store_pkey;

            //Gson - json convertor object
            Gson gson = new Gson();
            String jsondata = gson.toJson(data);

            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    /**
     * Store-keyed request for discount items. It uses its own model type but the same single
     * search field as GetDiscountList.
     */
    public static String GetDiscountItemsList(String apikey, String apptype, String store_pkey) {
        String rml = "";

        mcMobGetDiscountItemsList data = null;
        try {
            data = new mcMobGetDiscountItemsList();
            data.request.apikey = apikey;
            data.request.apptype = apptype;
            data.search.Store_PKey = store_pkey;

            //Gson - json convertor object
            Gson gson = new Gson();
            String jsondata = gson.toJson(data);

            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }


    /**
     * Store-keyed request for the kitchen note list; same pattern as the other store-keyed
     * lookups.
     */
    public static String GetKPNoteList(String apikey, String apptype, String store_pkey) {
        String rml = "";

        mcMobGetKPNoteList data = null;
        try {
            data = new mcMobGetKPNoteList();
            data.request.apikey = apikey;
            data.request.apptype = apptype;
            data.search.Store_PKey = store_pkey;

            //Gson - json convertor object
            Gson gson = new Gson();
            String jsondata = gson.toJson(data);

            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    /**
     * Puts Module_Name and the numeric NumDate in the data section rather than in search. NumDate
     * is a long passed through unchanged, so whatever encoding the caller uses is what the service
     * receives.
     */
    public static String GetTidDisplayNo(String apikey, String apptype, String module_name, long numdate) {
        String rml = "";

        mcMobGetTidDisplayNo data = null;
        try {
            data = new mcMobGetTidDisplayNo();
            data.request.apikey = apikey;
            data.request.apptype = apptype;
            data.data.Module_Name = module_name;
            data.data.NumDate = numdate;

            //Gson - json convertor object
            Gson gson = new Gson();
            String jsondata = gson.toJson(data);

            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    /**
     * Batch form of GetTidDisplayNo: the caller's list of display number entries becomes data, and
     * the order key goes into the request block rather than a search section.
     */
    public static String GetTidDisplayNoList(String apikey, String apptype, String orders_pkey, List<mcMobDisplayNoData> listData) {
        String rml = "";

        mcMobGetTidDisplayNoList data = null;
        try {
            data = new mcMobGetTidDisplayNoList();
            data.request.apikey = apikey;
            data.request.apptype = apptype;
            // Orders_PKey lives on the request block here, unlike every other builder, where order
            // keys sit under search or data.
            data.request.Orders_PKey = orders_pkey;
            data.data = listData;

            //Gson - json convertor object
            Gson gson = new Gson();
            String jsondata = gson.toJson(data);

            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    /**
     * Same arguments and data fields as GetTidDisplayNo but on the store display number model, so
     * the two produce the same JSON layout under different request types.
     */
    public static String GetStoreDisplayNo(String apikey, String apptype, String module_name, long numdate) {
        String rml = "";

        mcMobGetStoreDisplayNo data = null;
        try {
            data = new mcMobGetStoreDisplayNo();
            data.request.apikey = apikey;
            data.request.apptype = apptype;
            data.data.Module_Name = module_name;
            data.data.NumDate = numdate;

            //Gson - json convertor object
            Gson gson = new Gson();
            String jsondata = gson.toJson(data);

            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    /**
     * Carries only the employee access code under search; the method name is kept as spelled, and
     * callers must use that spelling.
     */
    public static String ValidateEmplyeeLogin(String apikey, String apptype, String accesscode) {
        String rml = "";

        mcMobValidateEmployeeLogin obj = null;
        try {
            obj = new mcMobValidateEmployeeLogin();
            obj.request.apikey = apikey;
            obj.request.apptype = apptype;

            obj.search.AccessCode = accesscode;

            Gson gson = new Gson();
            String jsondata = gson.toJson(obj);
            rml = jsondata;
        } catch (Exception e) {

        }
        return rml;
    }

    /**
     * Identical payload to ValidateEmplyeeLogin, an access code under search, but on the
     * clock-in/out model type.
     */
    public static String ClockInOut(String apikey, String apptype, String accesscode) {
        String rml = "";

        mcMobClockInOut obj = null;
        try {
            obj = new mcMobClockInOut();
            obj.request.apikey = apikey;
            obj.request.apptype = apptype;

            obj.search.AccessCode = accesscode;

            Gson gson = new Gson();
            String jsondata = gson.toJson(obj);
            rml = jsondata;
        } catch (Exception e) {

        }
        return rml;
    }

    /**
     * Employee-keyed request; the employee key goes under search.Employee_PKey with the usual auth
     * block.
     */
    public static String CheckActiveYClose(String apikey, String apptype, String employee_pkey) {
        String rml = "";

        mcMobCheckActiveYClose obj = null;
        try {
            obj = new mcMobCheckActiveYClose();
            obj.request.apikey = apikey;
            obj.request.apptype = apptype;

            obj.search.Employee_PKey = employee_pkey;

            Gson gson = new Gson();
            String jsondata = gson.toJson(obj);
            rml = jsondata;
        } catch (Exception e) {

        }
        return rml;
    }

    /**
     * Same payload as CheckActiveYClose on the start model, so the serialised JSON matches field
     * for field and only the model type differs.
     */
    public static String StartYClose(String apikey, String apptype, String employee_pkey) {
        String rml = "";

        mcMobStartYClose obj = null;
        try {
            obj = new mcMobStartYClose();
            obj.request.apikey = apikey;
            obj.request.apptype = apptype;

            obj.search.Employee_PKey = employee_pkey;

            Gson gson = new Gson();
            String jsondata = gson.toJson(obj);
            rml = jsondata;
        } catch (Exception e) {

        }
        return rml;
    }

    /**
     * Employee-keyed request of the same shape as CheckActiveYClose, built on the cash tray model.
     */
    public static String CheckActiveCashTray(String apikey, String apptype, String employee_pkey) {
        String rml = "";

        mcMobCheckActiveCashTray obj = null;
        try {
            obj = new mcMobCheckActiveCashTray();
            obj.request.apikey = apikey;
            obj.request.apptype = apptype;

            obj.search.Employee_PKey = employee_pkey;

            Gson gson = new Gson();
            String jsondata = gson.toJson(obj);
            rml = jsondata;
        } catch (Exception e) {

        }
        return rml;
    }

    //store item sale
    public static String SearchStoreCategoryTypeForSale(String apikey, String apptype, String store_pkey,
                                                        String pg_mode, long RowCount, long MaxRow, long CurrentPage) {
        // Paged store search. PgMode, RowCount, MaxRow and CurrentPage are copied verbatim, so
        // page arithmetic such as moving to the next page is left to the caller.
        String rml = "";

        mcMobSearchStoreCategoryTypeForSale requestObj = null;
        try {
            requestObj = new mcMobSearchStoreCategoryTypeForSale();
            requestObj.request.apikey = apikey;
            requestObj.request.apptype = apptype;

            requestObj.search.Store_PKey = store_pkey;
            requestObj.search.PgMode = pg_mode;
            requestObj.search.RowCount = RowCount;
            requestObj.search.MaxRow = MaxRow;
            requestObj.search.CurrentPage = CurrentPage;

            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    public static String SearchStoreCategoryForSale(String apikey, String apptype, String store_pkey,
                                                    String pg_mode, long RowCount, long MaxRow, long CurrentPage) {
        // Same paging fields and store key as SearchStoreCategoryTypeForSale, on the category
        // model.
        String rml = "";

        mcMobSearchStoreCategoryForSale requestObj = null;
        try {
            requestObj = new mcMobSearchStoreCategoryForSale();
            requestObj.request.apikey = apikey;
            requestObj.request.apptype = apptype;

            requestObj.search.Store_PKey = store_pkey;
            requestObj.search.PgMode = pg_mode;
            requestObj.search.RowCount = RowCount;
            requestObj.search.MaxRow = MaxRow;
            requestObj.search.CurrentPage = CurrentPage;

            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    public static String SearchStoreItemForSale(String apikey, String apptype,
                                                String store_pkey,
                                                String service_type,
                                                boolean showimage,
                                                String barcode,
                                                String searchcode,
                                                String storecategorytype_pkey,
                                                String storecategory_pkey,
                                                String issalebyamt,
                                                String hh_discount_pkey,
                                                boolean showhhitem,
                                                String pg_mode, long RowCount, long MaxRow, long CurrentPage) {
        // The widest item search. Filters for service type, barcode, search code, category type,
        // category, sale-by-amount and a discount key are copied into search along with paging.
        // The two booleans always appear in the JSON, since primitives cannot be null, while null
        // string filters are omitted.
        String rml = "";

        mcMobSearchStoreItemForSale requestObj = null;
        try {
            requestObj = new mcMobSearchStoreItemForSale();
            requestObj.request.apikey = apikey;
            requestObj.request.apptype = apptype;

            requestObj.search.Store_PKey = store_pkey;
            requestObj.search.Service_Type = service_type;
            requestObj.search.ShowImage = showimage;
            requestObj.search.Barcode = barcode;
            requestObj.search.Searchcode = searchcode;
            requestObj.search.StoreCategoryType_PKey = storecategorytype_pkey;
            requestObj.search.StoreCategory_PKey = storecategory_pkey;
            // IsSaleByAmt is a String here, not a boolean, so the caller supplies the exact text
            // value the service expects.
            requestObj.search.IsSaleByAmt = issalebyamt;
            requestObj.search.HH_Discount_PKey = hh_discount_pkey;
            // The showhhitem argument is stored under the field name ShowHHItemsOnly; the argument
            // and field names differ.
            requestObj.search.ShowHHItemsOnly = showhhitem;
            requestObj.search.PgMode = pg_mode;
            requestObj.search.RowCount = RowCount;
            requestObj.search.MaxRow = MaxRow;
            requestObj.search.CurrentPage = CurrentPage;

            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    public static String GetStoreItemInfoForSale(String apikey, String apptype, String store_pkey,
                                                 String storeitem_pkey,
                                                 boolean showimage,
                                                 String location_pkey,
                                                 String hh_discount_pkey) {
        // Single-item lookup by store and item key, adding an image flag, a location key and a
        // discount key.
        String rml = "";

        mcMobGetStoreItemInfoForSale requestObj = null;
        try {
            requestObj = new mcMobGetStoreItemInfoForSale();
            requestObj.request.apikey = apikey;
            requestObj.request.apptype = apptype;

            requestObj.search.Store_PKey = store_pkey;
            requestObj.search.StoreItem_PKey = storeitem_pkey;
            requestObj.search.ShowImage = showimage;
            requestObj.search.Location_PKey = location_pkey;
            requestObj.search.HH_Discount_PKey = hh_discount_pkey;

            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    public static String GetStoreItemInfoViaCodeForSale(String apikey, String apptype,
                                                        String store_pkey,
                                                        String agent_pkey,
                                                        String service_type,
                                                        String searchcode,
                                                        String barcode,
                                                        boolean showimage,
                                                        String location_pkey,
                                                        String hh_discount_pkey) {
        // Looks an item up by search code or barcode instead of by its key. Agent_PKey and
        // Service_Type are added alongside the location and discount keys used by
        // GetStoreItemInfoForSale.
        String rml = "";

        mcMobGetStoreItemInfoViaCodeForSale requestObj = null;
        try {
            requestObj = new mcMobGetStoreItemInfoViaCodeForSale();
            requestObj.request.apikey = apikey;
            requestObj.request.apptype = apptype;

            requestObj.search.Store_PKey = store_pkey;
            requestObj.search.Agent_PKey = agent_pkey;
            requestObj.search.Service_Type = service_type;
            requestObj.search.Searchcode = searchcode;
            requestObj.search.Barcode = barcode;
            requestObj.search.ShowImage = showimage;
            requestObj.search.Location_PKey = location_pkey;
            requestObj.search.HH_Discount_PKey = hh_discount_pkey;

            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    public static String GetStoreItemSizeForSale(String apikey, String apptype, String store_pkey,
                                                 String storeitem_pkey,
                                                 String hh_discount_pkey) {
        // Item size request keyed by store and item, plus the discount key.
        String rml = "";

        mcMobGetStoreItemSizeForSale requestObj = null;
        try {
            requestObj = new mcMobGetStoreItemSizeForSale();
            requestObj.request.apikey = apikey;
            requestObj.request.apptype = apptype;

            requestObj.search.Store_PKey = store_pkey;
            requestObj.search.StoreItem_PKey = storeitem_pkey;

            requestObj.search.HH_Discount_PKey = hh_discount_pkey;

            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    public static String GetAttrQuesList(String apikey, String apptype, String store_pkey, String storeitem_pkey, String storecategory_pkey) {
        // Attribute question request that can be scoped by item key, category key or both; each is
        // copied as given, with null values left out by Gson.
        String rml = "";

        mcMobGetAttrQuesList requestObj = null;
        try {
            requestObj = new mcMobGetAttrQuesList();
            requestObj.request.apikey = apikey;
            requestObj.request.apptype = apptype;
            requestObj.search.Store_PKey = store_pkey;
            requestObj.search.StoreItem_PKey = storeitem_pkey;
            requestObj.search.StoreCategory_PKey = storecategory_pkey;

            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    public static String GetAttrOptList(String apikey, String apptype, String store_pkey, String attrques_pkey) {
        // Follow-on to GetAttrQuesList: the AttrQues_PKey of one question selects its options.
        String rml = "";

        mcMobGetAttrOptList requestObj = null;
        try {
            requestObj = new mcMobGetAttrOptList();
            requestObj.request.apikey = apikey;
            requestObj.request.apptype = apptype;
            requestObj.search.Store_PKey = store_pkey;
            requestObj.search.AttrQues_PKey = attrques_pkey;

            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    public static String GetStoreItemKitList(String apikey, String apptype, String store_pkey, String storeitem_pkey, String locationid) {
        // Kit list request keyed by store and item key.
        String rml = "";

        mcMobGetStoreItemKitList requestObj = null;
        try {
            requestObj = new mcMobGetStoreItemKitList();
            requestObj.request.apikey = apikey;
            requestObj.request.apptype = apptype;
            requestObj.search.Store_PKey = store_pkey;
            requestObj.search.StoreItem_PKey = storeitem_pkey;
            // Hide is always "N" whatever the caller passes, so every request from this builder
            // has the same value for that field.
            requestObj.search.Hide = "N";

            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);
            rml = jsondata;
        } catch (Exception e) {

        }
        return rml;
    }

    public static String GetActiveTableList(String apikey, String apptype, String store_pkey) {
        // Store-keyed request on the active tables model.
        String rml = "";

        mcMobGetActiveTablesList requestObj = null;
        try {
            requestObj = new mcMobGetActiveTablesList();
            requestObj.request.apikey = apikey;
            requestObj.request.apptype = apptype;

            requestObj.search.Store_PKey = store_pkey;

            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    public static String GetActiveOrderTablesList(String apikey, String apptype, String store_pkey) {
        // Builds the same model type with the same single field as GetActiveTableList, so both
        // methods return identical JSON for the same arguments.
        String rml = "";

        mcMobGetActiveTablesList requestObj = null;
        try {
            requestObj = new mcMobGetActiveTablesList();
            requestObj.request.apikey = apikey;
            requestObj.request.apptype = apptype;

            requestObj.search.Store_PKey = store_pkey;

            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    public static String UpdTableOrderStatus(String apikey, String apptype, String actionname,
                                             String orders_pkey,
                                             String tables_pkey,
                                             String old_tables_pkey) {
        // Sends a table action for an order. ActionName, the order key and both the new and old
        // table keys are copied into data as given, and a null key is omitted from the JSON.
        String rml = "";

        mcMobUpdTableOrderStatus requestObj = null;
        try {
            requestObj = new mcMobUpdTableOrderStatus();
            requestObj.request.apikey = apikey;
            requestObj.request.apptype = apptype;

            requestObj.data.ActionName = actionname;
            requestObj.data.Orders_PKey = orders_pkey;
            requestObj.data.Tables_PKey = tables_pkey;
            // Old_Tables_PKey accompanies the new table key, so a single request can describe a
            // change from one table to another.
            requestObj.data.Old_Tables_PKey = old_tables_pkey;

            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    public static mcMobSaveOrder SaveOrder(String apikey, String apptype, mcOrders mdata) {
        // Returns the filled wrapper object rather than JSON, so the caller serialises or posts
        // it. Because the Gson call sits inside the try, an exception in it or in any assignment
        // makes the method return null.
        String rml = "";
        mcMobSaveOrder ret = null;
        try {
            ret = new mcMobSaveOrder();
            ret.request.apikey = apikey;
            ret.request.apptype = apptype;
            ret.data = mdata;

            Gson gson = new Gson();
            rml = gson.toJson(ret);

        } catch (Exception e) {
            ret = null;
        }
        return ret;
    }


    public static mcMobSaveOrder SaveWaiterOrder(String apikey, String apptype, mcOrders mdata) {
        // Builds the same save wrapper as SaveOrder but never serialises it, so only a failure in
        // construction or the field assignments leads to a null result.
        mcMobSaveOrder ret = null;
        new ArrayList<>();
        new ArrayList<>();
        try {
            ret = new mcMobSaveOrder();
            ret.request.apikey = apikey;
            ret.request.apptype = apptype;
            ret.data = mdata;

        } catch (Exception e) {
            ret = null;
        }
        return ret;
    }

    public static mcMobSaveOrder SaveOrderByPostObj(String apikey, String apptype, mcOrders mdata) {
        // Same result as SaveWaiterOrder: a wrapper holding the caller's order, or null if
        // building it throws.
        mcMobSaveOrder ret = null;
        try {
            ret = new mcMobSaveOrder();
            ret.request.apikey = apikey;
            ret.request.apptype = apptype;
            ret.data = mdata;
        } catch (Exception e) {
            ret = null;
        }
        return ret;
    }

    public static String SearchOrders(String apikey, String apptype,
                                      String store_pkey,
                                      String is_active,
                                      String get_tableorders,
                                      String tables_pkey,
                                      String employee_pkey,
                                      String pg_Mode, long curRow, long maxRow, long rowCount, long currentPage) {
        // Order search with filters for store, table, employee, active flag and table-orders flag,
        // plus five paging fields copied as given. This is the only paged search that also sends
        // CurRow.
        String rml = "";

        mcMobSearchOrders requestObj = null;
        try {
            requestObj = new mcMobSearchOrders();
            requestObj.request.apikey = apikey;
            requestObj.request.apptype = apptype;

            requestObj.search.Store_PKey = store_pkey;
            requestObj.search.Tables_PKey = tables_pkey;
            requestObj.search.Employee_PKey = employee_pkey;
            requestObj.search.IsActive = is_active;
            requestObj.search.GetTableOrders = get_tableorders;
            requestObj.search.PgMode = pg_Mode;
            requestObj.search.CurRow = curRow;
            requestObj.search.MaxRow = maxRow;
            requestObj.search.RowCount = rowCount;
            requestObj.search.CurrentPage = currentPage;

            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    public static String GetOrderByPKey(String apikey, String apptype, String store_pkey, String orders_pkey, String tid_pkey, String dolock) {
        // Fetches one order by store, order and terminal key, and turns the dolock flag into two
        // lock fields.
        String rml = "";

        mcMobGetOrdersInfo requestObj = null;
        try {
            requestObj = new mcMobGetOrdersInfo();
            requestObj.request.apikey = apikey;
            requestObj.request.apptype = apptype;

            requestObj.search.Store_PKey = store_pkey;
            requestObj.search.Orders_PKey = orders_pkey;
            requestObj.search.TID_PKey = tid_pkey;

            // "Y" gives DoLockOrder "Y" and DoUnlockOrder "N"; "N" gives "N" and "Y"; any other
            // value, such as "", gives "N" for both, so neither action is requested. A null dolock
            // throws here and the method returns "".
            requestObj.search.DoLockOrder = (dolock.equals("Y") ? "Y" : "N");
            requestObj.search.DoUnlockOrder = (dolock.equals("N") ? "Y" : "N");

            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    public static String GetWaiterOrderInfo(String apikey, String apptype, String store_pkey, String orders_pkey, String tid_pkey, String dolock) {
        // Field for field the same request as GetOrderByPKey, with the same dolock mapping, so
        // both give identical JSON for the same arguments.
        String rml = "";

        mcMobGetOrdersInfo requestObj = null;
        try {
            requestObj = new mcMobGetOrdersInfo();
            requestObj.request.apikey = apikey;
            requestObj.request.apptype = apptype;

            requestObj.search.Store_PKey = store_pkey;
            requestObj.search.Orders_PKey = orders_pkey;
            requestObj.search.TID_PKey = tid_pkey;

            // Same mapping as GetOrderByPKey: only the exact strings "Y" and "N" request a lock or
            // an unlock.
            requestObj.search.DoLockOrder = (dolock.equals("Y") ? "Y" : "N");
            requestObj.search.DoUnlockOrder = (dolock.equals("N") ? "Y" : "N");

            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    public static mcMobNewOrder AddWaiterOrder(String apikey, String apptype,
                                               String store_pkey,
                                               String jobtitle_pkey,
                                               String location_pkey,
                                               String yclose_pkey,
                                               String service_type,
                                               String table_pkey,
                                               String tables_name,
                                               int totalseat,
                                               String employee_pkey,
                                               String create_emp_name
    ) {
        // Returns the new-order wrapper as an object, not JSON. If an assignment throws after
        // construction, the catch does not reset ret, so the caller gets a partly filled object;
        // null comes back only if construction itself fails.
        mcMobNewOrder ret = null;
        try {
            ret = new mcMobNewOrder();
            ret.request.apikey = apikey;
            ret.request.apptype = apptype;

            ret.data.Store_PKey = store_pkey;
            ret.data.Employee_PKey = employee_pkey;
            // The one employee_pkey argument fills both Employee_PKey and Create_Emp_PKey, so the
            // order's employee and its creator are always the same key.
            ret.data.Create_Emp_PKey = employee_pkey;
            ret.data.JobTitle_PKey = jobtitle_pkey;
            ret.data.Location_PKey = location_pkey;
            ret.data.YClose_PKey = yclose_pkey;
            ret.data.Table_PKey = table_pkey;
            ret.data.Tables_Name = tables_name;
            ret.data.TotalSeat = totalseat;
            ret.data.Service_Type = service_type;
            ret.data.Create_Emp_Name = create_emp_name;

        } catch (Exception e) {

        }
        return ret;
    }


    public static String GetTableActiveOrderInfo(String apikey, String apptype,
                                                 String store_pkey,
                                                 String jobtitle_pkey,
                                                 String location_pkey,
                                                 String yclose_pkey,
                                                 String service_type,
                                                 String table_pkey,
                                                 String tables_name,
                                                 int totalseat,
                                                 String employee_pkey,
                                                 String create_emp_name) {
        // Takes the same arguments and fills the same data fields as AddWaiterOrder, including
        // using employee_pkey twice, but on the table active order model, and it returns JSON, or
        // "" on failure, rather than an object.
        String rml = "";
        mcMobGetTableActiveOrderInfo ret = null;
        try {
            ret = new mcMobGetTableActiveOrderInfo();
            ret.request.apikey = apikey;
            ret.request.apptype = apptype;
            ret.data.Store_PKey = store_pkey;
            ret.data.Employee_PKey = employee_pkey;
            ret.data.Create_Emp_PKey = employee_pkey;
            ret.data.JobTitle_PKey = jobtitle_pkey;
            ret.data.Location_PKey = location_pkey;
            ret.data.YClose_PKey = yclose_pkey;
            ret.data.Table_PKey = table_pkey;
            ret.data.Tables_Name = tables_name;
            ret.data.TotalSeat = totalseat;
            ret.data.Service_Type = service_type;
            ret.data.Create_Emp_Name = create_emp_name;

            Gson gson = new Gson();
            rml = gson.toJson(ret);

        } catch (Exception e) {

        }
        return rml;
    }

    public static String DeleteOrderItems(String apikey, String apptype, String orders_pkey, String ordersitems_pkey, int isactive) {
        // Identifies the items to remove by order key and order item key; the int isactive
        // argument is stored in search.Level.
        String rml = "";
        mcMobDeleteOrderItems requestObj = null;
        try {
            requestObj = new mcMobDeleteOrderItems();
            requestObj.request.apikey = apikey;
            requestObj.request.apptype = apptype;
            requestObj.search.Orders_PKey = orders_pkey;
            requestObj.search.OrderItems_PKey = ordersitems_pkey;
            // Because isactive is an int, Level is always present in the JSON, with 0 sent when
            // the caller passes 0.
            requestObj.search.Level = isactive;
            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    public static String LockUnlockOrder(String apikey, String apptype, String store_pkey, String orders_pkey, String dolock) {
        // Explicit lock or unlock of an order, keyed by store and order only, with no terminal
        // key, unlike GetOrderByPKey.
        String rml = "";

        mcMobLockUnlockOrder requestObj = null;
        try {
            requestObj = new mcMobLockUnlockOrder();
            requestObj.request.apikey = apikey;
            requestObj.request.apptype = apptype;

            requestObj.search.Store_PKey = store_pkey;
            requestObj.search.Orders_PKey = orders_pkey;

            // Same mapping as GetOrderByPKey: "Y" locks, "N" unlocks, and anything else sends "N"
            // for both fields.
            requestObj.search.DoLockOrder = (dolock.equals("Y") ? "Y" : "N");
            requestObj.search.DoUnlockOrder = (dolock.equals("N") ? "Y" : "N");

            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }


    public static String GetStoreNextInvoiceNo(String apikey, String apptype, String store_pkey, String orders_pkey) {
        // Requests the next invoice number for a store, with the order key that it is being
        // requested for.
        String rml = "";

        mcMobGetStoreNextInvoiceNo requestObj = null;
        try {
            requestObj = new mcMobGetStoreNextInvoiceNo();
            requestObj.request.apikey = apikey;
            requestObj.request.apptype = apptype;

            requestObj.search.Store_PKey = store_pkey;
            requestObj.search.Orders_PKey = orders_pkey;

            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    public static String UpdateOrderItemKitchenStatus(String apikey, String apptype, String orderitems_pkey, mcOrderItems data) {
        // Puts the item key under search and the whole order item model under data, so the service
        // receives both the key and the item's current fields, including its status.
        String rml = "";

        mcMobUpdOIKitchenStatus requestObj = null;
        try {
            requestObj = new mcMobUpdOIKitchenStatus();
            requestObj.request.apikey = apikey;
            requestObj.request.apptype = apptype;
            requestObj.search.OrderItems_PKey = orderitems_pkey;
            requestObj.data = data;

            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    public static String GetCnctLastReservation(String apikey, String apptype, String cnct_pkey) {
        // Contact-keyed request; only Cnct_PKey is sent besides auth.
        String rml = "";
        mcMobGetCnctLastReservation requestObj = null;
        try {
            requestObj = new mcMobGetCnctLastReservation();
            requestObj.request.apikey = apikey;
            requestObj.request.apptype = apptype;
            requestObj.search.Cnct_PKey = cnct_pkey;

            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    public static String GetCnctLastOrdersInfo(String apikey, String apptype, String cnct_pkey) {
        // Same single contact key as GetCnctLastReservation, on the last orders model.
        String rml = "";
        mcMobGetCnctLastOrdersInfo requestObj = null;
        try {
            requestObj = new mcMobGetCnctLastOrdersInfo();
            requestObj.request.apikey = apikey;
            requestObj.request.apptype = apptype;
            requestObj.search.Cnct_PKey = cnct_pkey;

            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    public static String SearchKOT(String apikey, String apptype, String store_pkey) {
        // Store-keyed KOT search with no paging fields, unlike the order and item searches.
        String rml = "";

        mcMobSearchKot requestObj = null;
        try {
            requestObj = new mcMobSearchKot();
            requestObj.request.apikey = apikey;
            requestObj.request.apptype = apptype;

            requestObj.search.Store_PKey = store_pkey;

            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    public static String GetKOTInfo(String apikey, String apptype, String kot_pkey) {
        // Single KOT lookup by KOT_PKey alone, with no store key.
        String rml = "";

        mcMobGetKotInfo requestObj = null;
        try {
            requestObj = new mcMobGetKotInfo();
            requestObj.request.apikey = apikey;
            requestObj.request.apptype = apptype;

            requestObj.search.KOT_PKey = kot_pkey;

            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    public static String UpdateKOTStatus(String apikey, String apptype, String kot_pkey, mcKOT data) {
        // Uses the save KOT model: the key goes under search and the caller's KOT object under
        // data, so whatever status it currently holds is what is serialised.
        String rml = "";

        mcMobSaveKOT requestObj = null;
        try {
            requestObj = new mcMobSaveKOT();
            requestObj.request.apikey = apikey;
            requestObj.request.apptype = apptype;

            requestObj.search.KOT_PKey = kot_pkey;
            requestObj.data = data;

            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    public static String UpdatePrintFailedKOT(String apikey, String apptype, String orders_pkey, String kot_pkeys, String lastmod_by) {
        // Creates a fresh data object instead of taking one from the caller and sets the order
        // key, the KOT keys and the last-modified user. kot_pkeys is a single string sent
        // unchanged, so any joining of several keys is done by the caller.
        String rml = "";

        mcMobUpdatePrintFailedKOT requestObj = null;
        mcMobUpdatePrintFailedKOTData data = null;
        try {
            requestObj = new mcMobUpdatePrintFailedKOT();
            requestObj.request.apikey = apikey;
            requestObj.request.apptype = apptype;

            data = new mcMobUpdatePrintFailedKOTData();
            data.Orders_PKey = orders_pkey;
            data.KOT_PKeys = kot_pkeys;
            data.LastModBy = lastmod_by;
            requestObj.data = data;

            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    public static String AddReview(String store_pkey, String username, String password, String app_pKey, String nicaddress, mcReview data) {
        // Authenticates like RegisterTerminal, with store key, credentials and device address plus
        // an app key on the request block, instead of an apikey, and attaches the caller's review
        // under data.
        String rml = "";
        mcAddReview requestObj = null;
        try {
            requestObj = new mcAddReview();

            requestObj.request.store_pkey = store_pkey;
            requestObj.request.username = username;
            requestObj.request.password = password;
            requestObj.request.app_pKey = app_pKey;
            requestObj.request.nicaddress = nicaddress;

            requestObj.data = data;

            //Gson - json convertor object
            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);

            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    public static String LoyaltyCardBalanceInquiry(String apikey, String apptype, String cardno, String pin, String generateotp) {
        // Card number, PIN and the GenerateOTP flag go under search as strings exactly as passed;
        // the OTP flag is text, not a boolean.
        String rml = "";
        mcLoyaltyCardAction requestObj = null;
        try {
            requestObj = new mcLoyaltyCardAction();
            requestObj.request.apikey = apikey;
            requestObj.request.apptype = apptype;

            requestObj.search.CardNo = cardno;
            requestObj.search.PIN = pin;
            requestObj.search.GenerateOTP = generateotp;

            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

    public static String SearchCnct(String apikey, String apptype, mcCnctSrc search) {
        // Takes a search section already built by the caller instead of separate filter arguments.
        String rml = "";

        mcMobSearchCnct requestObj = null;
        try {
            requestObj = new mcMobSearchCnct();
            requestObj.request.apikey = apikey;
            requestObj.request.apptype = apptype;

            // Overwrites the wrapper's own search section with the caller's object, so every
            // filter comes from it, and a null search drops the section from the JSON.
            requestObj.search = search;

            Gson gson = new Gson();
            String jsondata = gson.toJson(requestObj);
            rml = jsondata;

        } catch (Exception e) {

        }
        return rml;
    }

}
