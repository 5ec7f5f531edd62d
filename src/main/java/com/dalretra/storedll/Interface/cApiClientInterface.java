/*
 * Declares the Retrofit service contract that a client uses to call a store back end. Each method
 * maps one endpoint path to a typed Call, and the response body is converted into the entity class
 * named in that Call's generic parameter. Most endpoints are GET requests that carry the whole
 * request as one query parameter, csReqData. The order-creation and order-saving endpoints are
 * POSTs whose single argument is serialized as the request body. Nothing here runs on its own: a
 * Retrofit instance built elsewhere, with a base URL and converters, turns the interface into an
 * implementation. Callers must then execute or enqueue each Call it returns.
 */
package com.dalretra.storedll.Interface;

import com.dalretra.storeentity.Model.Search.mcAddReview;
import com.dalretra.storeentity.Model.Search.mcGiftCardAction;
import com.dalretra.storeentity.Model.Search.mcGiftCardTxnResp;
import com.dalretra.storeentity.Model.Search.mcLoyaltyCardAction;
import com.dalretra.storeentity.Model.Search.mcLoyaltyCardTxnResp;
import com.dalretra.storeentity.Model.Search.mcMobCheckActiveCashTray;
import com.dalretra.storeentity.Model.Search.mcMobCheckActiveYClose;
import com.dalretra.storeentity.Model.Search.mcMobCheckTerminalStatusResp;
import com.dalretra.storeentity.Model.Search.mcMobClockInOut;
import com.dalretra.storeentity.Model.Search.mcMobDeleteOrderItems;
import com.dalretra.storeentity.Model.Search.mcMobGetActiveTablesList;
import com.dalretra.storeentity.Model.Search.mcMobGetApiKeyResp;
import com.dalretra.storeentity.Model.Search.mcMobGetAttrOptList;
import com.dalretra.storeentity.Model.Search.mcMobGetAttrQuesList;
import com.dalretra.storeentity.Model.Search.mcMobGetCnctLastOrdersInfo;
import com.dalretra.storeentity.Model.Search.mcMobGetCnctLastReservation;
import com.dalretra.storeentity.Model.Search.mcMobGetDiscountItemsList;
import com.dalretra.storeentity.Model.Search.mcMobGetDiscountList;
import com.dalretra.storeentity.Model.Search.mcMobGetKPNoteList;
import com.dalretra.storeentity.Model.Search.mcMobGetKotInfo;
import com.dalretra.storeentity.Model.Search.mcMobGetLocationList;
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
import com.dalretra.storeentity.Model.Search.mcMobGetTidDisplayNo;
import com.dalretra.storeentity.Model.Search.mcMobGetTidDisplayNoList;
import com.dalretra.storeentity.Model.Search.mcMobLockUnlockOrder;
import com.dalretra.storeentity.Model.Search.mcMobNewOrder;
import com.dalretra.storeentity.Model.Search.mcMobRegisterTerminalResp;
import com.dalretra.storeentity.Model.Search.mcMobSaveKOT;
import com.dalretra.storeentity.Model.Search.mcMobSaveOrder;
import com.dalretra.storeentity.Model.Search.mcMobSearchCnct;
import com.dalretra.storeentity.Model.Search.mcMobSearchKot;
import com.dalretra.storeentity.Model.Search.mcMobSearchModifierList;
import com.dalretra.storeentity.Model.Search.mcMobSearchModifierTypeList;
import com.dalretra.storeentity.Model.Search.mcMobSearchOrders;
import com.dalretra.storeentity.Model.Search.mcMobSearchStoreCategoryForSale;
import com.dalretra.storeentity.Model.Search.mcMobSearchStoreCategoryTypeForSale;
import com.dalretra.storeentity.Model.Search.mcMobSearchStoreItemForSale;
import com.dalretra.storeentity.Model.Search.mcMobStartYClose;
import com.dalretra.storeentity.Model.Search.mcMobUpdOIKitchenStatus;
import com.dalretra.storeentity.Model.Search.mcMobUpdPrinterSetup;
import com.dalretra.storeentity.Model.Search.mcMobUpdStationSetup;
import com.dalretra.storeentity.Model.Search.mcMobUpdTableOrderStatus;
import com.dalretra.storeentity.Model.Search.mcMobUpdatePrintFailedKOT;
import com.dalretra.storeentity.Model.Search.mcMobValidateEmployeeLogin;
import com.dalretra.storeentity.Model.Search.mcPostpaidCardAction;
import com.dalretra.storeentity.Model.Search.mcPostpaidCardTxnResp;
import com.dalretra.storeentity.Model.Search.mcPrepaidCardAction;
import com.dalretra.storeentity.Model.Search.mcPrepaidCardTxnResp;
import com.dalretra.storeentity.Model.Search.mcStoreCardAction;
import com.dalretra.storeentity.Model.Search.mcStoreCardTxnResp;
import com.dalretra.storeentity.Model.Sync.mcActiveTimeClockList;
import com.dalretra.storeentity.Model.Sync.mcCountryDenominationsTask;
import com.dalretra.storeentity.Model.Sync.mcCountryTask;
import com.dalretra.storeentity.Model.Sync.mcCurrencyTask;
import com.dalretra.storeentity.Model.Sync.mcLanguageTask;
import com.dalretra.storeentity.Model.Sync.mcStateTask;
import com.dalretra.storeentity.Model.Sync.mcSyncAddr;
import com.dalretra.storeentity.Model.Sync.mcSyncAttrOpt;
import com.dalretra.storeentity.Model.Sync.mcSyncAttrQues;
import com.dalretra.storeentity.Model.Sync.mcSyncAttributeGroup;
import com.dalretra.storeentity.Model.Sync.mcSyncBillDispSetup;
import com.dalretra.storeentity.Model.Sync.mcSyncCnct;
import com.dalretra.storeentity.Model.Sync.mcSyncDBName;
import com.dalretra.storeentity.Model.Sync.mcSyncDiscount;
import com.dalretra.storeentity.Model.Sync.mcSyncDiscountItems;
import com.dalretra.storeentity.Model.Sync.mcSyncDiscountTier;
import com.dalretra.storeentity.Model.Sync.mcSyncInventoryGroup;
import com.dalretra.storeentity.Model.Sync.mcSyncInventoryItem;
import com.dalretra.storeentity.Model.Sync.mcSyncInvoiceKeyHelper;
import com.dalretra.storeentity.Model.Sync.mcSyncItemAttribute;
import com.dalretra.storeentity.Model.Sync.mcSyncJobPermission;
import com.dalretra.storeentity.Model.Sync.mcSyncJobTitle;
import com.dalretra.storeentity.Model.Sync.mcSyncKPNote;
import com.dalretra.storeentity.Model.Sync.mcSyncModifier;
import com.dalretra.storeentity.Model.Sync.mcSyncModifierType;
import com.dalretra.storeentity.Model.Sync.mcSyncPermission;
import com.dalretra.storeentity.Model.Sync.mcSyncService;
import com.dalretra.storeentity.Model.Sync.mcSyncStationPrinters;
import com.dalretra.storeentity.Model.Sync.mcSyncStationSetup;
import com.dalretra.storeentity.Model.Sync.mcSyncStore;
import com.dalretra.storeentity.Model.Sync.mcSyncStoreCategory;
import com.dalretra.storeentity.Model.Sync.mcSyncStoreCategoryType;
import com.dalretra.storeentity.Model.Sync.mcSyncStoreEmployee;
import com.dalretra.storeentity.Model.Sync.mcSyncStoreGallery;
import com.dalretra.storeentity.Model.Sync.mcSyncStoreItem;
import com.dalretra.storeentity.Model.Sync.mcSyncStoreItemSize;
import com.dalretra.storeentity.Model.Sync.mcSyncStoreProfile;
import com.dalretra.storeentity.Model.Sync.mcSyncStoreProfileItem;
import com.dalretra.storeentity.Model.Sync.mcSyncSurcharge;
import com.dalretra.storeentity.Model.Sync.mcSyncSystemSetup;
import com.dalretra.storeentity.Model.Sync.mcSyncTableGroup;
import com.dalretra.storeentity.Model.Sync.mcSyncTables;
import com.dalretra.storeentity.Model.Sync.mcSyncTaxGroup;
import com.dalretra.storeentity.Model.Sync.mcSyncTaxNo;
import com.dalretra.storeentity.Model.Sync.mcSyncTaxRate;
import com.dalretra.storeentity.Model.Sync.mcSyncTaxType;
import com.dalretra.storeentity.Model.Sync.mcSyncTblKey;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit.create generates the implementation, so every method must keep exactly one HTTP method
 * annotation and return Call, or creation fails. The path strings have no leading slash, so each
 * is resolved relative to the base URL's path, and Retrofit requires that base URL to end in a
 * slash. Each method name equals its path string, but only the annotation decides the URL. Methods
 * are kept in case-sensitive alphabetical order of path, which is why UpdTableOrderStatus sits
 * before UpdateKOTStatus.
 */
