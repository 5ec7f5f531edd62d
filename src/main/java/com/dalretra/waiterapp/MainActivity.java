/*
 * Runs a waiter's order-taking screen. One activity hosts the layout fragments (tables, order
 * list, category types, categories, items, cart, footer actions, send-to-kitchen, discount, item
 * edit, customer search, customer last orders), shows one screen at a time by hiding the rest, and
 * opens dialog fragments for sizes, questions and notes. Fragment callbacks land here and change
 * the open order held in clsStoreCart, which reports saves, errors and loader changes back through
 * the listener methods near the end. Each server task is routed by
 * cGlobalData.g_oSystemSetup.CloudOrNetwork, where Cloud and Network both use Retrofit calls and
 * Local uses cDBActivities. Back handling reads m_csActiveFragment and m_csPrevFragment, and
 * m_blIsOrderSaving blocks menu and Back input while a save or cancel is pending.
 */
package com.dalretra.waiterapp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalretra.storedll.API.cApiClientBase;
import com.dalretra.storedll.Interface.cApiClientInterface;
import com.dalretra.storedll.Interface.iCallBackListener;
import com.dalretra.storedll.Interface.iSpinnerListener;
import com.dalretra.storedll.Interface.iStoreCartListener;
import com.dalretra.storedll.Printer.cDalreTraPrint;
import com.dalretra.storedll.cApiHelper;
import com.dalretra.storedll.cDBActivities;
import com.dalretra.storedll.cDBRouter;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storedll.cStoreCart;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Cart.mcCartOrderItems;
import com.dalretra.storeentity.Model.Cart.mcCartOrders;
import com.dalretra.storeentity.Model.Cart.mcMyKeys;
import com.dalretra.storeentity.Model.Data.mcAttrOpt;
import com.dalretra.storeentity.Model.Data.mcDailyJobs;
import com.dalretra.storeentity.Model.Data.mcDiscountCoupon;
import com.dalretra.storeentity.Model.Data.mcKOT;
import com.dalretra.storeentity.Model.Data.mcLocation;
import com.dalretra.storeentity.Model.Data.mcLoyaltyCard;
import com.dalretra.storeentity.Model.Data.mcOrderItems;
import com.dalretra.storeentity.Model.Data.mcService;
import com.dalretra.storeentity.Model.Data.mcStore;
import com.dalretra.storeentity.Model.Data.mcStoreItem;
import com.dalretra.storeentity.Model.Data.mcStoreItemKit;
import com.dalretra.storeentity.Model.Data.mcStoreItemSize;
import com.dalretra.storeentity.Model.Data.mcStoreTax;
import com.dalretra.storeentity.Model.Data.mcStoreTaxRate;
import com.dalretra.storeentity.Model.Data.mcSurcharge;
import com.dalretra.storeentity.Model.Data.mcSystemSetup;
import com.dalretra.storeentity.Model.Search.mcCnctWithAddrSmall;
import com.dalretra.storeentity.Model.Search.mcMobCheckActiveCashTray;
import com.dalretra.storeentity.Model.Search.mcMobDeleteOrderItems;
import com.dalretra.storeentity.Model.Search.mcMobGetKotInfo;
import com.dalretra.storeentity.Model.Search.mcMobGetOrdersInfo;
import com.dalretra.storeentity.Model.Search.mcMobGetStoreItemInfoForSale;
import com.dalretra.storeentity.Model.Search.mcMobGetStoreItemKitList;
import com.dalretra.storeentity.Model.Search.mcMobLockUnlockOrder;
import com.dalretra.storeentity.Model.Search.mcMobNewOrder;
import com.dalretra.storeentity.Model.Search.mcMobSaveKOT;
import com.dalretra.storeentity.Model.Search.mcMobSearchKot;
import com.dalretra.storeentity.Model.Search.mcMobStartYClose;
import com.dalretra.storeentity.Model.Search.mcMobStationSetup;
import com.dalretra.storeentity.Model.Search.mcMobTables;
import com.dalretra.storeentity.Model.Search.mcMobUpdOIKitchenStatus;
import com.dalretra.storeentity.Model.Search.mcMobUpdTableOrderStatus;
import com.dalretra.storeentity.Model.Search.mcOrdersList;
import com.dalretra.storeentity.Model.Search.mcStoreCategoryForSale;
import com.dalretra.storeentity.Model.Search.mcStoreCategoryTypeForSale;
import com.dalretra.storeentity.Model.Search.mcStoreItemForSale;
import com.dalretra.storeentity.Model.Search.mcTableOrders;
import com.dalretra.storeentity.Model.mcMHInfo;
import com.dalretra.waiterapp.Fragment.AttrQuesFragment;
import com.dalretra.waiterapp.Fragment.CartFragment;
import com.dalretra.waiterapp.Fragment.CnctLastOrdersInfoFragment;
import com.dalretra.waiterapp.Fragment.DiscountFragment;
import com.dalretra.waiterapp.Fragment.EditCartItemFragment;
import com.dalretra.waiterapp.Fragment.FooterActionFragment;
import com.dalretra.waiterapp.Fragment.KPNoteFragment;
import com.dalretra.waiterapp.Fragment.OrderListFragment;
import com.dalretra.waiterapp.Fragment.SearchCnctFragment;
import com.dalretra.waiterapp.Fragment.SendToKitchenFragment;
import com.dalretra.waiterapp.Fragment.StoreCategoryFragment;
import com.dalretra.waiterapp.Fragment.StoreCategoryTypeFragment;
import com.dalretra.waiterapp.Fragment.StoreItemFragment;
import com.dalretra.waiterapp.Fragment.StoreItemSizeFragment;
import com.dalretra.waiterapp.Fragment.TablesFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements each fragment's listener interface, so every fragment calls back into this one
 * activity, plus the cart, spinner and print callback interfaces that cStoreCart and the printer
 * use to report progress and results.
 */