public interface cApiClientInterface {
        /**
         * Retrofit URL-encodes the csReqData value and appends it as ?csReqData=... to the path. A
         * null argument makes Retrofit drop the parameter entirely rather than send an empty one.
         * Every GET method below uses this same single-parameter convention, so the payload lives
         * in the URL and is subject to the length limits of servers and proxies along the way.
         */
        @GET("AddReview")
        Call<mcAddReview> AddReview(@Query("csReqData") String csReqData);

        @POST("AddWaiterOrder")
        Call<mcMobGetOrdersInfo> AddWaiterOrder(@Body mcMobNewOrder mobNewOrder);

        /**
         * A returned Call can be executed only once, either synchronously with execute() or
         * asynchronously with enqueue(). Retrying the same check needs call.clone() to get a fresh
         * Call with identical request data.
         */
        @GET("CheckActiveCashTray")
        Call<mcMobCheckActiveCashTray> CheckActiveCashTray(@Query("csReqData") String csReqData);

        @GET("CheckActiveYClose")
        Call<mcMobCheckActiveYClose> CheckActiveYClose(@Query("csReqData") String csReqData);

        /**
         * A non-2xx reply still completes the Call at the transport level. In that case
         * Response.isSuccessful() is false, body() is null and the server's content sits in
         * errorBody(). Only network or conversion failures throw from execute() or reach
         * onFailure, so callers must test both outcomes before reading the status object.
         */
        @GET("CheckTerminalStatus")
        Call<mcMobCheckTerminalStatusResp> CheckTerminalStatus(@Query("csReqData") String csReqData);

        @GET("ClockInOut")
        Call<mcMobClockInOut> ClockInOut(@Query("csReqData") String csReqData);

        @GET("DeleteOrderItems")
        Call<mcMobDeleteOrderItems> DeleteOrderItems(@Query("csReqData") String csReqData);

        /**
         * The reply decodes into mcMobGetApiKeyResp, which no other method here returns. Its
         * request data rides in the query string like every other GET.
         */
        @GET("GenAPIKey")
        Call<mcMobGetApiKeyResp> GenAPIKey(@Query("csReqData") String csReqData);

        /**
         * GetActiveOrderTablesList and GetActiveTablesList both decode into
         * mcMobGetActiveTablesList, so they differ only in the server path requested. Changing
         * either annotation string changes which endpoint is hit, even though the Java method and
         * its callers stay the same.
         */
        @GET("GetActiveOrderTablesList")
        Call<mcMobGetActiveTablesList> GetActiveOrderTablesList(@Query("csReqData") String csReqData);

        @GET("GetActiveTablesList")
        Call<mcMobGetActiveTablesList> GetActiveTablesList(@Query("csReqData") String csReqData);

        @GET("GetAttrOptList")
        Call<mcMobGetAttrOptList> GetAttrOptList(@Query("csReqData") String csReqData);

        @GET("GetAttrQuesList")
        Call<mcMobGetAttrQuesList> GetAttrQuesList(@Query("csReqData") String csReqData);

        @GET("GetCnctLastOrdersInfo")
        Call<mcMobGetCnctLastOrdersInfo> GetCnctLastOrdersInfo(@Query("csReqData") String csReqData);

        @GET("GetCnctLastReservation")
        Call<mcMobGetCnctLastReservation> GetCnctLastReservation(@Query("csReqData") String csReqData);

        /**
         * Country denominations, country, currency, language and state lists return types from the
         * Sync model package rather than the Search package used by the other Get lookups. Edits
         * to those Sync classes therefore affect these calls as well as the sync responses they
         * belong with.
         */
        @GET("GetCountryDenominationsList")
        Call<mcCountryDenominationsTask> GetCountryDenominationsList(@Query("csReqData") String csReqData);

        @GET("GetCountryList")
        Call<mcCountryTask> GetCountryList(@Query("csReqData") String csReqData);

        @GET("GetCurrencyList")
        Call<mcCurrencyTask> GetCurrencyList(@Query("csReqData") String csReqData);