public class MainActivity extends AppCompatActivity
                          implements View.OnClickListener,
                                     TablesFragment.OnTablesListener,
                                     OrderListFragment.OnOrdersListener,
                                     StoreCategoryTypeFragment.OnStoreCategoryTypeListener,
                                     StoreCategoryFragment.OnStoreCategoryListener,
                                     StoreItemFragment.OnStoreItemListener,
                                     StoreItemSizeFragment.OnStoreItemSizeListener,
                                     AttrQuesFragment.OnAttrQuesListener,
                                     FooterActionFragment.OnActionFragmentListener,
                                     CartFragment.OnCartListener,
                                     KPNoteFragment.OnKPNoteListener,
                                     DiscountFragment.OnDiscountListener,
                                     EditCartItemFragment.OnEditCartItemListener,
                                     SearchCnctFragment.OnSearchCnctListener,
                                     iSpinnerListener, iStoreCartListener, iCallBackListener {

    /**
     * The single progress dialog behind s_StartLoader and s_StopLoader. It is created in
     * s_InitializeControls, which onCreate runs before any screen or request can call the loader.
     */
    private ProgressDialog m_oSpinner;

    /**
     * The fragments from here down to the cart are looked up once by id in s_InitializeControls
     * and live as long as the activity. s_ShowFragment only shows and hides them and never
     * replaces them.
     */
    private TablesFragment frgTables;
    private OrderListFragment frgOrderList;
    private StoreCategoryTypeFragment frgStoreCategoryType;
    private StoreCategoryFragment frgStoreCategory;
    private StoreItemFragment frgStoreItem;
    /**
     * The size dialog is built anew by s_ShowStoreItemSize each time. It is kept here so
     * onStoreItemSizeClick can dismiss it.
     */
    private StoreItemSizeFragment frgStoreItemSize;
    /**
     * The question dialog is built anew by s_ShowAttrQues. It is kept so onAttrQuesFinish and the
     * VoidOrderItems note path can dismiss it.
     */
    private AttrQuesFragment frgAttrQues;
    private SendToKitchenFragment frgSendToKitchen;
    private DiscountFragment frgDiscount;
    private EditCartItemFragment frgEditCartItem;
    private SearchCnctFragment frgSearchCnct;
    private CnctLastOrdersInfoFragment frgCnctLastOrdersInfo;
    /**
     * The note dialog is built anew by either s_ShowKPNote overload. onAddNote and onCancelNote
     * dismiss it through this field.
     */
    private KPNoteFragment frgKPNote;

    /**
     * The footer is shown with the category, item and cart screens and hidden on the rest. Its
     * buttons arrive in onActionFragmentClick.
     */
    private FooterActionFragment frgFooterAction;
    private CartFragment frgCart;


    /**
     * Holds an eFragmentNm name as text, compared with toString() in s_ManageRedirect. Some
     * callers first set it to StoreItem before showing Cart, so the Cart branch records StoreItem
     * as the previous screen and Back from the cart reopens the item list.
     */
    private String m_csActiveFragment = "";
    /**
     * The screen that was active before the last s_ShowFragment call. Back uses it to choose where
     * to return, for example Tables versus Home from the order list.
     */
    private String m_csPrevFragment = "";
    private String m_csActive_Orders_PKey = "";
    /**
     * Chooses the branch in onAddNote: AddNoteToOrderItems, VoidOrderItems, VoidCartItems or
     * CancelOrder. Every caller sets it before opening the note dialog.
     */
    private String m_csNoteFor = "";
    /**
     * The note key and text last confirmed in onAddNote. onVoidItem reads both later, after the
     * server delete that the VoidCartItems branch starts has succeeded.
     */
    private String m_csKPNote_PKey = "";
    private String m_csNote = "";
    /**
     * Set to KOTPrint by onKOTPrintSuccess. onSaveAndContinue checks it, clears it, and then
     * decides whether to release the order after the print.
     */
    private String m_csCurrAction = "";

    private boolean m_blHasActiveCart = false;
    /**
     * True while a save or a cancel is pending. onOptionsItemSelected and onBackPressed ignore
     * input while it is set. onSaveOrder, onSaveAndContinue, onSuccess, both onError overloads,
     * onCancelNote and the refused CancelOrder paths clear it.
     */
    private boolean m_blIsOrderSaving = false;
    /**
     * Stops a second tap on an item from starting a second item lookup. The local lookup's
     * finally, the API callbacks, or the not-queued path of s_GetStoreItemInfoForSale_Api clear
     * it.
     */
    private boolean m_blIsStoreItemActive = false;
    /**
     * Puts the Tables screen and onTablesClick into change-table mode. onChangeTableClick sets it,
     * and onSaveAndContinue clears it once the move has been saved.
     */
    private boolean m_blIsActionForChangeTable = false;

    private cDBActivities clsDBActivities;
    private cApiClientInterface clsApiClientInterface;
    private cDBRouter clsDBRouter;
    private cDalreTraPrint clsDalreTraPrint;
    /**
     * The open order. It is null when no order is open, replaced in s_RecallSelectedOrder, and set
     * to null after a save or release. Most handlers check it before use.
     */
    private cStoreCart clsStoreCart;

    /**
     * The order service, such as the one the waiter picked before this screen.
     * s_RecallSelectedOrder and onSaveOrder replace it with a match from the store's service list.
     */
    private mcService m_oCurrentService;
    /**
     * The fields from here to the tax list point at the same objects cGlobalData holds.
     * s_LoadOrderRelatedObjects assigns them by reference, so later changes to those objects are
     * seen here too.
     */
    private mcMHInfo m_oMHInfo;
    private mcMyKeys m_oPOSMyKeys;
    private mcStore m_oStore;
    private mcMobStationSetup m_oStationSetup;
    private mcSystemSetup m_oSystemSetup;
    private List<mcSurcharge> m_oSurchargeLst;
    private List<mcService> m_oStoreServiceLst;
    private List<mcStoreTaxRate> m_oTaxRateLst;
    private List<mcStoreTax> m_oStoreTaxLst;


    /**
     * The table tapped last. When it is null, the order list runs in ReCallOrder mode, and
     * s_GetTableActiveOrderInfo_Api builds no request and sends nothing.
     */
    private mcMobTables m_oTables;
    private List<mcTableOrders> m_oTableOrdersLst;
    /**
     * The order tapped in the order list. The success callback of s_LockUnlockOrder_Api reopens it
     * by its key.
     */
    private mcOrdersList m_oSel_Order;
    /**
     * The last category type and category chosen. onCloseSearchView and the Cart branch of
     * s_ManageRedirect use them to rebuild the item list. A non-null category is preferred over
     * the type.
     */
    private mcStoreCategoryTypeForSale m_oStoreCategoryType;
    private mcStoreCategoryForSale m_oStoreCategory;
    /**
     * The listing row behind the current item tap. s_UpdStoreItemCount passes it to the item
     * fragment so the row's count can be refreshed.
     */
    private mcStoreItemForSale m_oStoreItemForSale;
    /**
     * The full item record behind the current add. s_AddItemToCart, the size dialog and the
     * question dialog all read it, so it must be set before any of them runs.
     */
    private mcStoreItem m_oStoreItem;
    /**
     * The size picked in the size dialog. Only the multiple-size branch of s_AddItemToCart reads
     * it.
     */
    private mcStoreItemSize m_oStoreItemSize;
    /**
     * The cart line last acted on. The note, void, edit and delete paths read it after their
     * dialogs close or their server calls return.
     */
    private mcCartOrderItems m_oSel_OrderItems;

    //API client and DB helpers
    private void CreateAPIClass(){
        // Builds the Retrofit interface once per Create and Finalize pair, and only when host info
        // is loaded. If m_oMHInfo is null the field stays null.
        try{
            if(m_oMHInfo!=null && clsApiClientInterface==null){
                // The service path is appended straight to PrimaryAPIURL with no separator added
                // here.
                clsApiClientInterface = cApiClientBase.getClient(m_oMHInfo.PrimaryAPIURL  + "MobileService.svc").create(cApiClientInterface.class);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this,ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void FinalizeAPIClass(){
        try{
            // Each _Api method calls this in its finally block after enqueue. Retrofit calls
            // already enqueued keep running, and the next request builds a fresh interface.
            clsApiClientInterface=null;
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this,ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void CreateDBRouter(){
        try{
            // Created only when absent, so repeated calls reuse one router.
            if(clsDBRouter==null) {
                clsDBRouter = new cDBRouter(this);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this,ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void FinalizeDBRouter(){
        try{
            clsDBRouter=null;
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this,ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void CreateDBActivities(){
        try{
            // Created only when absent. Each local path pairs this with FinalizeDBActivities in a
            // finally block.
            if(clsDBActivities==null) {
                clsDBActivities = new cDBActivities(this);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this,ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void FinalizeDBActivities(){
        try{
            // Drops the reference, so the next CreateDBActivities call makes a new instance.
            clsDBActivities=null;
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this,ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    //Life Cycle of Activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps below must run in this order. Controls and m_oCurrentService come first, the
        // toolbar must exist before any s_ShowFragment sets titles, and the global data must be
        // loaded before s_OnServiceSelection starts a request that needs m_oMHInfo.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Publishes this activity as the shared context. onDestroy clears it only while it still
        // points here.
        cGlobalData.g_oContext = this;
        this.s_InitializeControls();//setup controls related to order processing
        s_SetupToolbar();
        s_LoadOrderRelatedObjects();//Load global data into the activity
        // With a service already chosen, the waiter goes straight to table selection or order
        // creation. Otherwise the order list opens, and because m_oTables is still null it uses
        // ReCallOrder mode.
        if(m_oCurrentService!=null){
            s_OnServiceSelection();//After click on service, start processing to place on order
        }else {
            s_ShowFragment(eEnums.eFragmentNm.OrderList, true);//render order list fragment by passing reload true paramenter
        }
    }

    private void s_SetupToolbar(){
        // Uses the layout toolbar as the action bar. The up button shows a home icon, and its
        // click reaches onOptionsItemSelected as android.R.id.home.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setSubtitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ico_home);
        // Title and subtitle start blank. Each branch of s_ShowFragment sets its own.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle("");
    }

    //Toolbar options create and handling
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the item as handled, so no menu action runs while a save or cancel
        // is pending.
        if(m_blIsOrderSaving) return true;

        int id = item.getItemId();
        switch(id){
            // Search clears and shows the item list alone. Back from it goes through
            // onCloseSearchView.
            case R.id.miSearchItem:
                s_ShowFragment(eEnums.eFragmentNm.SearchStoreItem, false);
                break;
            case R.id.miCart:
                // The cart opens only if its fragment was found in the layout.
                if(frgCart!=null) {
                    s_ShowFragment(eEnums.eFragmentNm.Cart, true);
                }
                break;
            // Refresh reopens Tables with reload from whatever screen is active. Back from there
            // then follows the Tables branch of s_ManageRedirect.
            case R.id.miRefresh:
                if(frgTables!=null){
                    s_ShowFragment(eEnums.eFragmentNm.Tables, true);
                }
                break;
            // The toolbar home icon acts exactly like the Back key.
            case android.R.id.home:
                s_ManageRedirect(false);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    //Initialize all related controls along with global data
    private void s_InitializeControls(){
        try {
            // The spinner is only built here. s_StartLoader sets its message, style and cancel
            // flag each time it shows it.
            m_oSpinner = new ProgressDialog(this, R.style.MySpinnerStyle);

            // The service chosen before this screen is read here, separately from the other
            // globals loaded in s_LoadOrderRelatedObjects.
            m_oCurrentService=cGlobalData.g_oCurrentService;

            //Fragments
            frgTables =(TablesFragment) getSupportFragmentManager().findFragmentById(R.id.frgTables);
            // The size, question and note dialogs are not looked up here because they are created
            // per use. Every other fragment field must resolve, since each s_ShowFragment
            // transaction shows or hides these fragments by reference.
            frgOrderList =(OrderListFragment) getSupportFragmentManager().findFragmentById(R.id.frgOrderList);
            frgStoreCategoryType = (StoreCategoryTypeFragment)getSupportFragmentManager().findFragmentById(R.id.frgStoreCategoryType);
            frgStoreCategory = (StoreCategoryFragment)getSupportFragmentManager().findFragmentById(R.id.frgStoreCategory);
            frgStoreItem = (StoreItemFragment)getSupportFragmentManager().findFragmentById(R.id.frgStoreItem);
            frgFooterAction = (FooterActionFragment)getSupportFragmentManager().findFragmentById(R.id.frgFooterAction);
            frgCart = (CartFragment)getSupportFragmentManager().findFragmentById(R.id.frgCart);
            frgSendToKitchen = (SendToKitchenFragment)getSupportFragmentManager().findFragmentById(R.id.frgSendToKitchen);
            frgDiscount = (DiscountFragment)getSupportFragmentManager().findFragmentById(R.id.frgDiscount);
            frgEditCartItem = (EditCartItemFragment)getSupportFragmentManager().findFragmentById(R.id.frgEditCartItem);
            frgSearchCnct = (SearchCnctFragment)getSupportFragmentManager().findFragmentById(R.id.frgSearchCnct);
            frgCnctLastOrdersInfo = (CnctLastOrdersInfoFragment)getSupportFragmentManager().findFragmentById(R.id.frgCnctLastOrdersInfo);

        }catch(Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    //show/hide fragments regarding user request
    private void s_ShowFragment(eEnums.eFragmentNm frg, boolean blReload){
        // Each branch records the previous and active screen names, sets the toolbar text, loads
        // data into the target fragment, and commits one transaction that shows the target and
        // hides the other layout fragments. blReload is passed through to the fragment's populate
        // call.
        FragmentManager frgManager = getSupportFragmentManager();
        try{

            if(frg== eEnums.eFragmentNm.Tables){

                // The previous name must be saved before the active name is overwritten, or Back
                // would lose where the user came from.
                m_csPrevFragment = m_csActiveFragment;
                m_csActiveFragment = eEnums.eFragmentNm.Tables.toString();

                // In change-table mode the title carries the current order's table name and the
                // Change action is passed on. onChangeTableClick opens this screen only while a
                // cart exists, so getPCartData is available here.
                if(m_blIsActionForChangeTable){
                    this.getSupportActionBar().setTitle("Change Table : " + clsStoreCart.getPCartData().Tables_Name);
                    this.getSupportActionBar().setSubtitle("");
                    frgTables.s_PopulateData(blReload, eEnums.eAction.Change.toString());
                }else{
                    this.getSupportActionBar().setTitle("Table");
                    this.getSupportActionBar().setSubtitle("");
                    frgTables.s_PopulateData(blReload, "");
                }

                // The footer is hidden here, so the Tables screen has no Save, Cancel or KOT
                // buttons.
                frgManager.beginTransaction()
                        .show(frgTables).
                                hide(frgOrderList).
                                hide(frgStoreCategoryType).
                                hide(frgStoreCategory).
                                hide(frgStoreItem).
                                hide(frgCart).
                                hide(frgSendToKitchen).
                                hide(frgDiscount).
                                hide(frgEditCartItem).
                                hide(frgSearchCnct).
                                hide(frgCnctLastOrdersInfo).
                                hide(frgFooterAction).commit();
            }else if(frg== eEnums.eFragmentNm.OrderList){

                m_csPrevFragment = m_csActiveFragment;
                m_csActiveFragment = eEnums.eFragmentNm.OrderList.toString();

                this.getSupportActionBar().setTitle("Table Orders");
                this.getSupportActionBar().setSubtitle("");

                // Picks TableOrders when a table has been chosen and ReCallOrder when none has,
                // and passes the table (possibly null) with it.
                String action = m_oTables!=null ? eEnums.eMainMenuAction.TableOrders.toString() : eEnums.eMainMenuAction.ReCallOrder.toString();
                frgOrderList.s_PopulateData(action, m_oTables, blReload);
                frgManager.beginTransaction()
                        .show(frgOrderList).
                                hide(frgTables).
                                hide(frgStoreCategoryType).
                                hide(frgStoreCategory).
                                hide(frgStoreItem).
                                hide(frgCart).
                                hide(frgSendToKitchen).
                                hide(frgDiscount).
                                hide(frgEditCartItem).
                                hide(frgSearchCnct).
                                hide(frgCnctLastOrdersInfo).
                                hide(frgFooterAction).commit();
            }
            else if(frg== eEnums.eFragmentNm.StoreCategoryType){
                    m_csPrevFragment = m_csActiveFragment;
                    m_csActiveFragment = eEnums.eFragmentNm.StoreCategoryType.toString();

                    // The category type strip is shown together with the item list and the footer,
                    // so items can be picked without leaving this screen.
                    frgStoreCategoryType.s_PopulateStoreCategoryTypeList(blReload);

                    frgManager.beginTransaction()
                            .show(frgStoreCategoryType).
                                    show(frgStoreItem).
                                    show(frgFooterAction).
                                    hide(frgStoreCategory).
                                    hide(frgOrderList).
                                    hide(frgTables).
                                    hide(frgSendToKitchen).
                                    hide(frgDiscount).
                                    hide(frgEditCartItem).
                                    hide(frgSearchCnct).
                                    hide(frgCnctLastOrdersInfo).
                                    hide(frgCart).commit();
            }
            else if(frg== eEnums.eFragmentNm.StoreCategory){
                m_csPrevFragment = m_csActiveFragment;
                m_csActiveFragment = eEnums.eFragmentNm.StoreCategory.toString();
                // Same layout as the category type screen, with the category list in place of the
                // type strip.
                frgStoreCategory.s_PopulateStoreCategoryList(blReload);
                frgManager.beginTransaction()
                        .show(frgStoreCategory)
                        .show(frgStoreItem)
                        .show(frgFooterAction)
                        .hide(frgStoreCategoryType)
                        .hide(frgOrderList).
                        hide(frgTables).
                        hide(frgSendToKitchen).
                        hide(frgDiscount).
                        hide(frgEditCartItem).
                        hide(frgSearchCnct).
                        hide(frgCnctLastOrdersInfo).
                        hide(frgCart).commit();
            }
            else if(frg== eEnums.eFragmentNm.StoreItem){

                m_csPrevFragment = m_csActiveFragment;
                m_csActiveFragment = eEnums.eFragmentNm.StoreItem.toString();

                // The title is the order's display key, or its raw key when the display key is
                // empty. The subtitle is the custom service name, or Service_Type when that is
                // empty, followed by the table when both table key and name are set. For example,
                // Service_Type Dine In with table T4 gives "Dine In   Table : T4".
                if(clsStoreCart!=null) getSupportActionBar().setTitle(clsStoreCart.getPCartData().Orders_Disp_PKey.isEmpty() ? clsStoreCart.getPCartData().Orders_PKey : clsStoreCart.getPCartData().Orders_Disp_PKey);

                if(clsStoreCart!=null) {
                    if (!clsStoreCart.getPCartData().Table_PKey.isEmpty() && !clsStoreCart.getPCartData().Tables_Name.isEmpty()) {
                        getSupportActionBar().setSubtitle((clsStoreCart.getPCartData().getService_Custom_Name().isEmpty() ? clsStoreCart.getPCartData().Service_Type : clsStoreCart.getPCartData().getService_Custom_Name()) + "   Table : " + clsStoreCart.getPCartData().Tables_Name);
                    } else {
                        getSupportActionBar().setSubtitle((clsStoreCart.getPCartData().getService_Custom_Name().isEmpty() ? clsStoreCart.getPCartData().Service_Type : clsStoreCart.getPCartData().getService_Custom_Name()));
                    }
                }

                // The item screen keeps the type strip and the footer visible but hides the
                // category list.
                frgManager.beginTransaction()
                        .show(frgStoreCategoryType)
                        .show(frgStoreItem)
                        .show(frgFooterAction)
                        .hide(frgStoreCategory)
                        .hide(frgTables)
                        .hide(frgOrderList)
                        .hide(frgSendToKitchen).
                        hide(frgDiscount).
                        hide(frgEditCartItem).
                        hide(frgSearchCnct).
                        hide(frgCnctLastOrdersInfo).
                        hide(frgCart).commit();
            }
            else if(frg== eEnums.eFragmentNm.SearchStoreItem){

                m_csPrevFragment = m_csActiveFragment;
                m_csActiveFragment = eEnums.eFragmentNm.SearchStoreItem.toString();

                // Search empties the item list first and hides the footer, so only the item list
                // with its search view is left.
                frgStoreItem.s_ClearItem();
                frgManager.beginTransaction()
                        .show(frgStoreItem)
                        .hide(frgFooterAction)
                        .hide(frgStoreCategory)
                        .hide(frgStoreCategoryType)
                        .hide(frgTables)
                        .hide(frgOrderList)
                        .hide(frgSendToKitchen).
                        hide(frgDiscount).
                        hide(frgEditCartItem).
                        hide(frgSearchCnct).
                        hide(frgCnctLastOrdersInfo).
                        hide(frgCart).commit();
            }
            else if(frg== eEnums.eFragmentNm.StoreItemSize){

                // Both names are set to StoreItemSize, so the screen left behind is not recorded.
                // Back from here always goes to StoreItem through s_ManageRedirect.
                m_csPrevFragment =eEnums.eFragmentNm.StoreItemSize.toString();
                m_csActiveFragment =eEnums.eFragmentNm.StoreItemSize.toString();

                frgManager.beginTransaction()
                        .show(frgStoreCategoryType)
                        .show(frgFooterAction)
                        .hide(frgStoreCategory)
                        .hide(frgTables)
                        .hide(frgOrderList)
                        .hide(frgStoreItem).
                        hide(frgSendToKitchen).
                        hide(frgDiscount).
                        hide(frgEditCartItem).
                        hide(frgSearchCnct).
                        hide(frgCnctLastOrdersInfo).
                        hide(frgCart).commit();
            }
            else if(frg== eEnums.eFragmentNm.SendToKitchen) {

                // The active name is recorded as Cart, not SendToKitchen. Back from the kitchen
                // screen therefore runs the Cart branch, and the print callbacks that check for
                // Cart refresh from here.
                m_csPrevFragment = m_csActiveFragment;
                m_csActiveFragment = eEnums.eFragmentNm.Cart.toString();

                this.getSupportActionBar().setTitle("KOT Print");
                this.getSupportActionBar().setSubtitle("");

                // The whole cart object is handed over, so the kitchen screen works on the same
                // order instance this activity holds.
                frgSendToKitchen.s_PopulateData(clsStoreCart, blReload);

                frgManager.beginTransaction().
                        show(frgSendToKitchen).
                        hide(frgTables).
                        hide(frgOrderList).
                        hide(frgStoreCategoryType).
                        hide(frgStoreCategory).
                        hide(frgStoreItem).
                        hide(frgFooterAction).
                        hide(frgDiscount).
                        hide(frgEditCartItem).
                        hide(frgSearchCnct).
                        hide(frgCnctLastOrdersInfo).
                        hide(frgCart).commit();
            }
            else if(frg== eEnums.eFragmentNm.Cart){

                m_csPrevFragment = m_csActiveFragment;
                m_csActiveFragment = eEnums.eFragmentNm.Cart.toString();

                this.getSupportActionBar().setTitle("CART");
                this.getSupportActionBar().setSubtitle("");

                // Needs an open cart. The list is rebuilt from GetCartOrders each time this screen
                // opens.
                frgCart.s_PopulateCartItem(clsStoreCart.GetCartOrders());
                frgManager.beginTransaction().
                        show(frgCart).
                        show(frgFooterAction).
                        hide(frgTables).
                        hide(frgOrderList).
                        hide(frgStoreCategoryType).
                        hide(frgStoreCategory).
                        hide(frgSendToKitchen).
                        hide(frgStoreItem).
                        hide(frgDiscount).
                        hide(frgEditCartItem).
                        hide(frgSearchCnct).
                        hide(frgCnctLastOrdersInfo).
                        commit();
            }
            else if(frg== eEnums.eFragmentNm.Discount) {

                m_csPrevFragment = m_csActiveFragment;
                m_csActiveFragment = eEnums.eFragmentNm.Discount.toString();

                this.getSupportActionBar().setTitle("Apply Discount");
                this.getSupportActionBar().setSubtitle("");

                // The coupons are loaded on every open. The chosen card comes back through
                // onApplyDiscount.
                frgDiscount.s_PopulateDiscountCoupon();

                frgManager.beginTransaction().
                        show(frgDiscount).
                        hide(frgFooterAction).
                        hide(frgCart).
                        hide(frgTables).
                        hide(frgOrderList).
                        hide(frgStoreCategoryType).
                        hide(frgStoreCategory).
                        hide(frgSendToKitchen).
                        hide(frgEditCartItem).
                        hide(frgSearchCnct).
                        hide(frgCnctLastOrdersInfo).
                        hide(frgStoreItem).commit();
            }
            else if(frg== eEnums.eFragmentNm.EditCartItem) {

                m_csPrevFragment = m_csActiveFragment;
                m_csActiveFragment = eEnums.eFragmentNm.EditCartItem.toString();

                this.getSupportActionBar().setTitle("Edit Item");
                this.getSupportActionBar().setSubtitle("");

                // Shows the line that onEditItemClick stored in m_oSel_OrderItems just before
                // calling this. Edits return through onUpdItem.
                frgEditCartItem.s_populateData(m_oSel_OrderItems);

                frgManager.beginTransaction().
                        show(frgEditCartItem).
                        hide(frgFooterAction).
                        hide(frgCart).
                        hide(frgTables).
                        hide(frgOrderList).
                        hide(frgStoreCategoryType).
                        hide(frgStoreCategory).
                        hide(frgSendToKitchen).
                        hide(frgDiscount).
                        hide(frgStoreItem).
                        hide(frgSearchCnct).
                        hide(frgCnctLastOrdersInfo).
                        commit();
            }
            else if(frg== eEnums.eFragmentNm.SearchCnct) {

                m_csPrevFragment = m_csActiveFragment;
                m_csActiveFragment = eEnums.eFragmentNm.SearchCnct.toString();

                this.getSupportActionBar().setTitle("Search Customer");
                this.getSupportActionBar().setSubtitle("");

                // Results return through onSelCnct, and Back returns to the cart.
                frgSearchCnct.s_PopulateSearchCnct();

                frgManager.beginTransaction().
                        show(frgSearchCnct).
                        hide(frgFooterAction).
                        hide(frgCart).
                        hide(frgTables).
                        hide(frgOrderList).
                        hide(frgStoreCategoryType).
                        hide(frgStoreCategory).
                        hide(frgSendToKitchen).
                        hide(frgDiscount).
                        hide(frgStoreItem).
                        hide(frgEditCartItem).
                        hide(frgCnctLastOrdersInfo).commit();
            }
            else if(frg== eEnums.eFragmentNm.CnctLastOrdersInfo) {

                m_csPrevFragment = m_csActiveFragment;
                m_csActiveFragment = eEnums.eFragmentNm.CnctLastOrdersInfo.toString();

                this.getSupportActionBar().setTitle("Customer Last Order Info");
                this.getSupportActionBar().setSubtitle("");

                // The search screen is hidden as well. The callers fill in the customer after this
                // transaction: onSelCnct passes the contact and onShowCustomerLastOrdersInfo
                // passes its key.
                frgManager.beginTransaction().
                        show(frgCnctLastOrdersInfo).
                        hide(frgSearchCnct).
                        hide(frgFooterAction).
                        hide(frgCart).
                        hide(frgTables).
                        hide(frgOrderList).
                        hide(frgStoreCategoryType).
                        hide(frgStoreCategory).
                        hide(frgSendToKitchen).
                        hide(frgDiscount).
                        hide(frgStoreItem).
                        hide(frgEditCartItem).
                        commit();
            }
            else{
                // Any other name, such as the dialog-only AttrQues or KPNote, falls back to
                // showing Tables. This branch leaves the screen names, the titles and the footer
                // unchanged.
                frgManager.beginTransaction()
                        .show(frgTables).
                                hide(frgOrderList).
                                hide(frgStoreCategoryType).
                                hide(frgStoreCategory).
                                hide(frgStoreItem).
                                hide(frgDiscount).
                                hide(frgSendToKitchen).
                                hide(frgEditCartItem).
                                hide(frgSearchCnct).
                                hide(frgCnctLastOrdersInfo).
                                hide(frgCart).commit();
            }
        }catch(Exception ex){
            // The loader is stopped here so a failed screen change does not leave the modal
            // spinner on screen.
            cMsgHandler.s_ShowError(this,ex.getMessage(), eEnums.eErrorType.Error);
            s_StopLoader();
        }
    }

    //Load global static objects along its initialization
    private void s_LoadOrderRelatedObjects(){
        try{
            // Copies the shared setup into fields. The API paths read m_oMHInfo and m_oPOSMyKeys,
            // and the add-to-cart path reads the tax rates.
            m_oMHInfo = cGlobalData.g_oMHInfo;
            m_oPOSMyKeys = cGlobalData.g_oPOSMyKeys;
            m_oStore = cGlobalData.g_oStore;
            m_oStationSetup = cGlobalData.g_oStationSetup;
            m_oSystemSetup = cGlobalData.g_oSystemSetup;
            m_oSurchargeLst = cGlobalData.g_oSurchargeLst;
            m_oStoreServiceLst = cGlobalData.g_oStoreServiceLst;
            m_oTaxRateLst = cGlobalData.g_oTaxRateLst;
            m_oStoreTaxLst = cGlobalData.g_oStoreTaxLst;
        }catch(Exception ex){
            cMsgHandler.s_ShowError(this,ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeDBActivities();
        }
    }

    //After click on service start processing on order processing
    private void s_OnServiceSelection(){
        try{
            //check service is table or not using Table Booking
            if(m_oCurrentService.POSTakeTableBooking.equalsIgnoreCase("Y")){

                getSupportActionBar().setTitle("Tables");
                getSupportActionBar().setSubtitle("");

                //goto table fragments to select table
                s_ShowFragment(eEnums.eFragmentNm.Tables, true);
            }else {

                //POS direct order placing
                s_AddWaiterOrder();//Add waiter order via api or local db based on server mode
            }
        }catch(Exception ex){
            cMsgHandler.s_ShowError(this,ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private boolean fn_CheckAddEditOIItemAfterInvoiced(){
        // Starts as allowed. It turns false only when the order has an invoice key and the user
        // lacks AddEditOIItemAfterInvoiced. If an exception occurs, the result stays true. Every
        // cart-editing handler returns early on false.
        boolean bl = true;
        try{
            if(clsStoreCart!=null && clsStoreCart.getPCartData() != null && !clsStoreCart.getPCartData().Invoice_PKey.isEmpty()){
                if(!cGlobalData.fn_CheckJobPermission(eEnums.eJobPermission.AddEditOIItemAfterInvoiced.toString())){
                    bl = false;
                    cMsgHandler.s_ShowError(this,"Sorry ! Invoice is generated for this Order. You don't have permission to do any action.", eEnums.eErrorType.Info);
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this,ex.getMessage(), eEnums.eErrorType.Error);
        }

        return bl;
    }

    //After click on store item
    private boolean s_AddToCart(mcStoreItem oItem){
        // For a multiple-size item this returns true once the size dialog opens, not when the item
        // is added. That is why onAddStoreItemViaCode shows its toast only for "N" items. A
        // single-size item is added at quantity 1.
        boolean bl = false;
        m_oStoreItem = oItem;

        if(oItem.HasMultipleSize.equals("Y")){
            s_ShowStoreItemSize();//while has multiple size it will render bottom sheet fragments
            bl = true;
        }else {
            bl = s_AddItemToCart(1);//add the single size item into cart
        }

        return bl;
    }

    //after item seelcted from item/combo, copy the data to cart items and kits if combo
    private boolean s_AddItemToCart(double dblQty){
        boolean bl = false;
        try{
            // The line's location is the item's own location from cHelper when one is returned, or
            // else the cart's location. The KOT print code below is looked up for the same
            // location.
            String ProdOrServ_Location_PKey ="";
            String ProdOrServ_Location_Name ="";
            mcLocation _oPrintLoc = cHelper.fn_GetOI_Location_PKey(m_oStoreItem);
            if(_oPrintLoc!=null){
                ProdOrServ_Location_PKey = _oPrintLoc.Location_PKey;
                ProdOrServ_Location_Name = _oPrintLoc.Name;
            }else{
                ProdOrServ_Location_PKey = clsStoreCart.getPCartData().Location_PKey;
                ProdOrServ_Location_Name = clsStoreCart.getPCartData().Location_Name;
            }

            // Both the cart and the terminal keys must exist. Otherwise nothing is added and a
            // warning is shown.
            if(clsStoreCart!=null && m_oPOSMyKeys!=null){
                // The size branch needs m_oStoreItemSize, which onStoreItemSizeClick sets just
                // before calling here.
                if(m_oStoreItem.HasMultipleSize.equals("Y")){
                    bl = clsStoreCart.AddNew_StoreItemSize_ToCart(m_oPOSMyKeys.TID_PKey,
                            cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name,
                            ProdOrServ_Location_PKey,
                            dblQty,
                            "N",
                            fn_GetKOTPrintCode(m_oStoreItem, ProdOrServ_Location_PKey),
                            m_oStoreItem, m_oStoreItemSize, m_oTaxRateLst,"",false,
                            false,
                            cGlobalData.g_csOI_Service_Type,ProdOrServ_Location_Name);
                }else{
                    bl = clsStoreCart.AddNew_StoreItem_ToCart(m_oPOSMyKeys.TID_PKey,
                            cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name,
                            ProdOrServ_Location_PKey,
                            dblQty,
                            "N",
                            fn_GetKOTPrintCode(m_oStoreItem, ProdOrServ_Location_PKey),
                            m_oStoreItem,m_oTaxRateLst,false,true,
                            cGlobalData.g_csOI_Service_Type,ProdOrServ_Location_Name);

                    if(bl) {
                        // After the combo line has been added, its kits are fetched. The
                        // comparison is upper-cased, so Combo and combo both match. Only the
                        // single-size branch checks for combos.
                        if (m_oStoreItem.Menu_Type.toUpperCase().equals("COMBO")) {
                            //add combo item into kits
                            s_GetStoreItemKitList_Api(m_oStoreItem.StoreItem_PKey);
                        }
                    }
                }

                // After a successful add, the item and cart counts are refreshed. Items with
                // questions then open the question dialog, which must be completed before Back
                // works again.
                if(bl) {
                    s_UpdStoreItemCount();
                    s_UpdCartItemCount();
                    if (m_oStoreItem.QuesCount > 0) {
                        s_ShowAttrQues();
                    }
                }

                // When this is the first line in the order, the current employee is written to the
                // order through Change_Server_ToCart. The employee key and name are passed for
                // both pairs of arguments.
                if(bl && clsStoreCart.getPCartData().OrderItems.size()==1){
                    clsStoreCart.Change_Server_ToCart(
                            cGlobalData.g_csEmployee_PKey,
                            cGlobalData.g_csEmployee_Name,
                            cGlobalData.g_csEmployee_PKey,cGlobalData.g_csEmployee_Name
                    );
                }
            }else{
                cMsgHandler.s_ShowError(this,"Unable to add item to cart.", eEnums.eErrorType.Warning);
            }
        }catch(Exception ex){
            cMsgHandler.s_ShowError(this,ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            // The loader is stopped here for every outcome. The local lookup path relies on this,
            // since it starts the loader before adding.
            FinalizeDBActivities();
            s_StopLoader();
        }

        return bl;
    }

    /**
     * Rebuilds the cart list from the cart's current orders after a line changes. Nothing happens
     * if either the cart or its fragment is missing.
     */
    private void UpdateCartItem(){
        try{
            if(clsStoreCart!=null && frgCart!=null) {
                mcCartOrders oCartOrder = clsStoreCart.GetCartOrders();
                frgCart.s_PopulateCartItem(oCartOrder);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Opens an order as the active cart. It needs both the Y-Close key and the cash tray key; if
     * either is empty it warns, as Home does, and returns. The service is matched by Service_Type.
     * When none matches, m_oCurrentService keeps its earlier value, and only a null value stops the
     * recall. The matched service is written to cGlobalData so later screens and carts use it.
     */
    private void s_RecallSelectedOrder(mcCartOrders oCartOrders){
        try {
            if(!fn_ChkYClose()){
                cMsgHandler.s_ShowError(this, "Start your day operation.", eEnums.eErrorType.Warning);
                return;
            }
            if(!fn_ChkActiveCashTray()){
                cMsgHandler.s_ShowError(this, "Cash Tray is not active.", eEnums.eErrorType.Warning);
                return;
            }
            // No DB call is made here. The activities object is created and then released in
            // finally.
            CreateDBActivities();
            //retriving the service for this order like Take Away, Dine In
            for (mcService _oService : cGlobalData.g_oStoreServiceLst) {
                if (_oService.Service_Type.equals(oCartOrders.Service_Type)) {
                    m_oCurrentService = _oService;
                    break;
                }
            }

            if (m_oCurrentService != null) {
                cGlobalData.g_oCurrentService = m_oCurrentService;
                cGlobalData.g_csService_Type = m_oCurrentService.Service_Type;
                cGlobalData.g_csService_Code = m_oCurrentService.Service_Code;

                // The old cart is dropped and a new one is built from the server's order and the
                // matched service. Recall_Cart then stamps the employee and terminal, after which
                // the category type screen opens with reload.
                clsStoreCart = null;
                clsStoreCart = new cStoreCart(this, this, oCartOrders, m_oCurrentService);
                clsStoreCart.Recall_Cart(cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name,
                        cGlobalData.g_oMHInfo.TID_PKey, cGlobalData.g_oMHInfo.TID_DispNm);
                s_ShowFragment(eEnums.eFragmentNm.StoreCategoryType, true);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeDBActivities();
            s_StopLoader();
        }
    }

    //fails only when no Y-Close key is set
    private boolean fn_ChkYClose(){
        // A null key also fails the check, because the exception from isEmpty is caught and the
        // result stays false.
        boolean bl = false;
        try{
            bl = !cGlobalData.g_csYClose_PKey.isEmpty();
        }catch(Exception ex){
            bl = false;
        }

        return bl;
    }

    //fails only when no cash tray key is set
    private boolean fn_ChkActiveCashTray(){
        // A null key also fails the check, because the caught exception leaves the result false.
        boolean bl = false;
        try{
            bl = !cGlobalData.g_csCashTray_PKey.isEmpty();
        }catch(Exception ex){
            bl = false;
        }

        return bl;
    }

    private void s_UpdCartItemCount(){
        try{
            if(clsStoreCart!=null) {
                // Counts only lines whose Type is ITEM, ignoring case, so lines of other types are
                // left out. For example, one ITEM line and two lines of another type give a count
                // of 1.
                int intOICount = 0;
                for (mcCartOrderItems obj : clsStoreCart.getPCartData().OrderItems) {
                    if(obj.Type.equalsIgnoreCase("ITEM")) {
                        intOICount += 1;
                    }
                }
                frgStoreItem.s_UpdItemCountInCart(intOICount);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_UpdStoreItemCount(){
        try{
            if(frgStoreItem != null){
                // Refreshes the tapped row's in-cart count through the listing object saved in
                // onStoreItemClick.
                frgStoreItem.s_UpdStoreItemCount(m_oStoreItemForSale);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_CheckAndAddComboKits(List<mcStoreItemKit> oKitLst){
        // Marks level-1 kits of type ITEM or SIZE for adding and counts QUESTION kits. Kits are
        // added only when the count is zero. For example, two level-1 ITEM kits and no question
        // add both under the new combo line, while a single QUESTION kit means none are added
        // here.
        Integer intQuesCount = 0;
        Boolean blAdded = false;
        try{
            if(oKitLst!=null){

                for(mcStoreItemKit oLvl1Kit:oKitLst) {
                    if(oLvl1Kit.ItemType.toUpperCase().equals("ITEM") ||  oLvl1Kit.ItemType.toUpperCase().equals("SIZE")){
                        if(oLvl1Kit.Level==1){
                            oLvl1Kit.AddToCart = "Y";
                        }
                    }
                    if(oLvl1Kit.ItemType.toUpperCase().equals("QUESTION")){
                        intQuesCount += 1;
                    }
                }

                if(intQuesCount<=0) {
                    blAdded = s_AddComboKit(clsStoreCart.getPNew_OrderItems_PKey(), oKitLst);
                }
                if(blAdded) {
                    s_UpdCartItemCount();
                }

                // The first-line server assignment runs again here, whether or not any kit was
                // added.
                if(clsStoreCart.getPCartData().OrderItems.size()==1){
                    clsStoreCart.Change_Server_ToCart(
                            cGlobalData.g_csEmployee_PKey,
                            cGlobalData.g_csEmployee_Name,
                            cGlobalData.g_csEmployee_PKey,cGlobalData.g_csEmployee_Name
                    );
                }
            }

        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Adds each flagged kit under the given parent line and joins every getPError text into one
     * string. If any kit fails, one warning lists all the failures and false is returned, even
     * though the other kits stay in the cart.
     */
    private boolean s_AddComboKit(String strSale_OrderItems_PKey, List<mcStoreItemKit> oKitLst){
        Boolean blAdded = false;
        try{
            String strErr = "";
            if(oKitLst!=null) {
                for (mcStoreItemKit kit : oKitLst) {
                    // Only kits whose flag is exactly Y are added. s_CheckAndAddComboKits sets the
                    // flag for level-1 ITEM and SIZE kits.
                    if (kit.AddToCart.equals("Y")) {
                        if (!clsStoreCart.AddNew_L1_Kit_ToCart(strSale_OrderItems_PKey,
                                cGlobalData.g_oMHInfo.TID_PKey, cGlobalData.g_oStationSetup.Location_PKey,
                                cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name,
                                kit)) {
                            strErr += clsStoreCart.getPError();
                        }
                    }
                }
                if(!strErr.isEmpty()){
                    cMsgHandler.s_ShowError(this, strErr, eEnums.eErrorType.Warning);
                }else{
                    blAdded=true;
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
        return blAdded;
    }

    /**
     * In Category mode the code is the item's Sale_PrintCode, or its category name cut to 24
     * characters. In Department mode it is the matched location's PrintCode, or its name cut to
     * 24. For example, a 30-character name yields its first 24 characters. Any other mode, or no
     * location match, returns an empty string.
     */
    private String fn_GetKOTPrintCode(mcStoreItem oStoreItem, String ProdOrServ_Location_PKey){
        String strPrintCode = "";
        try{
            if(cGlobalData.g_oSystemSetup.KOTPrintMode.equalsIgnoreCase("Category")){
                strPrintCode = oStoreItem.getSale_PrintCode().isEmpty() ? (oStoreItem.StoreCategory_Name.length()>24 ? oStoreItem.StoreCategory_Name.substring(0,24) : oStoreItem.StoreCategory_Name) : oStoreItem.getSale_PrintCode();
            }else if(cGlobalData.g_oSystemSetup.KOTPrintMode.equalsIgnoreCase("Department")) {
                mcLocation oLoc = null;
                // Location keys are compared ignoring case, and the first match wins.
                for (mcLocation loc : cGlobalData.g_oLocationLst) {
                    if (loc.Location_PKey.equalsIgnoreCase(ProdOrServ_Location_PKey)) {
                        oLoc = loc;
                        break;
                    }
                }
                if (oLoc != null) {
                    strPrintCode = oLoc.PrintCode.isEmpty() ? (oLoc.Name.length()>24 ? oLoc.Name.substring(0, 24) : oLoc.Name) : oLoc.PrintCode;
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }

        return strPrintCode;
    }

    //Implementation of Click Listener
    @Override
    public void onClick(View v) {
        try{
            // imgLogout opens the cart with reload, and imgBack follows the same Back rules as the
            // key. Other views do nothing.
            int id = v.getId();
            switch(id){
                case R.id.imgLogout:
                    s_ShowFragment(eEnums.eFragmentNm.Cart, true);
                    break;
                case R.id.imgBack:
                    s_ManageRedirect(false);
                    break;
            }
        }catch(Exception ex){
            cMsgHandler.s_ShowError(this,ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    @Override
    public void onBackPressed() {
        // While a save or cancel is pending, Back does nothing. The save callbacks clear the flag.
        if(!m_blIsOrderSaving) {
            s_ManageRedirect(false);
        }
    }

    /**
     * Chooses the next screen from the active and previous screen names. blReload is passed on to
     * most of the screens it opens.
     */
    private void s_ManageRedirect(boolean blReload){
        try{
            // From Tables, when the previous screen was Cart (as in a table change started from
            // the cart), the cart is shown again. Setting the active name to StoreItem first makes
            // Back from that cart lead to the item list. In every other case the activity
            // finishes.
            if(m_csActiveFragment.equals(eEnums.eFragmentNm.Tables.toString())){
                if(m_csPrevFragment.equalsIgnoreCase(eEnums.eFragmentNm.Cart.toString())){
                    m_csActiveFragment = eEnums.eFragmentNm.StoreItem.toString();
                    s_ShowFragment(eEnums.eFragmentNm.Cart, false);
                }else {
                    finish();
                    overridePendingTransition(R.animator.slide_from_left, R.animator.slide_to_right);
                }

            }
            else if(m_csActiveFragment.equals(eEnums.eFragmentNm.OrderList.toString())){
                // From the order list, Back returns to Tables if that is where the list was
                // opened. Otherwise the activity finishes and HomeActivity starts.
                if(m_csPrevFragment.equalsIgnoreCase(eEnums.eFragmentNm.Tables.toString())) {
                    s_ShowFragment(eEnums.eFragmentNm.Tables, blReload);
                }else{
                    finish();
                    Intent callHome = new Intent(this, com.dalretra.waiterapp.HomeActivity.class);
                    startActivity(callHome);
                    overridePendingTransition(R.animator.slide_from_left, R.animator.slide_to_right);
                }
            }
            else if(m_csActiveFragment.equals(eEnums.eFragmentNm.StoreCategory.toString())){
                // From categories with an order open, Back saves it. The screen change happens
                // later in onSaveOrder once the save reports back.
                if(clsStoreCart==null) {
                    s_ShowFragment(eEnums.eFragmentNm.Tables, blReload);
                }else{
                    m_blIsOrderSaving = true;
                    clsStoreCart.Save_Cart(cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name);
                }
            }
            else if(m_csActiveFragment.equals(eEnums.eFragmentNm.StoreItem.toString())){
                // From items, Back saves the order with the loader shown. Without an order, it
                // returns to categories.
                if(clsStoreCart==null) {
                    s_ShowFragment(eEnums.eFragmentNm.StoreCategory, blReload);
                }else{
                    s_StartLoader();
                    m_blIsOrderSaving = true;
                    clsStoreCart.Save_Cart(cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name);
                }
            }
            else if(m_csActiveFragment.equals(eEnums.eFragmentNm.SearchStoreItem.toString())){
                // Back from item search returns to the last chosen category, as closing the search does.
                onCloseSearchView();
            }
            else if(m_csActiveFragment.equals(eEnums.eFragmentNm.StoreItemSize.toString())){
                // Back from the size screen returns to the item list.
                s_ShowFragment(eEnums.eFragmentNm.StoreItem, blReload);
            }
            else if(m_csActiveFragment.equals(eEnums.eFragmentNm.AttrQues.toString())){
                // Back is refused while questions are open. The dialog cannot be cancelled, and
                // only onAttrQuesFinish moves the active name away from AttrQues.
                cMsgHandler.s_ShowError(this, "Please complete all the questions.", eEnums.eErrorType.Info);
            }
            else if(m_csActiveFragment.equals(eEnums.eFragmentNm.KPNote.toString())){
                // Returns to the cart only if the note was opened from it. Otherwise Back does
                // nothing.
                if(m_csPrevFragment.equalsIgnoreCase(eEnums.eFragmentNm.Cart.toString())) {
                    s_ShowFragment(eEnums.eFragmentNm.Cart, blReload);
                }
            }
            else if(m_csActiveFragment.equals(eEnums.eFragmentNm.Discount.toString())){
                // Returns to the cart only when the discount screen was opened from it. Otherwise
                // Back does nothing.
                if(m_csPrevFragment.equalsIgnoreCase(eEnums.eFragmentNm.Cart.toString())) {
                    s_ShowFragment(eEnums.eFragmentNm.Cart, blReload);
                }
            }
            else if(m_csActiveFragment.equals(eEnums.eFragmentNm.EditCartItem.toString())){
                // Edit and customer search always return to the cart.
                s_ShowFragment(eEnums.eFragmentNm.Cart, blReload);
            }
            else if(m_csActiveFragment.equals(eEnums.eFragmentNm.SearchCnct.toString())){
                    s_ShowFragment(eEnums.eFragmentNm.Cart, blReload);
            }
            else if(m_csActiveFragment.equals(eEnums.eFragmentNm.CnctLastOrdersInfo.toString())){
                // From last orders, Back returns to the cart using the StoreItem trick, or to the
                // search screen without reload. Any other previous screen leaves Back doing
                // nothing.
                if(m_csPrevFragment.equalsIgnoreCase(eEnums.eFragmentNm.Cart.toString())) {
                    m_csActiveFragment = eEnums.eFragmentNm.StoreItem.toString();
                    s_ShowFragment(eEnums.eFragmentNm.Cart, false);
                }else if(m_csPrevFragment.equalsIgnoreCase(eEnums.eFragmentNm.SearchCnct.toString())) {
                    s_ShowFragment(eEnums.eFragmentNm.SearchCnct, false);
                }
            }
            else if(m_csActiveFragment.equals(eEnums.eFragmentNm.Cart.toString())){

                // Back from the cart returns to the screen recorded as previous. For StoreItem,
                // the item list is rebuilt from the cart's current lines and the saved category
                // type, so the counts match after edits.
                if(m_csPrevFragment.equals(eEnums.eFragmentNm.Tables.toString())) {
                    s_ShowFragment(eEnums.eFragmentNm.Tables, blReload);
                }else if(m_csPrevFragment.equals(eEnums.eFragmentNm.StoreCategory.toString())){
                    s_ShowFragment(eEnums.eFragmentNm.StoreCategory, blReload);
                }else if(m_csPrevFragment.equals(eEnums.eFragmentNm.StoreItem.toString())){
                    s_ShowFragment(eEnums.eFragmentNm.StoreItem, true);
                    frgStoreItem.s_PopulateData(clsStoreCart != null ? clsStoreCart.GetCartOrders() : null,
                            m_oStoreCategoryType, true);
                }else if(m_csPrevFragment.equals(eEnums.eFragmentNm.SearchStoreItem.toString())){
                    s_ShowFragment(eEnums.eFragmentNm.StoreItem, blReload);
                }else if(m_csPrevFragment.equals(eEnums.eFragmentNm.StoreItemSize.toString())){
                    s_ShowFragment(eEnums.eFragmentNm.StoreItemSize, blReload);
                }
                else{
                    s_ShowFragment(eEnums.eFragmentNm.StoreItem, blReload);
                }
            }
            else{
                // Any other name, including the empty one set after a save, finishes the activity
                // and opens HomeActivity.
                finish();
                Intent callHome = new Intent(this, com.dalretra.waiterapp.HomeActivity.class);
                startActivity(callHome);
                overridePendingTransition(R.animator.slide_from_left, R.animator.slide_to_right);
            }
        }catch(Exception ex){
            cMsgHandler.s_ShowError(this,ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    //Getting Event call from Table Fragment
    @Override
    public void onTablesClick(mcMobTables oTable) {
        try{
            // The table is saved first, because both branches and the later order request read it.
            m_oTables = oTable;// Saving selected table
            if(m_blIsActionForChangeTable){
                //on table change

                if(clsStoreCart!=null){
                    // For a table move, the old table key is stored, the cart is moved to the new
                    // table keeping its seat count, and the order is saved. onSaveAndContinue then
                    // sees the old key, leaves change-table mode and shows the cart.
                    s_StartLoader();
                    clsStoreCart.setPOld_Tables_PKey(clsStoreCart.getPCartData().Table_PKey);
                    if(clsStoreCart.Change_Table_ToCart(m_oTables.Tables_PKey,
                            m_oTables.Tables_Name,
                            clsStoreCart.getPCartData().TotalSeat, m_oTables.HasSeat,
                            cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name, "","")){
                        clsStoreCart.s_SaveAndContinue(cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name);
                    }
                }
            }else{
                // Opening a table needs the station's default department. Without it, only a
                // warning is shown.
                if(!m_oStationSetup.Location_PKey.isEmpty()) {
                    s_GetTableActiveOrderInfo_Api();
                }else{
                    cMsgHandler.s_ShowError(this, "Please setup default department.", eEnums.eErrorType.Warning);
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            // The loader is stopped here in all cases. The table request restarts it when it is
            // sent.
            s_StopLoader();
        }
    }

    //Getting Event call from Order List Fragment
    @Override
    public void onOrdersClick(mcOrdersList oOrder) {
        // The tapped order is kept so a later lock or unlock callback can reopen it. It is then
        // fetched and, on success, recalled into the cart.
        m_oSel_Order = oOrder;//Saving the selected order temporarily for further processing
        s_GetWaiterOrderInfo(oOrder.Orders_PKey);
    }

    @Override
    public void onNewOrder() {
        // Asks the server for the order of the table in m_oTables. With no table chosen, no
        // request is sent.
        s_GetTableActiveOrderInfo_Api();
    }

    @Override
    public void onStoreCategoryTypeClick(mcStoreCategoryTypeForSale oCatType) {
        // The item screen is shown before the list is filled. Lines already in the cart, or null
        // when no order is open, go along so the fragment can mark items in the cart.
        if (frgStoreItem != null) {
            m_oStoreCategoryType = oCatType;
            s_ShowFragment(eEnums.eFragmentNm.StoreItem, true);
            frgStoreItem.s_PopulateData(clsStoreCart != null ? clsStoreCart.GetCartOrders() : null,
                    oCatType, true);
            s_UpdCartItemCount();
        }
    }

    @Override
    public void onStoreCategoryClick(mcStoreCategoryForSale oCategory) {
        // Same as a type tap, but the category is remembered instead of the type, and the cart
        // count is not refreshed here.
        if(frgStoreItem!=null) {
            m_oStoreCategory = oCategory;
            s_ShowFragment(eEnums.eFragmentNm.StoreItem, true);
            frgStoreItem.s_PopulateData(clsStoreCart!=null ? clsStoreCart.GetCartOrders() : null,
                                        oCategory,true);
        }
    }

    @Override
    public void onStoreItemClick(mcStoreItemForSale oStoreItemForSale) {

        // The invoice check runs before the tap guard, so a refused tap leaves the guard
        // unchanged.
        if(!fn_CheckAddEditOIItemAfterInvoiced()){
            return;
        }

        // A second tap is ignored until the current item's lookup finishes and clears the flag.
        if(!m_blIsStoreItemActive) {
            m_oStoreItemForSale = oStoreItemForSale;
            m_blIsStoreItemActive = true;
            s_GetStoreItemInfoForSale(oStoreItemForSale.StoreItem_PKey);
        }
    }

    @Override
    public void onAddStoreItemViaCode(mcStoreItem oStoreItem) {
        // Items entered by code skip the lookup and go to s_AddToCart directly. The toast appears
        // only for single-size items that were added.
        if(s_AddToCart(oStoreItem)) {
            if(oStoreItem.HasMultipleSize.equals("N")) {
                Toast.makeText(this, "Item added to cart.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCloseSearchView() {
        try{
            // Returns to the last category when one is stored. Otherwise it returns to the last
            // category type.
            if(m_oStoreCategory!=null) onStoreCategoryClick(m_oStoreCategory); else onStoreCategoryTypeClick(m_oStoreCategoryType);
        }catch(Exception ex){
            cMsgHandler.s_ShowError(this,ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    //Store item size
    private void s_ShowStoreItemSize(){
        // A new dialog is built for each item. It gets the item and the cart's current orders as
        // serialized arguments, so m_oStoreItem and clsStoreCart must both be set. The loader
        // stops because the dialog now takes the user's input.
        frgStoreItemSize = new StoreItemSizeFragment();
        Bundle args = new Bundle();
        args.putSerializable("StoreItem", m_oStoreItem);//getting the current selected store item from listview
        args.putSerializable("CartOrders", clsStoreCart.GetCartOrders());
        frgStoreItemSize.setArguments(args);
        frgStoreItemSize.show(getSupportFragmentManager(),frgStoreItemSize.getTag());
        s_StopLoader();
    }

    @Override
    public void onStoreItemSizeClick(mcStoreItemSize oStoreItemSize, double dblQty) {
        try{
            // The size must be stored before the add, because s_AddItemToCart reads it. The dialog
            // is dismissed only after the add call returns.
            m_oStoreItemSize = oStoreItemSize;
            s_AddItemToCart(dblQty);
            frgStoreItemSize.dismiss();
        }catch(Exception ex){
            cMsgHandler.s_ShowError(this,ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            s_StopLoader();
        }
    }

    private void s_ShowAttrQues(){
        try{
            // Recording AttrQues as active makes Back show the "complete all the questions"
            // message until onAttrQuesFinish runs.
            m_csPrevFragment = m_csActiveFragment;
            m_csActiveFragment = eEnums.eFragmentNm.AttrQues.toString();
            frgAttrQues = new AttrQuesFragment();
            Bundle args = new Bundle();
            args.putSerializable("StoreItem", m_oStoreItem);
            args.putSerializable("CartOrders", clsStoreCart.GetCartOrders());
            // The question dialog cannot be dismissed by touch or Back. It closes only through
            // onAttrQuesFinish or the VoidOrderItems note path.
            frgAttrQues.setCancelable(false);
            frgAttrQues.setArguments(args);
            frgAttrQues.show(getSupportFragmentManager(),frgAttrQues.getTag());
        }catch(Exception ex){
            cMsgHandler.s_ShowError(this,ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            s_StopLoader();
        }
    }

    @Override
    public void onAttrQuesFinish() {
        try{
            s_StopLoader();
            // The active name is reset to StoreItem, not to the saved previous name, before the
            // dialog is dismissed.
            m_csActiveFragment = eEnums.eFragmentNm.StoreItem.toString();
            frgAttrQues.dismiss();
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    @Override
    public void onAddAttrOpt(String strOrderItems_PKey, mcAttrOpt oAttrOpt) {
        try{
            if(clsStoreCart!=null) {
                // Each chosen option is added as an option of the given line, using the terminal
                // key and current employee.
                clsStoreCart.AddNew_L1_Option_ToCart(strOrderItems_PKey, m_oPOSMyKeys.TID_PKey,
                        cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name,
                        oAttrOpt);

            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    @Override
    public void onVoidOrderItems(mcCartOrderItems oCartOI) {
        try{
            // Voiding from the question dialog goes through a cancel note first. onAddNote's
            // VoidOrderItems branch then removes one unit and closes both dialogs.
            m_csNoteFor = "VoidOrderItems";
            m_oSel_OrderItems = oCartOI;
            this.s_ShowKPNote(oCartOI.Note, eEnums.eKPNote_Type.CancelNote.toString(), true);
        }catch(Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    public void onKOTPrintSuccess(String strMsg){
        try{
            // Marks the flow so the next onSaveAndContinue applies the release-after-KOT rule. The
            // cart is refreshed only when it is the active screen, which includes the kitchen
            // screen because that screen records itself as Cart.
            m_csCurrAction = "KOTPrint";
            if(m_csActiveFragment.equals(eEnums.eFragmentNm.Cart.toString())){
                s_ShowFragment(eEnums.eFragmentNm.Cart, true);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    //Void Notes
    private void s_ShowKPNote(String strNote, String strNoteType, Boolean blReload){
        // Overload for void and cancel notes. The caller supplies the note text and no line is
        // attached. Setting this activity as the callback sends the result to onAddNote or
        // onCancelNote.
        frgKPNote = new KPNoteFragment();
        Bundle args = new Bundle();
        args.putSerializable("Note", strNote);//getting the note
        args.putSerializable("Type", strNoteType);
        args.putSerializable("Reload", blReload);
        args.putSerializable("OrderItems", null);
        frgKPNote.setArguments(args);
        frgKPNote.setFragmentCallback(this);
        frgKPNote.show(getSupportFragmentManager(),frgKPNote.getTag());
    }

    //Kitchen Note
    private void s_ShowKPNote(String strNoteType, mcCartOrderItems oOrderItems, Boolean blReload){
        // Overload for kitchen notes. It starts from the line's InternalNote and passes the line
        // itself to the dialog.
        frgKPNote = new KPNoteFragment();
        Bundle args = new Bundle();
        args.putSerializable("Note", oOrderItems.InternalNote);//getting the note
        args.putSerializable("Type", strNoteType);
        args.putSerializable("Reload", blReload);
        args.putSerializable("OrderItems", oOrderItems);
        frgKPNote.setArguments(args);
        frgKPNote.setFragmentCallback(this);

        frgKPNote.show(getSupportFragmentManager(),frgKPNote.getTag());
    }

    @Override
    public void onAddNote(String strNote, String strNote_PKey) {
        try{
            // The note key and text are stored before the branch runs, because the VoidCartItems
            // path reads them later in onVoidItem, after its server delete returns.
            m_csKPNote_PKey = strNote_PKey;
            m_csNote = strNote;

            switch(m_csNoteFor){
                case "AddNoteToOrderItems":
                    // The dialog stays open when the note update fails, so the user can retry or
                    // cancel.
                    if(clsStoreCart!=null && frgCart!=null && m_oSel_OrderItems!=null) {
                        if (clsStoreCart.Update_OI_Note_ToCart(m_oSel_OrderItems.OrderItems_PKey, strNote,
                                cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name, strNote_PKey)) {
                            frgCart.s_PopulateCartItem(clsStoreCart.GetCartOrders());
                            frgKPNote.dismiss();
                        }
                    }
                    break;
                case "VoidOrderItems":
                    // Removes one unit of the selected line as a void with the note. Both dialogs
                    // then close, and the item list is rebuilt for the saved category type.
                    if(clsStoreCart!=null && frgAttrQues!=null && m_oSel_OrderItems!=null) {
                        if(cGlobalData.fn_CheckJobPermission(eEnums.eJobPermission.VoidItem.toString())){
                            if (clsStoreCart.Decrease_OI_Quantity(m_oSel_OrderItems.OrderItems_PKey, "Void", 1, 1, m_csKPNote_PKey, m_csNote,
                                    cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name, cGlobalData.g_oMHInfo.TID_PKey)) {

                                frgKPNote.dismiss();
                                frgAttrQues.dismiss();

                                s_ShowFragment(eEnums.eFragmentNm.StoreItem, true);
                                frgStoreItem.s_PopulateData(clsStoreCart != null ? clsStoreCart.GetCartOrders() : null,
                                        m_oStoreCategoryType, true);
                            }
                        }else{
                            cMsgHandler.s_ShowError(this, "Sorry, You don't have permission to delete item.", eEnums.eErrorType.Info);
                        }
                    }
                    break;
                case "VoidCartItems":
                    // Closes the dialog and asks the server to delete the line by order key, line
                    // key and Level. The cart is changed only when the delete call succeeds,
                    // through onVoidItem.
                    if(clsStoreCart!=null && frgCart!=null && m_oSel_OrderItems!=null) {
                        if(cGlobalData.fn_CheckJobPermission(eEnums.eJobPermission.VoidItem.toString())){
                            frgKPNote.dismiss();
                            s_DeleteOrderItems(m_oSel_OrderItems.Order_PKey, m_oSel_OrderItems.OrderItems_PKey, m_oSel_OrderItems.Level);
                        }else{
                            cMsgHandler.s_ShowError(this, "Sorry, You don't have permission to delete item.", eEnums.eErrorType.Info);
                        }
                    }
                    break;
                case "CancelOrder":
                    if(clsStoreCart!=null ){
                        // The dialog closes before the permission check, which follows the same
                        // rule as the Cancel action. Without permission, or when the void is
                        // refused, the order stays, and m_blIsOrderSaving, which the Cancel action
                        // set, is cleared here.
                        frgKPNote.dismiss();

                        // A false result from Void_Cart shows its getPError text.
                        if(cGlobalData.fn_CheckJobPermission((clsStoreCart.getPCartData().K_PrintCnt>0 ? eEnums.eJobPermission.AdminVoid : eEnums.eJobPermission.VoidOrder).toString())) {
                            if(!clsStoreCart.Void_Cart(m_oMHInfo.TID_PKey, cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name, m_csNote, m_csKPNote_PKey)){
                                m_blIsOrderSaving = false;
                                cMsgHandler.s_ShowError(this, clsStoreCart.getPError(), eEnums.eErrorType.Warning);
                            }
                        }else{
                            m_blIsOrderSaving = false;
                            cMsgHandler.s_ShowError(this, "You don't have permission to cancel order.", eEnums.eErrorType.Info);
                        }
                    }
                    break;
            }
        }catch(Exception ex){
            cMsgHandler.s_ShowError(this,ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    @Override
    public void onCancelNote() {
        // Clears the pending flag, which the Cancel action set, so input works again. This only
        // runs when the cart fragment exists.
        if(frgCart!=null){
            m_blIsOrderSaving = false;
            frgKPNote.dismiss();
        }
    }

    //APPLY DISCOUNT
    @Override
    public void onApplyDiscount(mcLoyaltyCard oLoyaltyCard) {
        try{
            boolean blflag = false;
            if(clsStoreCart!=null) {
                // Only the first coupon on the card is applied, because the loop breaks after one
                // pass. A null or empty coupon list gives the same info message.
                if(oLoyaltyCard.Coupon!=null){
                    if(oLoyaltyCard.Coupon.size()>0) {
                        for (mcDiscountCoupon _oDiscountCoupon : oLoyaltyCard.Coupon) {
                            blflag = clsStoreCart.Apply_CouponDiscount_ToCart(_oDiscountCoupon.Discount_PKey, _oDiscountCoupon.Discount_By,
                                    _oDiscountCoupon.Discount_Rate, _oDiscountCoupon.Discount_OnAbove, _oDiscountCoupon.Discount_MaxAmt, _oDiscountCoupon.Discount_IsExcldNew,
                                    cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name);
                            break;
                        }
                    }else{
                        cMsgHandler.s_ShowError(this,"Sorry ! You dont't have discount coupon. ", eEnums.eErrorType.Info);
                    }
                }else{
                    cMsgHandler.s_ShowError(this,"Sorry ! You dont't have discount coupon. ", eEnums.eErrorType.Info);
                }
            }

            if(blflag){
                // On success the active name becomes StoreItem before the cart opens, so Back from
                // the cart returns to the item list.
                m_csActiveFragment = eEnums.eFragmentNm.StoreItem.toString();
                s_ShowFragment(eEnums.eFragmentNm.Cart, true);
                cMsgHandler.s_ShowError(this,"Discount coupon applied successfully. ", eEnums.eErrorType.Success);
            }

        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    @Override
    public void onCancel(){
        try{
            s_ShowFragment(eEnums.eFragmentNm.Cart, false);
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    @Override
    public void onUpdItem(mcCartOrderItems oOI, String strOIName, double dblQty, double dblPrice, String strNote){
        try{
            boolean blflag = false;
            if(clsStoreCart!=null) {

                // The changes are applied in this order: name when it differs from the display
                // name, note when non-empty, price when above zero, then quantity. blflag holds
                // the result of the last update that ran, so when no field changes it stays false
                // and the warning branch runs.
                if(!oOI.getCartDispNm().equals(strOIName)){
                    blflag = clsStoreCart.Update_OI_Name_ToCart(oOI.OrderItems_PKey, strOIName, cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name);
                }

                if(!strNote.isEmpty()){
                    blflag = clsStoreCart.Update_OI_Note_ToCart(oOI.OrderItems_PKey, strNote, cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name, "");
                }

                if(dblPrice>0){
                    blflag = clsStoreCart.Change_OI_Price_ToCart(oOI.OrderItems_PKey, dblPrice, cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name);
                }

                // Quantity changes by the difference. For example, 3 to 5 increases by 2, 3 to 1
                // decreases by 2, and 0 or the same value leaves it.
                if(dblQty>0 && dblQty>oOI.Quantity) {
                    blflag = clsStoreCart.Increase_OI_Quantity(oOI.OrderItems_PKey, dblQty-oOI.Quantity, 1, cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name, false, false);
                }else if(dblQty>0 && dblQty<oOI.Quantity){
                    blflag = clsStoreCart.Decrease_OI_Quantity(oOI.OrderItems_PKey, "Decrease", oOI.Quantity-dblQty, 1,"", "", cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name, m_oPOSMyKeys.TID_PKey);
                }

            }

            if(blflag && clsStoreCart.getPError().isEmpty()){
                m_csActiveFragment = eEnums.eFragmentNm.StoreItem.toString();
                s_ShowFragment(eEnums.eFragmentNm.Cart, true);
            }else{
                cMsgHandler.s_ShowError(this,"Failed to update cart item. " + clsStoreCart.getPError(), eEnums.eErrorType.Warning);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    @Override
    public void onSelCnct(boolean isShowCustomerLastOrders, mcCnctWithAddrSmall oCnct) {
        try {
            boolean blflag = false;
            // One callback serves two uses. It either opens the last-orders view for the contact
            // or attaches the contact and its tax details to the order.
            if(isShowCustomerLastOrders){
                s_ShowFragment(eEnums.eFragmentNm.CnctLastOrdersInfo, true);
                frgCnctLastOrdersInfo.s_ShowCnctLastOrdersInfo(oCnct);
            }else {
                if (clsStoreCart != null) {
                    blflag = clsStoreCart.Apply_Customer_ToCart(oCnct.Cnct_PKey, oCnct.Cnct_Type,
                            oCnct.DispNm, oCnct.Phone,
                            oCnct.IsTaxRegisterd, oCnct.PrimaryTaxNm, oCnct.PrimaryTaxNo,
                            cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name,
                            "","","");
                }
                if (blflag && clsStoreCart.getPError().isEmpty()) {
                    // After the customer is attached, the active name becomes StoreItem, so Back
                    // from the reopened cart returns to the item list.
                    m_csActiveFragment = eEnums.eFragmentNm.StoreItem.toString();
                    s_ShowFragment(eEnums.eFragmentNm.Cart, true);
                } else {
                    cMsgHandler.s_ShowError(this, "Failed to update customer. " + clsStoreCart.getPError(), eEnums.eErrorType.Warning);
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    @Override
    public void onActionFragmentClick(String strAction) {
        try {
            // Every footer action needs Internet as reported by cHelper. Without it an info
            // message is shown and the loader is stopped.
            if(cHelper.s_CheckWifi_Internet_Status(this,eEnums.eConnectionMode.Internet)) {
                if (strAction.equalsIgnoreCase(eEnums.eBtnAction.Save.toString())) {
                    // A second Save while one is pending is ignored. The flag is cleared by
                    // onSaveOrder, onSuccess or onError.
                    if (clsStoreCart != null && !m_blIsOrderSaving) {
                        m_blIsOrderSaving = true;
                        s_StartLoader();
                        clsStoreCart.Save_Cart(cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name);
                    }
                } else if (strAction.equalsIgnoreCase(eEnums.eBtnAction.Cancel.toString())) {

                    // Cancel checks the invoice rule, then permission: AdminVoid once a token has
                    // been printed (K_PrintCnt above zero), VoidOrder before that. The void itself
                    // waits for the note in onAddNote's CancelOrder branch.
                    if(!fn_CheckAddEditOIItemAfterInvoiced()){
                        return;
                    }

                    if(clsStoreCart.getPCartData().K_PrintCnt>0){
                        //Token Printed
                        if (!cGlobalData.fn_CheckJobPermission(eEnums.eJobPermission.AdminVoid.toString())) {
                            cMsgHandler.s_ShowError(this, "Sorry, You don't have permission to cancel order.", eEnums.eErrorType.Info);
                            return;
                        }
                    }else {
                        if (!cGlobalData.fn_CheckJobPermission(eEnums.eJobPermission.VoidOrder.toString())) {
                            cMsgHandler.s_ShowError(this, "Sorry, You don't have permission to cancel order.", eEnums.eErrorType.Info);
                            return;
                        }
                    }

                    if (clsStoreCart != null && !m_blIsOrderSaving) {
                        // The pending flag is set before the note opens. onCancelNote or a refused
                        // void in onAddNote clears it.
                        m_blIsOrderSaving = true;
                        m_csNoteFor = "CancelOrder";
                        this.s_ShowKPNote("", eEnums.eKPNote_Type.CancelNote.toString(), true);
                    }
                } else if (strAction.equalsIgnoreCase(eEnums.eBtnAction.KOT.toString())) {//KOT print
                    // With direct printing the KOT is printed at once from the kitchen fragment
                    // without showing it. Otherwise the kitchen screen opens for the user to print
                    // from.
                    if (frgSendToKitchen != null && clsStoreCart != null) {
                        if (cGlobalData.g_oStationSetup.KitchenPrintDirectly.equalsIgnoreCase("Y")) {
                            frgSendToKitchen.s_PrintKOT(clsStoreCart);
                        } else {
                            s_ShowFragment(eEnums.eFragmentNm.SendToKitchen, true);
                        }
                    }
                }
            }else{
                cMsgHandler.s_ShowError(this, getString(R.string.err_internet), eEnums.eErrorType.Info);
                s_StopLoader();
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
            s_StopLoader();
        }
    }

    //Printer callbacks
    @Override
    public void onCallBack(String success, eEnums.eErrorType errorType) {
        try{
            // Shows the message with the same type it arrived with. Any other type shows nothing.
            // The printer reference is always dropped in finally.
            if(errorType == eEnums.eErrorType.Success){
              cMsgHandler.s_ShowError(this,success, eEnums.eErrorType.Success);
            }
            else if(errorType == eEnums.eErrorType.Info){
                cMsgHandler.s_ShowError(this,success, eEnums.eErrorType.Info);
            }
            else if(errorType == eEnums.eErrorType.Warning){
                cMsgHandler.s_ShowError(this,success, eEnums.eErrorType.Warning);
            }
            else if(errorType == eEnums.eErrorType.Error){
                cMsgHandler.s_ShowError(this,success, eEnums.eErrorType.Error);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            clsDalreTraPrint = null;
        }
    }

    @Override
    public void onPrintSuccess(String message, eEnums.eErrorType errorType) {
        try{
            cMsgHandler.s_ShowError(this,message, errorType);
            if(clsStoreCart!=null) {
                // After a successful print with release-after-KOT set, the order is saved.
                // onSaveOrder then leaves the order. Otherwise, and after a failed print, the
                // kitchen list is refreshed when printing is not direct, or the cart when it is
                // the active screen.
                if(errorType.equals(eEnums.eErrorType.Success)) //save the order after a successful print
                {
                    if(cGlobalData.g_oStationSetup.ReleaseOrdAfterKOT.equalsIgnoreCase("Y")) {
                        clsStoreCart.Save_Cart(cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name);
                    }
                    else{
                        if(cGlobalData.g_oStationSetup.KitchenPrintDirectly.equalsIgnoreCase("N")) {
                            frgSendToKitchen.s_PopulateData(clsStoreCart, true);
                        }else{
                            if(m_csActiveFragment.equalsIgnoreCase(eEnums.eFragmentNm.Cart.toString())){
                                s_ShowFragment(eEnums.eFragmentNm.Cart, true);
                            }
                        }
                    }
                }
                else{//failed
                    if(cGlobalData.g_oStationSetup.KitchenPrintDirectly.equalsIgnoreCase("N")) {
                        frgSendToKitchen.s_PopulateData(clsStoreCart, true);
                    }else{
                        if(m_csActiveFragment.equalsIgnoreCase(eEnums.eFragmentNm.Cart.toString())){
                            s_ShowFragment(eEnums.eFragmentNm.Cart, true);
                        }
                    }
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            clsDalreTraPrint = null;
        }
    }

    @Override
    public void onIncreaseItemClick(mcCartOrderItems oCartOI) {
        try {

            // The invoice rule is checked before anything else on the cart line.
            if(!fn_CheckAddEditOIItemAfterInvoiced()){
                return;
            }

            if (clsStoreCart != null) {
                m_oSel_OrderItems = oCartOI;
                boolean blAdded = false;

                try {
                    // A line with no KOT key gains one unit. A line already sent to the kitchen is
                    // not changed; a re-order line is added instead through
                    // Add_ReOrder_ITEM_ToCart.
                    if (oCartOI.KOT_PKey.isEmpty()) {
                        blAdded = clsStoreCart.Increase_OI_Quantity(oCartOI.OrderItems_PKey, 1, 1,
                                cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name, false, false);
                    }else{
                        //item already sent to kitchen, add as re-order
                        blAdded = clsStoreCart.Add_ReOrder_ITEM_ToCart(oCartOI.OrderItems_PKey,
                                cGlobalData.g_oMHInfo.TID_PKey,
                                cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name,
                                false);
                    }

                    if (blAdded) {
                        UpdateCartItem();
                    }

                } catch (Exception ex) {
                    cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
                }
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    @Override
    public void onDecreaseItemClick(mcCartOrderItems oCartOI) {
        try{

            if(!fn_CheckAddEditOIItemAfterInvoiced()){
                return;
            }

            // Lines already printed need AdminTokenVoid. Other lines need VoidItem.
            if(oCartOI.KPCnt>0){
                if(!cGlobalData.fn_CheckJobPermission(eEnums.eJobPermission.AdminTokenVoid.toString())) {
                    cMsgHandler.s_ShowError(this, "Sorry, You don't have permission to delete cart item.", eEnums.eErrorType.Info);
                    return;
                }
            }
            else if(!cGlobalData.fn_CheckJobPermission(eEnums.eJobPermission.VoidItem.toString())) {
                cMsgHandler.s_ShowError(this, "Sorry, You don't have permission to delete cart item.", eEnums.eErrorType.Info);
                return;
            }

            if (clsStoreCart != null) {
                boolean blflag = false;
                m_oSel_OrderItems = oCartOI;

                // In a sale return, quantities are negative. Below -1 (for example -3) one unit is
                // removed as a decrease, while -1 is voided.
                if(eEnums.eOrders_TxnType.SaleReturn.toString().equals(clsStoreCart.getPCartData().TxnType_Code)){
                    if(oCartOI.Quantity<-1) {
                        blflag = clsStoreCart.Decrease_OI_Quantity(oCartOI.OrderItems_PKey, "Decrease", 1,
                                1, "", "",
                                cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name, cGlobalData.g_oMHInfo.TID_PKey);
                    }else{
                        blflag = clsStoreCart.Decrease_OI_Quantity(oCartOI.OrderItems_PKey, "Void", 1,
                                1, "", "",
                                cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name, cGlobalData.g_oMHInfo.TID_PKey);
                    }
                }
                else {
                    // Above 1, one unit is removed. At 1, a new unsaved line is voided at once,
                    // while a saved line needs a cancel note and a server delete through
                    // VoidCartItems.
                    if (oCartOI.Quantity > 1) {
                        blflag = clsStoreCart.Decrease_OI_Quantity(oCartOI.OrderItems_PKey, "Decrease", 1,
                                1, "", "",
                                cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name, cGlobalData.g_oMHInfo.TID_PKey);
                    }
                    else{
                        if(oCartOI.FlagForDB.equalsIgnoreCase("New")){
                            blflag = clsStoreCart.Decrease_OI_Quantity(oCartOI.OrderItems_PKey, "Void", oCartOI.Quantity,
                                    1, "", "",
                                    cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name, cGlobalData.g_oMHInfo.TID_PKey);
                        }else{
                            m_csNoteFor = "VoidCartItems";
                            this.s_ShowKPNote("", eEnums.eKPNote_Type.CancelNote.toString(), true);
                        }
                    }
                }

                if (blflag) {
                    UpdateCartItem();
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    @Override
    public void onDeleteItemClick(mcCartOrderItems oCartOI) {
        try{

            if(!fn_CheckAddEditOIItemAfterInvoiced()){
                return;
            }

            // Same permission rule as decrease.
            if(oCartOI.KPCnt>0){
                if(!cGlobalData.fn_CheckJobPermission(eEnums.eJobPermission.AdminTokenVoid.toString())) {
                    cMsgHandler.s_ShowError(this, "Sorry, You don't have permission to delete cart item.", eEnums.eErrorType.Info);
                    return;
                }
            }
            else if(!cGlobalData.fn_CheckJobPermission(eEnums.eJobPermission.VoidItem.toString())) {
                cMsgHandler.s_ShowError(this, "Sorry, You don't have permission to delete cart item.", eEnums.eErrorType.Info);
                return;
            }

            if (clsStoreCart != null) {
                boolean blflag = false;
                m_oSel_OrderItems = oCartOI;

                // A new unsaved line is voided for its whole quantity at once. A saved line goes
                // through the cancel note and server delete path.
                if(oCartOI.FlagForDB.equalsIgnoreCase("New")){
                    blflag = clsStoreCart.Decrease_OI_Quantity(oCartOI.OrderItems_PKey, "Void", oCartOI.Quantity,
                            1, "", "",
                            cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name, cGlobalData.g_oMHInfo.TID_PKey);
                }else{
                    m_csNoteFor = "VoidCartItems";
                    this.s_ShowKPNote("", eEnums.eKPNote_Type.CancelNote.toString(), true);
                }

                if (blflag) {
                    UpdateCartItem();
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    @Override
    public void onAddKPNoteClick(mcCartOrderItems oCartOI) {
        try {

            if(!fn_CheckAddEditOIItemAfterInvoiced()){
                return;
            }

            if (clsStoreCart != null) {
                // The kitchen note overload passes the line, so the dialog starts from its current
                // InternalNote.
                m_csNoteFor = "AddNoteToOrderItems";
                m_oSel_OrderItems = oCartOI;
                this.s_ShowKPNote(eEnums.eKPNote_Type.KitchenNote.toString(), oCartOI, true);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    @Override
    public void onAddGuestNoClick(int intGuestCount) {
        try {

            if(!fn_CheckAddEditOIItemAfterInvoiced()){
                return;
            }

            if (clsStoreCart != null) {
                // The guest count is written to the order, and the cart list is rebuilt at once.
                clsStoreCart.Change_GuestCount_ToCart(intGuestCount, cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name);
                frgCart.s_PopulateCartItem(clsStoreCart.GetCartOrders());
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    @Override
    public void onAddDiscountClick() {
        try {

            if(!fn_CheckAddEditOIItemAfterInvoiced()){
                return;
            }

            if (clsStoreCart != null) {
                // The discount screen opens only while an order is open. The coupon choice returns
                // through onApplyDiscount.
                s_ShowFragment(eEnums.eFragmentNm.Discount, true);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    @Override
    public void onAddCustomerClick(eEnums.eAction eaction) {
        boolean blflag = false;
        try{

            if(!fn_CheckAddEditOIItemAfterInvoiced()){
                return;
            }

            if(clsStoreCart!=null) {
                // Add and Change both open customer search. Remove clears the customer and reopens
                // the cart, or shows a warning if the removal fails.
                if (eaction.equals(eEnums.eAction.Add) || eaction.equals(eEnums.eAction.Change)) {
                    s_ShowFragment(eEnums.eFragmentNm.SearchCnct, true);
                }else if(eaction.equals(eEnums.eAction.Remove)){
                    blflag = clsStoreCart.Remove_Customer_FromCart(cGlobalData.g_csEmployee_PKey,
                            cGlobalData.g_csEmployee_Name);
                    if(blflag) {
                        s_ShowFragment(eEnums.eFragmentNm.Cart, true);
                    }else{
                        cMsgHandler.s_ShowError(this,"Failed to remove customer.", eEnums.eErrorType.Warning);
                    }
                }
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    @Override
    public void onChangeTableClick() {
        try{

            if(!fn_CheckAddEditOIItemAfterInvoiced()){
                return;
            }

            // The mode flag is set before the cart check. onSaveAndContinue clears it after the
            // table move is saved.
            m_blIsActionForChangeTable = true;

            if (clsStoreCart != null) {
                s_ShowFragment(eEnums.eFragmentNm.Tables, true);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    @Override
    public void onEditItemClick(mcCartOrderItems oCartOI) {
        try{

            if(!fn_CheckAddEditOIItemAfterInvoiced()){
                return;
            }

            if (clsStoreCart != null && oCartOI!=null) {
                // The line is stored before the edit screen opens, because s_ShowFragment fills
                // the edit screen from this field.
                m_oSel_OrderItems = oCartOI;
                s_ShowFragment(eEnums.eFragmentNm.EditCartItem, true);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    @Override
    public void onShowCustomerLastOrdersInfo(String strCnct_PKey) {
        // The screen is shown first. The fragment is then given the contact key to load.
        s_ShowFragment(eEnums.eFragmentNm.CnctLastOrdersInfo, true);
        if(frgCnctLastOrdersInfo!=null){
            frgCnctLastOrdersInfo.s_ShowCnctLastOrdersInfo(strCnct_PKey);
        }
    }

    @Override
    public void onVoidItem(mcCartOrderItems oCartOI) {
        try{
            if(clsStoreCart!=null){
                // Reached after a server delete succeeds. Voids the line's whole quantity using
                // the note key and text stored by the last onAddNote.
                if(clsStoreCart.Decrease_OI_Quantity(oCartOI.OrderItems_PKey, "Void", oCartOI.Quantity,
                        1, m_csKPNote_PKey, m_csNote,
                        cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name, cGlobalData.g_oMHInfo.TID_PKey)){
                    UpdateCartItem();
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    //Loader
    private void s_StartLoader() {
        // Showing happens only when the spinner is not already visible, so nested start calls keep
        // a single dialog. One stop call closes it whatever the number of starts.
        if (!m_oSpinner.isShowing()) {
            m_oSpinner.setMessage("Please wait...");
            m_oSpinner.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            m_oSpinner.show();
            m_oSpinner.setCancelable(false);
        }
    }

    private void s_StopLoader() {
        // Dismisses only when showing, so stop calls are harmless when nothing is loading.
        if (m_oSpinner.isShowing()) {
            m_oSpinner.dismiss();
        }
    }

    @Override
    public void onStartListener() {
        // Lets cStoreCart show and hide the shared spinner during its own work.
        s_StartLoader();
    }

    //StoreCart Process
    @Override
    public void onStoptListener() {
        s_StopLoader();
    }

    @Override
    public void onSaveOrder(boolean blSuccess, String strErrorMsg) {
        // The flag is cleared before anything else, so input is unblocked on success, on failure
        // and on an exception.
        m_blIsOrderSaving=false;
        try {
            if (blSuccess) {
                // In Hostess mode the service switches to QuickOrdSrvType and, when found, is
                // written to cGlobalData. The order is released, and the empty active name makes
                // Back from Tables finish the activity. In other modes the activity finishes. On
                // failure the order stays open and a warning is shown.
                if (cGlobalData.g_oStationSetup.POSStartupScr.equalsIgnoreCase("Hostess")) {
                    for (mcService _oService : cGlobalData.g_oStoreServiceLst) {
                        if (_oService.Service_Type.equals(cGlobalData.g_oStationSetup.QuickOrdSrvType)) {
                            m_oCurrentService = _oService;
                            break;
                        }
                    }
                    if (m_oCurrentService != null) {
                        cGlobalData.g_oCurrentService = m_oCurrentService;
                        cGlobalData.g_csService_Type = m_oCurrentService.Service_Type;
                        cGlobalData.g_csService_Code = m_oCurrentService.Service_Code;
                    }
                    clsStoreCart = null;
                    m_csActiveFragment = "";
                    s_ShowFragment(eEnums.eFragmentNm.Tables, true);
                } else {
                    clsStoreCart = null;
                    finish();
                    overridePendingTransition(R.animator.slide_from_left, R.animator.slide_to_right);
                }
            } else {
                cMsgHandler.s_ShowError(this, strErrorMsg, eEnums.eErrorType.Warning);
            }
        }catch(Exception ex){
            cMsgHandler.s_ShowError(this,ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            s_StopLoader();
        }
    }

    @Override
    public void onSaveAndContinue() {
        m_blIsOrderSaving=false;
        try {
            if (clsStoreCart != null) {
                // A non-empty old table key means the save came from a table move. The key and the
                // mode are cleared, and the cart reopens with Back leading to the item list.
                if(!clsStoreCart.getPOld_Tables_PKey().isEmpty()){
                    m_blIsActionForChangeTable = false;
                    clsStoreCart.setPOld_Tables_PKey("");
                    m_csActiveFragment = eEnums.eFragmentNm.StoreItem.toString();
                    s_ShowFragment(eEnums.eFragmentNm.Cart, true);
                }else if(m_csCurrAction.equalsIgnoreCase("KOTPrint")){
                    m_csCurrAction = "";
                    if(cGlobalData.g_oStationSetup != null){
                        if(cGlobalData.g_oStationSetup.ReleaseOrdAfterKOT.equalsIgnoreCase("Y")){
                            if (cGlobalData.g_oStationSetup.POSStartupScr.equalsIgnoreCase("Hostess")) {
                                clsStoreCart = null;
                                m_csActiveFragment = "";
                                s_ShowFragment(eEnums.eFragmentNm.Tables, true);
                            } else {
                                clsStoreCart = null;
                                m_csActiveFragment = "";
                                finish();
                                overridePendingTransition(R.animator.slide_from_left, R.animator.slide_to_right);
                            }
                        }else{
                            if(frgSendToKitchen!=null && cGlobalData.g_oStationSetup.KitchenPrintDirectly.equalsIgnoreCase("N")) {
                               frgSendToKitchen.s_PopulateData(clsStoreCart, true);
                            }
                        }
                    }else{
                        if(frgSendToKitchen!=null && cGlobalData.g_oStationSetup.KitchenPrintDirectly.equalsIgnoreCase("N")) {
                            frgSendToKitchen.s_PopulateData(clsStoreCart, true);
                        }
                    }
                }else{
                    if(frgSendToKitchen!=null && cGlobalData.g_oStationSetup.KitchenPrintDirectly.equalsIgnoreCase("N")) {
                           frgSendToKitchen.s_PopulateData(clsStoreCart, true);
                    }
                }
                // The release paths set the active name to empty or to Tables, so this refresh
                // does not run after clsStoreCart has been set to null.
                if(m_csActiveFragment.equalsIgnoreCase(eEnums.eFragmentNm.Cart.toString()) && frgCart!=null) {
                    frgCart.s_PopulateCartItem(clsStoreCart.getPCartData());
                }
            }
        }catch(Exception ex){
            cMsgHandler.s_ShowError(this,ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            s_StopLoader();
        }
    }

    @Override
    public void onSuccess(String strMsg) {
        m_blIsOrderSaving=false;
        if(!strMsg.isEmpty()) {
            cMsgHandler.s_ShowError(this,strMsg, eEnums.eErrorType.Success);
        }
        s_StopLoader();
    }

    @Override
    public void onError(String strErrorMsg) {
        m_blIsOrderSaving=false;
        cMsgHandler.s_ShowError(this, strErrorMsg, eEnums.eErrorType.Error);
        s_StopLoader();
    }

    @Override
    public void onError(String strCode, String strErrorMsg) {
        m_blIsOrderSaving=false;
        // An order locked by another terminal shows a popup whose OK closes this screen. Other
        // codes show a warning and leave the order open.
        if(strCode.equalsIgnoreCase(eEnums.eAPIReponseCode.LOCKEDBYOTHERTERMINAL.toString())){
            s_ShowOkMessagePopup(eEnums.eErrorType.Warning, strErrorMsg);
        }else{
            cMsgHandler.s_ShowError(this, strErrorMsg, eEnums.eErrorType.Warning);
        }
        s_StopLoader();
    }

    protected void s_ShowOkMessagePopup(final eEnums.eErrorType oMsgType, String strMsg) {

        try {
            // The popup cannot be cancelled, so OK is the only way out. Error gives red, Success
            // green, and any other type, including Warning, dark blue. cHelper applies its dialog
            // setup after show.
            final Dialog dialog = new Dialog(this, R.style.PopDialog);
            dialog.setContentView(R.layout.pop_msg);
            dialog.setCancelable(false);

            View viewMsg = dialog.findViewById(R.id.pnlBody);
            TextView lblMsg = dialog.findViewById(R.id.lblMsg);
            final Button btnOk = dialog.findViewById(R.id.btnOk);

            lblMsg.setText(strMsg);
            if (oMsgType.equals(eEnums.eErrorType.Error)) {
                viewMsg.setBackgroundColor(getResources().getColor(R.color.colorRed));
            } else if (oMsgType.equals(eEnums.eErrorType.Success)) {
                viewMsg.setBackgroundColor(getResources().getColor(R.color.colorGreen));
            } else {
                viewMsg.setBackgroundColor(getResources().getColor(R.color.colorDarkBlue));
            }

            dialog.show();
            cHelper.s_SetCustomDialog(this, dialog);

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK closes the popup, drops the open order and finishes the activity,
                    // whatever message was shown.
                    dialog.dismiss();
                    clsStoreCart = null;
                    finish();
                    overridePendingTransition(R.animator.slide_from_left, R.animator.slide_to_right);
                }
            });

        } catch (Exception ex) {
            cMsgHandler.s_ShowError(this,ex.getMessage(), eEnums.eErrorType.Error);
        }

    }

    //API
    private void s_GetStoreItemInfoForSale(String strStoreItem_PKey){
        try {
            // Cloud and Network use the same API path, and Local reads the device DB. Any other
            // mode value does nothing. The dispatchers below route the same way.
            if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                s_GetStoreItemInfoForSale_Api(strStoreItem_PKey);
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                s_GetStoreItemInfoForSale_Api(strStoreItem_PKey);
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())){
                s_GetStoreItemInfoForSale_Local(strStoreItem_PKey);
            }

        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_GetStoreItemInfoForSale_Local(String strStoreItem_PKey){
        try {
            // The local lookup is synchronous. A sized item opens the size dialog, and any other
            // item is added at quantity 1. finally clears the tap guard and stops the loader
            // whatever the result.
            CreateDBActivities();
            if(clsDBActivities!=null) {
                s_StartLoader();
                m_oStoreItem = clsDBActivities.GetStoreItemInfo(strStoreItem_PKey);
                if(m_oStoreItem!=null){
                    if(m_oStoreItem.HasMultipleSize.equals("Y")){
                        s_ShowStoreItemSize();
                        s_StopLoader();
                    }else{
                        s_AddItemToCart(1);
                    }
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeDBActivities();
            s_StopLoader();
            m_blIsStoreItemActive=false;
        }
    }

    private void s_GetStoreItemInfoForSale_Api(String strStoreItem_PKey){
        // Once a request is queued, its callbacks clear the tap guard. If no request was queued
        // (no host info, empty request, or an exception before enqueue), finally clears it so the
        // next tap works.
        boolean blQueued = false;
        try {
            if(m_oMHInfo!=null){
                String strReq = cApiHelper.GetStoreItemInfoForSale(m_oMHInfo.ApiKey, m_oMHInfo.APPType,
                        m_oMHInfo.Store_PKey,
                        strStoreItem_PKey, false, m_oStationSetup.Location_PKey, "");
                CreateAPIClass();

                if(!strReq.equals("")) {
                    clsApiClientInterface.GetStoreItemInfoForSale(strReq).enqueue(new Callback<mcMobGetStoreItemInfoForSale>() {
                        @Override
                        public void onResponse(Call<mcMobGetStoreItemInfoForSale> call, retrofit2.Response<mcMobGetStoreItemInfoForSale> response) {
                            try {
                                // The guard is cleared first, so a tap works again even if
                                // handling this reply fails.
                                m_blIsStoreItemActive=false;
                                if (response.body() != null) {
                                    // A reply counts as found only with data and a SUCCESS status,
                                    // ignoring case. The loader is stopped on a refusal. On
                                    // success, the add path stops it.
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        s_AddToCart(response.body().data);
                                    } else {
                                        s_StopLoader();
                                        cMsgHandler.s_ShowError(MainActivity.this, response.body().response.message, eEnums.eErrorType.Warning);
                                    }
                                }

                            } catch (Exception ex) {
                                cMsgHandler.s_ShowError(MainActivity.this, "Failed to get store item.", eEnums.eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetStoreItemInfoForSale> call, Throwable t) {
                            cMsgHandler.s_ShowError(MainActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                            m_blIsStoreItemActive=false;
                            s_StopLoader();
                        }
                    });
                    blQueued = true;
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            // The interface reference is dropped right after enqueue. The queued call still
            // completes and runs its callbacks.
            FinalizeAPIClass();
            if(!blQueued) m_blIsStoreItemActive=false;
        }
    }

    /**
     * Fetches the kit lines of a combo that s_AddItemToCart has just added. The request is built
     * whether or not a table is selected. Every failure path voids one unit of the line whose key
     * getPNew_OrderItems_PKey returns, which is the same key s_CheckAndAddComboKits adds kits
     * under. This way the cart does not keep a combo whose kits were never added.
     */
    private void s_GetStoreItemKitList_Api(String strStoreItem_PKey){
        try {
            if(m_oMHInfo!=null){
                String strReq = "";

                strReq = cApiHelper.GetStoreItemKitList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey,
                        strStoreItem_PKey,"N");

                CreateAPIClass();

                if(!strReq.isEmpty()) {
                    // The loader stays on until the kit reply is handled, and finally in the
                    // response callback or the failure callback stops it.
                    s_StartLoader();
                    clsApiClientInterface.GetStoreItemKitList(strReq).enqueue(new Callback<mcMobGetStoreItemKitList>() {
                        @Override
                        public void onResponse(Call<mcMobGetStoreItemKitList> call, Response<mcMobGetStoreItemKitList> response) {
                            try {
                                // The HTTP status is checked before the body. A non-2xx reply
                                // shows its code, and its message when non-empty, as in "Response
                                // Code : 500, Message : ...".
                                if(response.isSuccessful()){
                                    if (response.body() != null) {
                                        if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                            s_CheckAndAddComboKits(response.body().data);
                                        } else {
                                            cMsgHandler.s_ShowError(MainActivity.this, response.body().response.message, eEnums.eErrorType.Warning);
                                            clsStoreCart.Decrease_OI_Quantity(clsStoreCart.getPNew_OrderItems_PKey(), "Void", 1, 1, "", "Failed to add combo item", cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name, cGlobalData.g_oMHInfo.TID_PKey);
                                        }
                                    }else{
                                        cMsgHandler.s_ShowError(MainActivity.this, "Failed to start new order.", eEnums.eErrorType.Warning);
                                        clsStoreCart.Decrease_OI_Quantity(clsStoreCart.getPNew_OrderItems_PKey(), "Void", 1, 1, "", "Failed to add combo item", cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name, cGlobalData.g_oMHInfo.TID_PKey);
                                    }
                                }else{
                                    cMsgHandler.s_ShowError(MainActivity.this, "Response Code : " + response.code() + (!response.message().isEmpty() ? ", Message : " + response.message() : ""), eEnums.eErrorType.Warning);
                                    clsStoreCart.Decrease_OI_Quantity(clsStoreCart.getPNew_OrderItems_PKey(), "Void", 1, 1, "", "Failed to add combo item", cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name, cGlobalData.g_oMHInfo.TID_PKey);
                                }
                            } catch (Exception ex) {
                                cMsgHandler.s_ShowError(MainActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
                                clsStoreCart.Decrease_OI_Quantity(clsStoreCart.getPNew_OrderItems_PKey(), "Void", 1, 1, "", "Failed to add combo item", cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name, cGlobalData.g_oMHInfo.TID_PKey);
                            }finally{
                                s_StopLoader();
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetStoreItemKitList> call, Throwable t) {
                            cMsgHandler.s_ShowError(MainActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                            clsStoreCart.Decrease_OI_Quantity(clsStoreCart.getPNew_OrderItems_PKey(), "Void", 1, 1, "", "Failed to add combo item", cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name, cGlobalData.g_oMHInfo.TID_PKey);
                            s_StopLoader();
                        }
                    });
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
            clsStoreCart.Decrease_OI_Quantity(clsStoreCart.getPNew_OrderItems_PKey(), "Void", 1, 1, "", "Failed to add combo item", cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name, cGlobalData.g_oMHInfo.TID_PKey);
        }finally {
            FinalizeAPIClass();
        }
    }

    private void s_StartYClose(){
        try{
            // Same routing for starting the day close: Cloud and Network call the API, and Local
            // takes the DB path.
            if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                s_StartYClose_Api();
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                s_StartYClose_Api();
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())){
                s_StartYClose_Local();
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_StartYClose_Local(){
        try{
            // Creates the DB helper, shows and hides the loader around it, and releases it in
            // finally.
            CreateDBActivities();
            if(clsDBActivities!=null){
                s_StartLoader();
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeDBActivities();
            s_StopLoader();
        }
    }

    private void s_StartYClose_Api(){
        try{
            if(m_oMHInfo!=null){
                String strReq = "";
                // The request carries only the API key, app type and current employee.
                strReq = cApiHelper.StartYClose(m_oMHInfo.ApiKey, m_oMHInfo.APPType, cGlobalData.g_csEmployee_PKey);
                CreateAPIClass();

                if(!strReq.equals("")) {
                    s_StartLoader();
                    clsApiClientInterface.StartYClose(strReq).enqueue(new Callback<mcMobStartYClose>() {
                        @Override
                        public void onResponse(Call<mcMobStartYClose> call, Response<mcMobStartYClose> response) {
                            try{
                                // On SUCCESS, the six day-job fields from the reply are copied
                                // into a new mcDailyJobs and written locally with AddUpdDailyJobs.
                                // A refusal shows the body's message, or the HTTP message when the
                                // body is null.
                                if (response.body() != null && response.body().response.status.equalsIgnoreCase("SUCCESS") ) {
                                    mcDailyJobs oDailyJobs = new mcDailyJobs();

                                    oDailyJobs.DailyJobs_PKey  = response.body().data.DailyJobs_PKey;
                                    oDailyJobs.ZClose_PKey     = response.body().data.ZClose_PKey;
                                    oDailyJobs.Status          = response.body().data.Status;
                                    oDailyJobs.BusNumDate      = response.body().data.BusNumDate;
                                    oDailyJobs.BusDateTm       = response.body().data.BusDateTm;
                                    oDailyJobs.BusEndDateTm    = response.body().data.BusEndDateTm;
                                    CreateDBActivities();
                                    if(clsDBActivities!=null){
                                        clsDBActivities.AddUpdDailyJobs(oDailyJobs);
                                    }
                                }else{
                                    s_StopLoader();
                                    cMsgHandler.s_ShowError(MainActivity.this, response.body() != null ? response.body().response.message : response.message(), eEnums.eErrorType.Warning);
                                }
                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(MainActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobStartYClose> call, Throwable t) {
                            cMsgHandler.s_ShowError(MainActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    private void s_CheckActiveCashTray(){
        try{
            // Same routing for the cash tray check.
            if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                s_CheckActiveCashTray_Api();
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                s_CheckActiveCashTray_Api();
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())){
                s_CheckActiveCashTray_Local();
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_CheckActiveCashTray_Local(){
        try{
            CreateDBActivities();
            if(clsDBActivities!=null){
                s_StartLoader();
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeDBActivities();
            s_StopLoader();
        }
    }

    private void s_CheckActiveCashTray_Api(){
        try{
            if(m_oMHInfo!=null){
                String strReq = "";
                // The request carries only the API key, app type and current employee.
                strReq = cApiHelper.CheckActiveCashTray(m_oMHInfo.ApiKey, m_oMHInfo.APPType, cGlobalData.g_csEmployee_PKey);
                CreateAPIClass();

                if(!strReq.equals("")) {
                    s_StartLoader();
                    clsApiClientInterface.CheckActiveCashTray(strReq).enqueue(new Callback<mcMobCheckActiveCashTray>() {
                        @Override
                        public void onResponse(Call<mcMobCheckActiveCashTray> call, Response<mcMobCheckActiveCashTray> response) {
                            try{
                                // On SUCCESS the tray key goes into cGlobalData, which is what
                                // fn_ChkActiveCashTray tests before an order can be recalled.
                                if (response.body() != null && response.body().response.status.equalsIgnoreCase("SUCCESS") ) {
                                    cGlobalData.g_csCashTray_PKey = response.body().data.CashTray_PKey;
                                }else{
                                    s_StopLoader();
                                    cMsgHandler.s_ShowError(MainActivity.this, response.body() != null ? response.body().response.message : response.message(), eEnums.eErrorType.Warning);
                                }
                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(MainActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobCheckActiveCashTray> call, Throwable t) {
                            cMsgHandler.s_ShowError(MainActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    private void s_LockUnlockOrder(String strOrder_PKey, String strAction){
        try{
            // Same routing for locking and unlocking an order.
            if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                s_LockUnlockOrder_Api(strOrder_PKey, strAction);
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                s_LockUnlockOrder_Api(strOrder_PKey, strAction);
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())){
                s_LockUnlockOrder_Local(strOrder_PKey, strAction);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_LockUnlockOrder_Local(String strOrder_PKey, String strAction){
        try{
            CreateDBActivities();
            if(clsDBActivities!=null){
                s_StartLoader();
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeDBActivities();
            s_StopLoader();
        }
    }

    private void s_LockUnlockOrder_Api(String strOrder_PKey, String strAction){
        try{
            if(m_oMHInfo!=null){
                String strReq = "";
                // Sends the store key, order key and the action text as given by the caller.
                strReq = cApiHelper.LockUnlockOrder(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oPOSMyKeys.Store_PKey, strOrder_PKey, strAction);
                CreateAPIClass();

                if(!strReq.equals("")) {
                    s_StartLoader();
                    clsApiClientInterface.LockUnlockOrder(strReq).enqueue(new Callback<mcMobLockUnlockOrder>() {
                        @Override
                        public void onResponse(Call<mcMobLockUnlockOrder> call, Response<mcMobLockUnlockOrder> response) {
                            try{
                                // On SUCCESS the order in m_oSel_Order is fetched again and
                                // recalled, so that field must already point at the order being
                                // locked.
                                if (response.body() != null && response.body().response.status.equalsIgnoreCase("SUCCESS") ) {
                                    s_GetWaiterOrderInfo(m_oSel_Order.Orders_PKey);
                                }else{
                                    s_StopLoader();
                                    cMsgHandler.s_ShowError(MainActivity.this, response.body() != null ? response.body().response.message : response.message(), eEnums.eErrorType.Warning);
                                }
                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(MainActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobLockUnlockOrder> call, Throwable t) {
                            cMsgHandler.s_ShowError(MainActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    private void s_DeleteOrderItems(String strOrder_PKey, String strOrderItems_PKey, int intLevel){
        try{
            // Same routing for deleting an order line.
            if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                s_DeleteOrderItems_Api(strOrder_PKey, strOrderItems_PKey, intLevel);
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                s_DeleteOrderItems_Api(strOrder_PKey, strOrderItems_PKey, intLevel);
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())){
                s_DeleteOrderItems_Local(strOrder_PKey, strOrderItems_PKey, intLevel);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_DeleteOrderItems_Local(String strOrder_PKey, String strOrderItems_PKey, int intLevel){
        try{
            CreateDBActivities();
            if(clsDBActivities!=null){
                s_StartLoader();
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeDBActivities();
            s_StopLoader();
        }
    }

    private void s_DeleteOrderItems_Api(String strOrder_PKey, String strOrderItems_PKey, int intLevel){
        try{
            if(m_oMHInfo!=null){
                String strReq = "";
                // Sends the order key, line key and Level taken from the selected line in the
                // VoidCartItems branch of onAddNote.
                strReq = cApiHelper.DeleteOrderItems(m_oMHInfo.ApiKey, m_oMHInfo.APPType, strOrder_PKey, strOrderItems_PKey, intLevel);
                CreateAPIClass();

                if(!strReq.equals("")) {
                    s_StartLoader();
                    clsApiClientInterface.DeleteOrderItems(strReq).enqueue(new Callback<mcMobDeleteOrderItems>() {
                        @Override
                        public void onResponse(Call<mcMobDeleteOrderItems> call, Response<mcMobDeleteOrderItems> response) {
                            try{
                                if (response.body() != null) {
                                    // Only after the server confirms the delete is the line voided
                                    // in the local cart, through onVoidItem on the stored
                                    // selection.
                                    if (response.body() != null && response.body().response.status.equalsIgnoreCase("SUCCESS") ) {
                                        onVoidItem(m_oSel_OrderItems);
                                    }else{
                                        cMsgHandler.s_ShowError(MainActivity.this, response.body().response.message, eEnums.eErrorType.Warning);
                                    }
                                }else{
                                    cMsgHandler.s_ShowError(MainActivity.this, "Failed to delete item.", eEnums.eErrorType.Warning);
                                }
                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(MainActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
                            }finally {
                                s_StopLoader();
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobDeleteOrderItems> call, Throwable t) {
                            cMsgHandler.s_ShowError(MainActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    private void s_GetOrderByPKey(String strOrder_PKey){
        try{
            // Same routing for fetching an order by key.
            if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                s_GetOrderByPKey_Api(strOrder_PKey);
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                s_GetOrderByPKey_Api(strOrder_PKey);
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())){
                s_GetOrderByPKey_Local(strOrder_PKey);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_GetOrderByPKey_Local(String strOrder_PKey){
        try{
            CreateDBActivities();
            if(clsDBActivities!=null){
                s_StartLoader();
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeDBActivities();
            s_StopLoader();
        }
    }

    private void s_GetOrderByPKey_Api(String strOrder_PKey){
        try{
            if(m_oMHInfo!=null){
                String strReq = "";
                strReq = cApiHelper.GetOrderByPKey(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oPOSMyKeys.Store_PKey, strOrder_PKey, m_oPOSMyKeys.TID_PKey, "Y");
                CreateAPIClass();

                if(!strReq.equals("")) {
                    s_StartLoader();
                    clsApiClientInterface.GetOrderByPKey(strReq).enqueue(new Callback<mcMobGetOrdersInfo>() {
                        @Override
                        public void onResponse(Call<mcMobGetOrdersInfo> call, Response<mcMobGetOrdersInfo> response) {
                            try{
                                if(response.body()!=null) {
                                    if (response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        // The reply data is turned into JSON and parsed back as
                                        // mcCartOrders, so fields carry over by matching JSON
                                        // names and any field missing in the data keeps its
                                        // default.
                                        s_RecallSelectedOrder(new Gson().fromJson(new Gson().toJson(response.body().data), mcCartOrders.class));
                                    } else {
                                        s_StopLoader();
                                        cMsgHandler.s_ShowError(MainActivity.this, response.body().response.message, eEnums.eErrorType.Warning);
                                    }
                                }else{
                                    cMsgHandler.s_ShowError(MainActivity.this, "Invalid Api ", eEnums.eErrorType.Warning);
                                }
                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(MainActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetOrdersInfo> call, Throwable t) {
                            cMsgHandler.s_ShowError(MainActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    private void s_GetWaiterOrderInfo(String strOrder_PKey){
        try{
            // Same routing for opening a waiter order.
            if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                s_GetWaiterOrderInfo_Api(strOrder_PKey);
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                s_GetWaiterOrderInfo_Api(strOrder_PKey);
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())){
                s_GetWaiterOrderInfo_Local(strOrder_PKey);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_GetWaiterOrderInfo_Local(String strOrder_PKey){
        try{
            CreateDBActivities();
            if(clsDBActivities!=null){
                s_StartLoader();
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeDBActivities();
            s_StopLoader();
        }
    }

    private void s_GetWaiterOrderInfo_Api(String strOrder_PKey){
        try{
            if(m_oMHInfo!=null){
                String strReq = "";
                // The trailing Y is passed through unchanged, as in s_GetOrderByPKey_Api.
                strReq = cApiHelper.GetWaiterOrderInfo(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oPOSMyKeys.Store_PKey, strOrder_PKey, m_oPOSMyKeys.TID_PKey, "Y");
                CreateAPIClass();

                if(!strReq.equals("")) {
                    s_StartLoader();
                    clsApiClientInterface.GetWaiterOrderInfo(strReq).enqueue(new Callback<mcMobGetOrdersInfo>() {
                        @Override
                        public void onResponse(Call<mcMobGetOrdersInfo> call, Response<mcMobGetOrdersInfo> response) {
                            try{
                                if (response.body() != null) {
                                    // Needs data and SUCCESS. The order is then recalled into a
                                    // new cart, and the loader is stopped in finally whatever the
                                    // outcome.
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS") ) {
                                        s_RecallSelectedOrder(new Gson().fromJson(new Gson().toJson(response.body().data), mcCartOrders.class));
                                    }else{
                                        cMsgHandler.s_ShowError(MainActivity.this, response.body().response.message, eEnums.eErrorType.Warning);
                                    }
                                }else{
                                    cMsgHandler.s_ShowError(MainActivity.this, "Failed to open order.", eEnums.eErrorType.Warning);
                                }
                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(MainActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
                            }finally {
                                s_StopLoader();
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetOrdersInfo> call, Throwable t) {
                            cMsgHandler.s_ShowError(MainActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    private void s_AddWaiterOrder(){
        try{
            // Same routing for creating a waiter order. This is the path for services that take no
            // table booking.
            if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                s_AddWaiterOrder_Api();
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                s_AddWaiterOrder_Api();
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())){
                s_AddWaiterOrder_Local();
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_AddWaiterOrder_Local(){
        try{
            CreateDBActivities();
            if(clsDBActivities!=null){
                s_StartLoader();
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeDBActivities();
            s_StopLoader();
        }
    }

    private void s_AddWaiterOrder_Api(){
        try{
            if(m_oMHInfo!=null){
                mcMobNewOrder oNewOrder = null;
                // With a table, its key, name and seat count go in. Without one, empty strings and
                // 0 do. m_oCurrentService must be set, which s_OnServiceSelection ensures before
                // calling here.
                if(m_oTables!=null){
                    oNewOrder = cApiHelper.AddWaiterOrder(m_oMHInfo.ApiKey, m_oMHInfo.APPType,
                            m_oMHInfo.Store_PKey,
                            "",
                            cGlobalData.g_oStationSetup.Location_PKey, cGlobalData.g_csYClose_PKey, m_oCurrentService.Service_Type,
                            m_oTables.Tables_PKey, m_oTables.Tables_Name, m_oTables.Tables_TotalSeat,
                            cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name);
                }else{
                    oNewOrder = cApiHelper.AddWaiterOrder(m_oMHInfo.ApiKey, m_oMHInfo.APPType,
                            m_oMHInfo.Store_PKey,
                            "",
                            cGlobalData.g_oStationSetup.Location_PKey, cGlobalData.g_csYClose_PKey, m_oCurrentService.Service_Type,
                            "", "", 0,
                            cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name);
                }

                CreateAPIClass();

                // This request is an object rather than a string, so it is checked for null
                // instead of emptiness.
                if(oNewOrder!=null) {
                    s_StartLoader();
                    clsApiClientInterface.AddWaiterOrder(oNewOrder).enqueue(new Callback<mcMobGetOrdersInfo>() {
                        @Override
                        public void onResponse(Call<mcMobGetOrdersInfo> call, Response<mcMobGetOrdersInfo> response) {
                            try{
                                if (response.body() != null) {
                                    if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS") ) {
                                        s_RecallSelectedOrder(new Gson().fromJson(new Gson().toJson(response.body().data), mcCartOrders.class));
                                    }else{
                                        cMsgHandler.s_ShowError(MainActivity.this, response.body().response.message, eEnums.eErrorType.Warning);
                                    }
                                }else{
                                    cMsgHandler.s_ShowError(MainActivity.this, "Failed to start new order.", eEnums.eErrorType.Warning);
                                }
                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(MainActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
                            }finally {
                                s_StopLoader();
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetOrdersInfo> call, Throwable t) {
                            cMsgHandler.s_ShowError(MainActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    private void s_GetTableActiveOrderInfo_Api(){
        try{
            if(m_oMHInfo!=null){
                String strReq = "";
                // The request is built only when a table is chosen. Otherwise it stays empty and
                // no call is made.
                if(m_oTables!=null){
                    strReq = cApiHelper.GetTableActiveOrderInfo(m_oMHInfo.ApiKey, m_oMHInfo.APPType,
                            m_oMHInfo.Store_PKey,
                            "",
                            cGlobalData.g_oStationSetup.Location_PKey, cGlobalData.g_csYClose_PKey, m_oCurrentService.Service_Type,
                            m_oTables.Tables_PKey, m_oTables.Tables_Name, m_oTables.Tables_TotalSeat,
                            cGlobalData.g_csEmployee_PKey, cGlobalData.g_csEmployee_Name);
                }

                CreateAPIClass();
                if(!strReq.isEmpty()) {
                    s_StartLoader();
                    clsApiClientInterface.GetTableActiveOrderInfo(strReq).enqueue(new Callback<mcMobGetOrdersInfo>() {
                        @Override
                        public void onResponse(Call<mcMobGetOrdersInfo> call, Response<mcMobGetOrdersInfo> response) {
                            try{
                                // A non-2xx status shows its code and message. A 2xx reply without
                                // a body warns, and one with data and SUCCESS recalls the returned
                                // order.
                                if(response.isSuccessful()){
                                    if (response.body() != null ) {
                                        if (response.body().data != null && response.body().response.status.equalsIgnoreCase("SUCCESS") ) {
                                            s_RecallSelectedOrder(new Gson().fromJson(new Gson().toJson(response.body().data), mcCartOrders.class));
                                        }
                                        else{
                                            cMsgHandler.s_ShowError(MainActivity.this, response.body().response.message, eEnums.eErrorType.Warning);
                                        }
                                    }else{
                                        cMsgHandler.s_ShowError(MainActivity.this, "Failed to start new order.", eEnums.eErrorType.Warning);
                                    }
                                }else{
                                    cMsgHandler.s_ShowError(MainActivity.this, "Response Code : " + response.code() + (!response.message().isEmpty() ? ", Message : " + response.message() : ""), eEnums.eErrorType.Warning);
                                }
                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(MainActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
                            }finally {
                                s_StopLoader();
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetOrdersInfo> call, Throwable t) {

                            cMsgHandler.s_ShowError(MainActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    private void s_SearchKOT(){
        try{
            // Same routing for the KOT search.
            if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                s_SearchKOT_Api();
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                s_SearchKOT_Api();
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())){
                s_SearchKOT_Local();
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_SearchKOT_Local(){
        try{
            CreateDBActivities();
            if(clsDBActivities!=null){
                s_StartLoader();
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeDBActivities();
            s_StopLoader();
        }
    }

    private void s_SearchKOT_Api(){
        try{
            if(m_oMHInfo!=null){
                String strReq = "";
                // The request carries only the API key, app type and store key.
                strReq = cApiHelper.SearchKOT(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey);
                CreateAPIClass();

                if(!strReq.equals("")) {
                    s_StartLoader();
                    clsApiClientInterface.SearchKOT(strReq).enqueue(new Callback<mcMobSearchKot>() {
                        @Override
                        public void onResponse(Call<mcMobSearchKot> call, Response<mcMobSearchKot> response) {
                            try{
                                // On a refusal the loader stops and the body's message is shown,
                                // or the HTTP message when the body is null.
                                if (response.body() != null && response.body().response.status.equalsIgnoreCase("SUCCESS") ) {

                                } else {
                                    s_StopLoader();
                                    cMsgHandler.s_ShowError(MainActivity.this, response.body() != null ? response.body().response.message : response.message(), eEnums.eErrorType.Warning);
                                }
                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(MainActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobSearchKot> call, Throwable t) {

                            cMsgHandler.s_ShowError(MainActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    private void s_GetKOTInfo(String strKOT_PKey){
        try{
            // Same routing for reading one KOT.
            if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                s_GetKOTInfo_Api(strKOT_PKey);
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                s_GetKOTInfo_Api(strKOT_PKey);
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())){
                s_GetKOTInfo_Local(strKOT_PKey);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_GetKOTInfo_Local(String strKOT_PKey){
        try{
            CreateDBActivities();
            if(clsDBActivities!=null){
                s_StartLoader();
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeDBActivities();
            s_StopLoader();
        }
    }

    private void s_GetKOTInfo_Api(String strKOT_PKey){
        try{
            if(m_oMHInfo!=null){
                String strReq = "";
                // Sends the KOT key as given.
                strReq = cApiHelper.GetKOTInfo(m_oMHInfo.ApiKey, m_oMHInfo.APPType, strKOT_PKey);
                CreateAPIClass();

                if(!strReq.equals("")) {
                    s_StartLoader();
                    clsApiClientInterface.GetKOTInfo(strReq).enqueue(new Callback<mcMobGetKotInfo>() {
                        @Override
                        public void onResponse(Call<mcMobGetKotInfo> call, Response<mcMobGetKotInfo> response) {
                            try{
                                if (response.body() != null && response.body().response.status.equalsIgnoreCase("SUCCESS") ) {

                                } else {
                                    s_StopLoader();
                                    cMsgHandler.s_ShowError(MainActivity.this, response.body() != null ? response.body().response.message : response.message(), eEnums.eErrorType.Warning);
                                }
                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(MainActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetKotInfo> call, Throwable t) {

                            cMsgHandler.s_ShowError(MainActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    private void s_UpdateKOTStatus(String strKP_Use_PKey, mcKOT oKOT){
        try{
            // Same routing for updating a KOT status.
            if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                s_UpdateKOTStatus_Api(strKP_Use_PKey, oKOT);
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                s_UpdateKOTStatus_Api(strKP_Use_PKey, oKOT);
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())){
                s_UpdateKOTStatus_Local(strKP_Use_PKey, oKOT);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_UpdateKOTStatus_Local(String strKP_Use_PKey, mcKOT oKOT){
        try{
            CreateDBActivities();
            if(clsDBActivities!=null){
                s_StartLoader();
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeDBActivities();
            s_StopLoader();
        }
    }

    private void s_UpdateKOTStatus_Api(String strKP_Use_PKey, mcKOT oKOT){
        try{
            if(m_oMHInfo!=null){
                String strReq = "";
                // Sends the given key and KOT record.
                strReq = cApiHelper.UpdateKOTStatus(m_oMHInfo.ApiKey, m_oMHInfo.APPType, strKP_Use_PKey, oKOT);
                CreateAPIClass();

                if(!strReq.equals("")) {
                    s_StartLoader();
                    clsApiClientInterface.UpdateKOTStatus(strReq).enqueue(new Callback<mcMobSaveKOT>() {
                        @Override
                        public void onResponse(Call<mcMobSaveKOT> call, Response<mcMobSaveKOT> response) {
                            try{
                                if (response.body() != null && response.body().response.status.equalsIgnoreCase("SUCCESS") ) {

                                } else {
                                    s_StopLoader();
                                    cMsgHandler.s_ShowError(MainActivity.this, response.body() != null ? response.body().response.message : response.message(), eEnums.eErrorType.Warning);
                                }
                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(MainActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobSaveKOT> call, Throwable t) {

                            cMsgHandler.s_ShowError(MainActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    private void s_UpdateOrderItemKitchenStatus(String strStatus, mcOrderItems oItems){
        try{
            // Same routing for the line kitchen status update.
            if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                s_UpdateOrderItemKitchenStatus_Api(strStatus, oItems);
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                s_UpdateOrderItemKitchenStatus_Api(strStatus, oItems);
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())){
                s_UpdateOrderItemKitchenStatus_Local(strStatus, oItems);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_UpdateOrderItemKitchenStatus_Local(String strStatus, mcOrderItems oItems){
        try{
            CreateDBActivities();
            if(clsDBActivities!=null){
                s_StartLoader();
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeDBActivities();
            s_StopLoader();
        }
    }

    private void s_UpdateOrderItemKitchenStatus_Api(String strStatus, mcOrderItems oItems){
        try{
            if(m_oMHInfo!=null){
                String strReq = "";
                // Sends the status text and the lines as given.
                strReq = cApiHelper.UpdateOrderItemKitchenStatus(m_oMHInfo.ApiKey, m_oMHInfo.APPType, strStatus, oItems);
                CreateAPIClass();

                if(!strReq.equals("")) {
                    s_StartLoader();
                    clsApiClientInterface.UpdateOrderItemKitchenStatus(strReq).enqueue(new Callback<mcMobUpdOIKitchenStatus>() {
                        @Override
                        public void onResponse(Call<mcMobUpdOIKitchenStatus> call, Response<mcMobUpdOIKitchenStatus> response) {
                            try{
                                if (response.body() != null && response.body().response.status.equalsIgnoreCase("SUCCESS") ) {

                                } else {
                                    s_StopLoader();
                                    cMsgHandler.s_ShowError(MainActivity.this, response.body() != null ? response.body().response.message : response.message(), eEnums.eErrorType.Warning);
                                }
                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(MainActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobUpdOIKitchenStatus> call, Throwable t) {

                            cMsgHandler.s_ShowError(MainActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    private void s_UpdTableOrderStatus(String strOrder_PKey, String strTables_PKey, String strStatus, String strStatus_Code){
        try{
            // Same routing for the table order status update.
            if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                s_UpdTableOrderStatus_Api(strOrder_PKey, strTables_PKey, strStatus, strStatus_Code);
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                s_UpdTableOrderStatus_Api(strOrder_PKey, strTables_PKey, strStatus, strStatus_Code);
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())){
                s_UpdTableOrderStatus_Local(strOrder_PKey, strTables_PKey, strStatus, strStatus_Code);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_UpdTableOrderStatus_Local(String strOrder_PKey, String strTables_PKey, String strStatus, String strStatus_Code){
        try{
            CreateDBActivities();
            if(clsDBActivities!=null){
                s_StartLoader();
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeDBActivities();
            s_StopLoader();
        }
    }

    private void s_UpdTableOrderStatus_Api(String strOrder_PKey, String strTables_PKey, String strStatus, String strStatus_Code){
        try{
            if(m_oMHInfo!=null){
                String strReq = "";
                // Sends the order key, table key, status and status code as given.
                strReq = cApiHelper.UpdTableOrderStatus(m_oMHInfo.ApiKey, m_oMHInfo.APPType, strOrder_PKey, strTables_PKey, strStatus, strStatus_Code);
                CreateAPIClass();

                if(!strReq.equals("")) {
                    s_StartLoader();
                    clsApiClientInterface.UpdTableOrderStatus(strReq).enqueue(new Callback<mcMobUpdTableOrderStatus>() {
                        @Override
                        public void onResponse(Call<mcMobUpdTableOrderStatus> call, Response<mcMobUpdTableOrderStatus> response) {
                            try{
                                if (response.body() != null && response.body().response.status.equalsIgnoreCase("SUCCESS") ) {

                                } else {
                                    cMsgHandler.s_ShowError(MainActivity.this, response.body() != null ? response.body().response.message : response.message(), eEnums.eErrorType.Warning);
                                }
                                // Unlike the sibling calls, this one stops the loader after either
                                // a SUCCESS or a refusal.
                                s_StopLoader();
                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(MainActivity.this, ex.getMessage(), eEnums.eErrorType.Error);
                                s_StopLoader();
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobUpdTableOrderStatus> call, Throwable t) {

                            cMsgHandler.s_ShowError(MainActivity.this, t.getMessage(), eEnums.eErrorType.Error);
                            s_StopLoader();
                        }
                    });
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(this, ex.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    @Override
    protected void onDestroy() {
        // The shared context is cleared only if it still points to this activity, so a newer
        // activity that has already set itself is left in place.
        if (cGlobalData.g_oContext == this) {
            cGlobalData.g_oContext = null;
        }
        super.onDestroy();
    }
}