        @GET("GetDiscountItemsList")
        Call<mcMobGetDiscountItemsList> GetDiscountItemsList(@Query("csReqData") String csReqData);

        @GET("GetDiscountList")
        Call<mcMobGetDiscountList> GetDiscountList(@Query("csReqData") String csReqData);

        /**
         * GetKOTInfo returns mcMobGetKotInfo, and SearchKOT returns mcMobSearchKot, while
         * UpdateKOTStatus reuses mcMobSaveKOT. The KOT-related calls therefore parse into three
         * different classes, and a change to one class does not carry over to the others.
         */
        @GET("GetKOTInfo")
        Call<mcMobGetKotInfo> GetKOTInfo(@Query("csReqData") String csReqData);

        @GET("GetKPNoteList")
        Call<mcMobGetKPNoteList> GetKPNoteList(@Query("csReqData") String csReqData);

        @GET("GetLanguageList")
        Call<mcLanguageTask> GetLanguageList(@Query("csReqData") String csReqData);

        @GET("GetLocationList")
        Call<mcMobGetLocationList> GetLocationList(@Query("csReqData") String csReqData);

        @GET("GetOIPrintingDispSetupList")
        Call<mcMobGetOIPrintingDispSetupList> GetOIPrintingDispSetupList(@Query("csReqData") String csReqData);

        /**
         * Which order comes back is decided only by what the csReqData string carries. The
         * interface gives the key no type of its own, so each caller builds the string itself, and
         * a malformed value surfaces only as a server-side reply.
         */
        @GET("GetOrderByPKey")
        Call<mcMobGetOrdersInfo> GetOrderByPKey(@Query("csReqData") String csReqData);

        @GET("GetServiceList")
        Call<mcMobGetServiceList> GetServiceList(@Query("csReqData") String csReqData);

        @GET("GetStateList")
        Call<mcStateTask> GetStateList(@Query("csReqData") String csReqData);

        @GET("GetStationPrintersList")
        Call<mcMobGetStationPrintersList> GetStationPrintersList(@Query("csReqData") String csReqData);

        @GET("GetStationSetupInfo")
        Call<mcMobGetStationSetupInfo> GetStationSetupInfo(@Query("csReqData") String csReqData);

        @GET("GetStoreDisplayNo")
        Call<mcMobGetStoreDisplayNo> GetStoreDisplayNo(@Query("csReqData") String csReqData);

        @GET("GetStoreInfo")
        Call<mcMobGetStoreInfo> GetStoreInfo(@Query("csReqData") String csReqData);

        /**
         * GetStoreItemInfoForSale and GetStoreItemInfoViaCodeForSale have separate paths and
         * separate response classes. Code that switches from one lookup to the other must also
         * switch how it reads the result.
         */
        @GET("GetStoreItemInfoForSale")
        Call<mcMobGetStoreItemInfoForSale> GetStoreItemInfoForSale(@Query("csReqData") String csReqData);

        @GET("GetStoreItemInfoViaCodeForSale")
        Call<mcMobGetStoreItemInfoViaCodeForSale> GetStoreItemInfoViaCodeForSale(@Query("csReqData") String csReqData);

        @GET("GetStoreItemKitList")
        Call<mcMobGetStoreItemKitList> GetStoreItemKitList(@Query("csReqData") String csReqData);

        @GET("GetStoreItemSizeForSale")
        Call<mcMobGetStoreItemSizeForSale> GetStoreItemSizeForSale(@Query("csReqData") String csReqData);

        /**
         * Each execution sends a new HTTP request through the client. Two executions, for example
         * one on a cloned Call, are two independent server requests with independent replies.
         */
        @GET("GetStoreNextInvoiceNo")
        Call<mcMobGetStoreNextInvoiceNo> GetStoreNextInvoiceNo(@Query("csReqData") String csReqData);

        @GET("GetStoreTaxList")
        Call<mcMobGetStoreTaxList> GetStoreTaxList(@Query("csReqData") String csReqData);

        @GET("GetStoreTaxRateList")
        Call<mcMobGetStoreTaxRateList> GetStoreTaxRateList(@Query("csReqData") String csReqData);

        @GET("GetSurchargeList")
        Call<mcMobGetSurchargeList> GetSurchargeList(@Query("csReqData") String csReqData);

        @GET("GetSystemSetupInfo")
        Call<mcMobGetSystemSetupInfo> GetSystemSetupInfo(@Query("csReqData") String csReqData);

        /**
         * GetTableActiveOrderInfo, GetOrderByPKey and GetWaiterOrderInfo share their response type
         * with AddWaiterOrder. Only the path and the content of csReqData tell these requests
         * apart.
         */
        @GET("GetTableActiveOrderInfo")
        Call<mcMobGetOrdersInfo> GetTableActiveOrderInfo(@Query("csReqData") String csReqData);

        @GET("GetTidDisplayNo")
        Call<mcMobGetTidDisplayNo> GetTidDisplayNo(@Query("csReqData") String csReqData);

        @GET("GetTidDisplayNoList")
        Call<mcMobGetTidDisplayNoList> GetTidDisplayNoList(@Query("csReqData") String csReqData);

        @GET("GetWaiterOrderInfo")
        Call<mcMobGetOrdersInfo> GetWaiterOrderInfo(@Query("csReqData") String csReqData);

        /**
         * The card endpoints follow one pattern per card family. BalanceInquiry returns the
         * family's CardAction type, while Cancel, Capture and OTP return its TxnResp type. Gift
         * cards have no Reset endpoint here.
         */
        @GET("GiftCardBalanceInquiry")
        Call<mcGiftCardAction> GiftCardBalanceInquiry(@Query("csReqData") String csReqData);

        @GET("GiftCardCancel")
        Call<mcGiftCardTxnResp> GiftCardCancel(@Query("csReqData") String csReqData);

        @GET("GiftCardCapture")
        Call<mcGiftCardTxnResp> GiftCardCapture(@Query("csReqData") String csReqData);

        @GET("GiftCardOTP")
        Call<mcGiftCardTxnResp> GiftCardOTP(@Query("csReqData") String csReqData);

        @GET("LockUnlockOrder")
        Call<mcMobLockUnlockOrder> LockUnlockOrder(@Query("csReqData") String csReqData);

        /**
         * For loyalty cards, the four transaction endpoints all decode into mcLoyaltyCardTxnResp,
         * and only the balance inquiry uses mcLoyaltyCardAction. Unlike the gift and postpaid
         * families, this one adds a Reset path.
         */
        @GET("LoyaltyCardBalanceInquiry")
        Call<mcLoyaltyCardAction> LoyaltyCardBalanceInquiry(@Query("csReqData") String csReqData);

        @GET("LoyaltyCardCancel")
        Call<mcLoyaltyCardTxnResp> LoyaltyCardCancel(@Query("csReqData") String csReqData);

        @GET("LoyaltyCardCapture")
        Call<mcLoyaltyCardTxnResp> LoyaltyCardCapture(@Query("csReqData") String csReqData);

        @GET("LoyaltyCardOTP")
        Call<mcLoyaltyCardTxnResp> LoyaltyCardOTP(@Query("csReqData") String csReqData);

        @GET("LoyaltyCardReset")
        Call<mcLoyaltyCardTxnResp> LoyaltyCardReset(@Query("csReqData") String csReqData);

        /**
         * PingAPI declares Call<String>, so what callers receive depends on which converter the
         * Retrofit instance registers for String. Adding, removing or reordering converter
         * factories can change how this reply is read, or make conversion fail.
         */
        @GET("PingAPI")
        Call<String> PingAPI(@Query("csReqData") String csReqData);

        /**
         * The postpaid family mirrors the gift card set: one balance inquiry returning
         * mcPostpaidCardAction, and Cancel, Capture and OTP returning mcPostpaidCardTxnResp. It
         * has no Reset path.
         */
        @GET("PostPaidCardBalanceInquiry")
        Call<mcPostpaidCardAction> PostPaidCardBalanceInquiry(@Query("csReqData") String csReqData);

        @GET("PostPaidCardCancel")
        Call<mcPostpaidCardTxnResp> PostPaidCardCancel(@Query("csReqData") String csReqData);

        @GET("PostPaidCardCapture")
        Call<mcPostpaidCardTxnResp> PostPaidCardCapture(@Query("csReqData") String csReqData);

        @GET("PostPaidCardOTP")
        Call<mcPostpaidCardTxnResp> PostPaidCardOTP(@Query("csReqData") String csReqData);

        /**
         * The prepaid family has the same five-endpoint shape as the loyalty family. Reset,
         * Cancel, Capture and OTP share mcPrepaidCardTxnResp, and the balance inquiry returns
         * mcPrepaidCardAction.
         */
        @GET("PrepaidCardBalanceInquiry")
        Call<mcPrepaidCardAction> PrepaidCardBalanceInquiry(@Query("csReqData") String csReqData);

        @GET("PrepaidCardCancel")
        Call<mcPrepaidCardTxnResp> PrepaidCardCancel(@Query("csReqData") String csReqData);

        @GET("PrepaidCardCapture")
        Call<mcPrepaidCardTxnResp> PrepaidCardCapture(@Query("csReqData") String csReqData);

        @GET("PrepaidCardOTP")
        Call<mcPrepaidCardTxnResp> PrepaidCardOTP(@Query("csReqData") String csReqData);

        @GET("PrepaidCardReset")
        Call<mcPrepaidCardTxnResp> PrepaidCardReset(@Query("csReqData") String csReqData);

        /**
         * Registration and CheckTerminalStatus decode into different response classes,
         * mcMobRegisterTerminalResp and mcMobCheckTerminalStatusResp. Both take the same single
         * csReqData query parameter.
         */
        @GET("RegisterTerminal")
        Call<mcMobRegisterTerminalResp> RegisterTerminal(@Query("csReqData") String csReqData);

        /**
         * SaveOrder, SaveOrderByPostObj and SaveWaiterOrder send mcMobSaveOrder as the body and
         * decode the reply into mcMobSaveOrder too. The class must therefore serialize and
         * deserialize cleanly with the configured converter, and any field rename affects both the
         * request and the response.
         */
        @POST("SaveOrder")
        Call<mcMobSaveOrder> SaveOrder(@Body mcMobSaveOrder mobSaveOrder);

        /**
         * Here the body parameter is a String rather than an object, so it goes through the
         * converter registered for String. The caller prepares that string entirely. The reply
         * still decodes as mcMobSaveOrder, exactly as for the object-bodied save calls.
         */
        @POST("SaveOrderByPost")
        Call<mcMobSaveOrder> SaveOrderByPost(@Body String sOrdBase64);

        /**
         * This declaration matches SaveOrder apart from its path and parameter name. The two
         * therefore send the same kind of object body and differ only in the server endpoint that
         * receives it.
         */
        @POST("SaveOrderByPostObj")
        Call<mcMobSaveOrder> SaveOrderByPostObj(@Body mcMobSaveOrder sOrdBase64);

        @POST("SaveWaiterOrder")
        Call<mcMobSaveOrder> SaveWaiterOrder(@Body mcMobSaveOrder mobSaveOrder);

        @GET("SearchCnct")
        Call<mcMobSearchCnct> SearchCnct(@Query("csReqData") String csReqData);

        @GET("SearchKOT")
        Call<mcMobSearchKot> SearchKOT(@Query("csReqData") String csReqData);

        @GET("SearchModifierList")
        Call<mcMobSearchModifierList> SearchModifierList(@Query("csReqData") String csReqData);

        @GET("SearchModifierTypeList")
        Call<mcMobSearchModifierTypeList> SearchModifierTypeList(@Query("csReqData") String csReqData);

        /**
         * Any filters or paging for a search must be packed into csReqData, because the method
         * declares no other query parameter. Retrofit adds nothing beyond the encoded csReqData
         * value.
         */
        @GET("SearchOrders")
        Call<mcMobSearchOrders> SearchOrders(@Query("csReqData") String csReqData);

        @GET("SearchStoreCategoryForSale")
        Call<mcMobSearchStoreCategoryForSale> SearchStoreCategoryForSale(@Query("csReqData") String csReqData);

        @GET("SearchStoreCategoryTypeForSale")
        Call<mcMobSearchStoreCategoryTypeForSale> SearchStoreCategoryTypeForSale(@Query("csReqData") String csReqData);

        @GET("SearchStoreItemForSale")
        Call<mcMobSearchStoreItemForSale> SearchStoreItemForSale(@Query("csReqData") String csReqData);

        @GET("StartYClose")
        Call<mcMobStartYClose> StartYClose(@Query("csReqData") String csReqData);

        /**
         * Store cards expose only a balance inquiry, which returns mcStoreCardAction, and
         * StoreCardUpdSpentAmt, which returns mcStoreCardTxnResp. There is no OTP, Cancel, Capture
         * or Reset path for this family.
         */
        @GET("StoreCardBalanceInquiry")
        Call<mcStoreCardAction> StoreCardBalanceInquiry(@Query("csReqData") String csReqData);

        @GET("StoreCardUpdSpentAmt")
        Call<mcStoreCardTxnResp> StoreCardUpdSpentAmt(@Query("csReqData") String csReqData);

        /**
         * Each Sync endpoint returns a class from the Sync model package named after its path,
         * such as mcSyncAddr for SyncAddr. The two exceptions are SyncStoreCorp, which reuses
         * mcSyncStore, and SyncTimeClock, which returns mcActiveTimeClockList.
         */
        @GET("SyncAddr")
        Call<mcSyncAddr> SyncAddr(@Query("csReqData") String csReqData);

        @GET("SyncAttrOpt")
        Call<mcSyncAttrOpt> SyncAttrOpt(@Query("csReqData") String csReqData);

        @GET("SyncAttrQues")
        Call<mcSyncAttrQues> SyncAttrQues(@Query("csReqData") String csReqData);

        @GET("SyncAttributeGroup")
        Call<mcSyncAttributeGroup> SyncAttributeGroup(@Query("csReqData") String csReqData);

        @GET("SyncBillDispSetup")
        Call<mcSyncBillDispSetup> SyncBillDispSetup(@Query("csReqData") String csReqData);

        @GET("SyncCnct")
        Call<mcSyncCnct> SyncCnct(@Query("csReqData") String csReqData);

        @GET("SyncDBName")
        Call<mcSyncDBName> SyncDBName(@Query("csReqData") String csReqData);

        @GET("SyncDiscount")
        Call<mcSyncDiscount> SyncDiscount(@Query("csReqData") String csReqData);

        @GET("SyncDiscountItems")
        Call<mcSyncDiscountItems> SyncDiscountItems(@Query("csReqData") String csReqData);

        @GET("SyncDiscountTier")
        Call<mcSyncDiscountTier> SyncDiscountTier(@Query("csReqData") String csReqData);

        @GET("SyncInventoryGroup")
        Call<mcSyncInventoryGroup> SyncInventoryGroup(@Query("csReqData") String csReqData);

        @GET("SyncInventoryItem")
        Call<mcSyncInventoryItem> SyncInventoryItem(@Query("csReqData") String csReqData);

        @GET("SyncInvoiceKeyHelper")
        Call<mcSyncInvoiceKeyHelper> SyncInvoiceKeyHelper(@Query("csReqData") String csReqData);

        @GET("SyncItemAttribute")
        Call<mcSyncItemAttribute> SyncItemAttribute(@Query("csReqData") String csReqData);

        @GET("SyncJobPermission")
        Call<mcSyncJobPermission> SyncJobPermission(@Query("csReqData") String csReqData);

        @GET("SyncJobTitle")
        Call<mcSyncJobTitle> SyncJobTitle(@Query("csReqData") String csReqData);

        @GET("SyncKPNote")
        Call<mcSyncKPNote> SyncKPNote(@Query("csReqData") String csReqData);

        @GET("SyncModifier")
        Call<mcSyncModifier> SyncModifier(@Query("csReqData") String csReqData);

        @GET("SyncModifierType")
        Call<mcSyncModifierType> SyncModifierType(@Query("csReqData") String csReqData);

        @GET("SyncPermission")
        Call<mcSyncPermission> SyncPermission(@Query("csReqData") String csReqData);

        @GET("SyncService")
        Call<mcSyncService> SyncService(@Query("csReqData") String csReqData);

        @GET("SyncStationPrinters")
        Call<mcSyncStationPrinters> SyncStationPrinters(@Query("csReqData") String csReqData);

        @GET("SyncStationSetup")
        Call<mcSyncStationSetup> SyncStationSetup(@Query("csReqData") String csReqData);

        @GET("SyncStore")
        Call<mcSyncStore> SyncStore(@Query("csReqData") String csReqData);

        @GET("SyncStoreCategory")
        Call<mcSyncStoreCategory> SyncStoreCategory(@Query("csReqData") String csReqData);

        @GET("SyncStoreCategoryType")
        Call<mcSyncStoreCategoryType> SyncStoreCategoryType(@Query("csReqData") String csReqData);

        /**
         * SyncStoreCorp shares mcSyncStore with SyncStore, so a handler written for one reply can
         * parse the other. The two calls differ only in the path they request.
         */
        @GET("SyncStoreCorp")
        Call<mcSyncStore> SyncStoreCorp(@Query("csReqData") String csReqData);

        @GET("SyncStoreEmployee")
        Call<mcSyncStoreEmployee> SyncStoreEmployee(@Query("csReqData") String csReqData);

        @GET("SyncStoreGallery")
        Call<mcSyncStoreGallery> SyncStoreGallery(@Query("csReqData") String csReqData);

        @GET("SyncStoreItem")
        Call<mcSyncStoreItem> SyncStoreItem(@Query("csReqData") String csReqData);

        @GET("SyncStoreItemSize")
        Call<mcSyncStoreItemSize> SyncStoreItemSize(@Query("csReqData") String csReqData);

        @GET("SyncStoreProfile")
        Call<mcSyncStoreProfile> SyncStoreProfile(@Query("csReqData") String csReqData);

        @GET("SyncStoreProfileItem")
        Call<mcSyncStoreProfileItem> SyncStoreProfileItem(@Query("csReqData") String csReqData);

        @GET("SyncSurcharge")
        Call<mcSyncSurcharge> SyncSurcharge(@Query("csReqData") String csReqData);

        @GET("SyncSystemSetup")
        Call<mcSyncSystemSetup> SyncSystemSetup(@Query("csReqData") String csReqData);

        @GET("SyncTableGroup")
        Call<mcSyncTableGroup> SyncTableGroup(@Query("csReqData") String csReqData);

        @GET("SyncTables")
        Call<mcSyncTables> SyncTables(@Query("csReqData") String csReqData);

        @GET("SyncTaxGroup")
        Call<mcSyncTaxGroup> SyncTaxGroup(@Query("csReqData") String csReqData);

        @GET("SyncTaxNo")
        Call<mcSyncTaxNo> SyncTaxNo(@Query("csReqData") String csReqData);

        @GET("SyncTaxRate")
        Call<mcSyncTaxRate> SyncTaxRate(@Query("csReqData") String csReqData);

        @GET("SyncTaxType")
        Call<mcSyncTaxType> SyncTaxType(@Query("csReqData") String csReqData);

        @GET("SyncTblKey")
        Call<mcSyncTblKey> SyncTblKey(@Query("csReqData") String csReqData);

        /**
         * SyncTimeClock is the only Sync path whose response class does not follow the mcSync
         * naming pattern. Code that locates sync handlers by that naming pattern would miss it.
         */
        @GET("SyncTimeClock")
        Call<mcActiveTimeClockList> SyncTimeClock(@Query("csReqData") String csReqData);

        @GET("UpdPrinterSetup")
        Call<mcMobUpdPrinterSetup> UpdPrinterSetup(@Query("csReqData") String csReqData);

        @GET("UpdStationSetup")
        Call<mcMobUpdStationSetup> UpdStationSetup(@Query("csReqData") String csReqData);

        @GET("UpdTableOrderStatus")
        Call<mcMobUpdTableOrderStatus> UpdTableOrderStatus(@Query("csReqData") String csReqData);

        /**
         * UpdateKOTStatus decodes its reply as mcMobSaveKOT rather than a class named after this
         * endpoint. Changes to mcMobSaveKOT therefore affect how this call's response is parsed.
         */
        @GET("UpdateKOTStatus")
        Call<mcMobSaveKOT> UpdateKOTStatus(@Query("csReqData") String csReqData);

        /**
         * The kitchen-status update has its own response class, mcMobUpdOIKitchenStatus. Like the
         * other Upd and Update calls, it sends its whole request in csReqData on a GET.
         */
        @GET("UpdateOrderItemKitchenStatus")
        Call<mcMobUpdOIKitchenStatus> UpdateOrderItemKitchenStatus(@Query("csReqData") String csReqData);

        @GET("UpdatePrintFailedKOT")
        Call<mcMobUpdatePrintFailedKOT> UpdatePrintFailedKOT(@Query("csReqData") String csReqData);

        /**
         * Whatever this request carries is placed in the URL query string. It can therefore show
         * up in server or proxy access logs and in any HTTP logging interceptor attached to the
         * client.
         */
        @GET("ValidateEmployeeLogin")
        Call<mcMobValidateEmployeeLogin> ValidateEmployeeLogin(@Query("csReqData") String csReqData);

}
