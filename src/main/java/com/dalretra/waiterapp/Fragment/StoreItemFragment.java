/*
 * Shows the store items for sale for one cart order as a three-column grid, and lets the waiter
 * browse by category or category type or search by name or code from the toolbar. The public
 * s_PopulateData overloads reset the paging values, set the toolbar title and subtitle from the
 * order and choose the filter. s_GetStoreItem then reads the items from the local database or, in
 * Cloud or Network mode, from the MobileService API, renewing an expired API key first and then
 * retrying. Successful loads end in s_BindMyDG, which adds the order's quantities to matching
 * items and installs a new adapter whose clicks go back to the host activity. Search mode, service
 * type and MH info are shared with the rest of the app through cGlobalData, and the API client and
 * database helper are created on demand and dropped after each use.
 */
package com.dalretra.waiterapp.Fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalretra.storedll.API.cApiClientBase;
import com.dalretra.storedll.Interface.OnItemClickListener;
import com.dalretra.storedll.Interface.cApiClientInterface;
import com.dalretra.storedll.Interface.iSpinnerListener;
import com.dalretra.storedll.cApiHelper;
import com.dalretra.storedll.cDBActivities;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Cart.mcCartOrderItems;
import com.dalretra.storeentity.Model.Cart.mcCartOrders;
import com.dalretra.storeentity.Model.Data.mcService;
import com.dalretra.storeentity.Model.Data.mcStoreItem;
import com.dalretra.storeentity.Model.Search.mcMobGetApiKeyResp;
import com.dalretra.storeentity.Model.Search.mcMobGetStoreItemInfoViaCodeForSale;
import com.dalretra.storeentity.Model.Search.mcMobSearchStoreItemForSale;
import com.dalretra.storeentity.Model.Search.mcStoreCategoryForSale;
import com.dalretra.storeentity.Model.Search.mcStoreCategoryTypeForSale;
import com.dalretra.storeentity.Model.Search.mcStoreItemForSale;
import com.dalretra.storeentity.Model.mcMHInfo;
import com.dalretra.waiterapp.Adapter.cStoreItemAdapter;
import com.dalretra.waiterapp.BadgeDrawable;
import com.dalretra.waiterapp.MainActivity;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cHelper;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host activity must implement both iSpinnerListener and OnStoreItemListener, because onAttach
 * throws a RuntimeException when either is missing.
 */
public class StoreItemFragment extends Fragment {
    private cDBActivities clsDBActivities;
    private cApiClientInterface clsApiClientInterface;
    /**
     * Any value above 1 makes onCreateView use a GridLayoutManager with that many columns, and 1
     * or less switches to a single-column LinearLayoutManager.
     */
    private int mColumnCount = 3;
    private OnStoreItemListener mListener;
    private iSpinnerListener mSpinnerListener;
    /**
     * Of the paging values reset by s_PopulateData and s_ClearItem, only m_csPgMode, m_inRowCount,
     * m_inMaxRows and m_inCurrPg are passed to the search request.
     */
    private long m_inCurrRow; //Start Row
    private long m_inRowCount; //Max Row
    private long m_inCurrPg;
    private long m_inTotPg;
    private long m_inPgCnt; //Page Count
    private long m_inMaxRows; //Max Row of DB
    /**
     * Starts as "" because s_GetStoreItem_Local calls isEmpty on it, and the category overload of
     * s_PopulateData leaves it at whatever an earlier call stored.
     */
    private String m_csStoreCategoryType_PKey = "";
    private String m_csStoreCategory_PKey;
    private String m_csTemp_StoreCategory_PKey;
    private cStoreItemAdapter m_clsAdt;
    private String m_csSearchCode;
    private String m_csPgMode;
    private MenuItem myActionMenuItem;
    private MenuItem myCart;
    private MenuItem miMode;
    private SearchView searchView;
    private mcCartOrders m_oCartOrders;
    private mcMHInfo m_oMHInfo;
    private RecyclerView MyDL_StoreItem;
    /**
     * Holds "StoreItem" while browsing and "SearchStoreItem" after a submitted search, and the
     * search collapse listener reloads the list only in the "StoreItem" state.
     */
    private String m_csActiveLayout;
    private Switch tglSearchMode;
    /**
     * The happy-hour filter values are sent with every API search and are reset to false and ""
     * each time the view is created.
     */
    private boolean m_blShowHHItemsOnly;
    private String m_csHH_Discount_PKey;
    private Switch tglService_Type;
    /**
     * Holds the items currently shown, and s_BindMyDG treats null as "clear the grid".
     */
    private List<mcStoreItemForSale> m_oStoreItemList;


    public StoreItemFragment() {
        /* Mandatory empty constructor */
    }

    /**
     * Builds the Retrofit interface from PrimaryAPIURL plus "MobileService.svc", but only when
     * none exists and m_oMHInfo is set. Otherwise the client stays null, and the caller's first
     * call on it throws into that caller's catch.
     */
    private void CreateAPIClass(){
        try {
            if(clsApiClientInterface ==null){
                if(m_oMHInfo!=null){
                    clsApiClientInterface =cApiClientBase.getClient(m_oMHInfo.PrimaryAPIURL + "MobileService.svc").create(cApiClientInterface.class);
                }
            }
        }catch(Exception err){cMsgHandler.s_ShowError(getContext(), err.getMessage(), eEnums.eErrorType.Error);}
    }
    /**
     * Runs in the finally of each API method, so every request builds a fresh client. Calls
     * already enqueued hold their own Call object, so their callbacks still run.
     */
    private void FinalizeAPIClass(){
        try {
           clsApiClientInterface=null;
        }catch(Exception err){cMsgHandler.s_ShowError(getContext(), err.getMessage(), eEnums.eErrorType.Error);}
    }

    /**
     * Creates the database helper lazily with the fragment's context. It is dropped again in
     * s_BindMyDG and in the local loader's finally.
     */
    private void CreateDBActivities() {
        try{
            if (clsDBActivities==null){
                clsDBActivities = new cDBActivities(getContext());
            }
        }
        catch(Exception err){cMsgHandler.s_ShowError(getContext(), err.getMessage(), eEnums.eErrorType.Error);}
    }
    private void FinalizeDBActivities(){
        try {
            clsDBActivities =null;
        }catch(Exception err){cMsgHandler.s_ShowError(getContext(), err.getMessage(), eEnums.eErrorType.Error);}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's onCreateOptionsMenu would never be called and the search,
        // cart and mode items would not appear.
        setHasOptionsMenu(true);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_order, menu);
        myCart = menu.findItem(R.id.miCart);
        myActionMenuItem = menu.findItem(R.id.miSearchItem);
        miMode = menu.findItem(R.id.miSearchMode);
        // The search and mode views come from the action views of the inflated menu items, so this
        // code depends on menu_order defining those action layouts.
        searchView = (SearchView) myActionMenuItem.getActionView();
        // The hint and the switch follow the global search mode, so they match the last choice made
        // on the mode switch, even one made in an earlier instance of this fragment.
        searchView.setQueryHint("Code".equals(cGlobalData.g_csStoreItem_SearchMode) ? "Search Code": "Search Items");
        tglSearchMode=miMode.getActionView().findViewById(R.id.tglSearchMode);
        tglSearchMode.setChecked("Code".equals(cGlobalData.g_csStoreItem_SearchMode));
        // The inner text field is reached through its framework id so the hint and text colours
        // can be set against the dark toolbar.
        SearchView.SearchAutoComplete theTextArea = (SearchView.SearchAutoComplete)searchView.findViewById(R.id.search_src_text);
        theTextArea.setHintTextColor(getResources().getColor(R.color.colorLightGray));
        theTextArea.setTextColor(getResources().getColor(R.color.fontWhite));

        ImageView closeButtonImage = searchView.findViewById(R.id.search_mag_icon);
        closeButtonImage.setImageResource(R.drawable.ico_search);

        // Returning false from both callbacks leaves the SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if(!searchView.isIconified()){
                    searchView.setIconified(true);
                }
                // The layout state must change before collapseActionView below, because collapsing
                // fires onMenuItemActionCollapse, and with "StoreItem" still set that listener
                // would reload the category list over the search.
                m_csActiveLayout="SearchStoreItem";
                myCart.setVisible(true);
                miMode.setVisible(false);

                myActionMenuItem.collapseActionView();
                m_csSearchCode=s;
                // Clearing both category keys makes the local loader use SearchStoreItemList with
                // the search text instead of the category query.
                m_csStoreCategoryType_PKey="";
                m_csStoreCategory_PKey="";
                // The global mode chosen on the switch decides the lookup: "Code" asks the API for
                // one exact code, and anything else runs the normal item search with
                // m_csSearchCode.
                if(cGlobalData.g_csStoreItem_SearchMode.equals("Code")){
                    s_GetStoreItemViaCode_Api();
                }
                else{
                    s_GetStoreItem();
                }
                return false;
            }
            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });

        myActionMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                // While the search field is open, the cart icon is hidden and the name/code switch
                // is shown in its place.
                myCart.setVisible(false);
                miMode.setVisible(true);
                return true;
            }
            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                // Only a collapse while browsing restores the cart icon, tells the host that
                // search closed and reloads the current category. After a submitted search the
                // state is "SearchStoreItem", so collapsing keeps the results. mListener is null
                // after onDetach.
                if (m_csActiveLayout.equalsIgnoreCase("StoreItem")){
                    mListener.onCloseSearchView();
                    myCart.setVisible(true);
                    miMode.setVisible(false);
                    s_GetStoreItem();
                }
                return true;
            }
        });

        // The choice is written to cGlobalData, so it lasts beyond this fragment and is read again
        // when the menu is next built and when a query is submitted.
        tglSearchMode.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if(isChecked==true){
                searchView.setQueryHint("Search Code");
                cGlobalData.g_csStoreItem_SearchMode = "Code";
            }
            else{
                searchView.setQueryHint("Search Items");
                cGlobalData.g_csStoreItem_SearchMode = "Name";
            }
        });
        super.onCreateOptionsMenu(menu,inflater);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Toolbar theToolBar = getActivity().findViewById(R.id.toolbar);
        // The toolbar belongs to the activity, so the back-arrow icon stays set after this
        // fragment is replaced.
        theToolBar.setNavigationIcon(R.drawable.ico_left);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_storeitem, container, false);
        Context context = rootView.getContext();
        MyDL_StoreItem = rootView.findViewById(R.id.rvStoreItem);

        if (mColumnCount <= 1) {
            MyDL_StoreItem.setLayoutManager(new LinearLayoutManager(context));
        } else {
            MyDL_StoreItem.setLayoutManager(new GridLayoutManager(context, mColumnCount));
        }

        tglService_Type=rootView.findViewById(R.id.tglService_Type);
        // Unchecked means the Service1 type and checked means any other type. The state is set
        // before the listener below is attached, so this initial setChecked does not fire it or
        // change the label.
        if (cGlobalData.g_csService_Type.equals(eEnums.eService_Type.Service1.toString())){
            tglService_Type.setChecked(false);
        } else {
            tglService_Type.setChecked(true);
        }

        // Each toggle stores into g_csOI_Service_Type the type of the first entry in
        // g_oStoreServiceLst that matches the chosen enum value, ignoring case. If no entry
        // matches, the global keeps its previous value.
        tglService_Type.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if(isChecked==true){
                tglService_Type.setText("Dine In");
                eEnums.eService_Type selectedType = eEnums.eService_Type.Service3;
                for(mcService service:cGlobalData.g_oStoreServiceLst){
                    if(service.Service_Type.equalsIgnoreCase(selectedType.toString())){
                        cGlobalData.g_csOI_Service_Type= service.Service_Type;
                        break;
                    }
                }

            } else{
                tglService_Type.setText("Takeaway");
                eEnums.eService_Type selectedType = eEnums.eService_Type.Service1;
                for(mcService service:cGlobalData.g_oStoreServiceLst){
                    if(service.Service_Type.equalsIgnoreCase(selectedType.toString())){
                        cGlobalData.g_csOI_Service_Type= service.Service_Type;
                        break;
                    }
                }


            }
        });

        // Each new view starts in browsing state with no happy-hour filter, before any
        // s_PopulateData call.
        m_csActiveLayout="StoreItem";
        m_csHH_Discount_PKey = "";
        m_blShowHHItemsOnly = false;
        return  rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both callback interfaces are taken from the attaching context, which is the activity.
        if (context instanceof iSpinnerListener){
            mSpinnerListener = (iSpinnerListener)context;
        }
        else
        {
            throw new RuntimeException(context.toString()+ " must implement iSpinnerListener");
        }

        if (context instanceof OnStoreItemListener) {
            mListener = (OnStoreItemListener) context;
        } else {
            throw new RuntimeException(context.toString()+ " must implement OnStoreItemListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the item listener is cleared, and mSpinnerListener keeps its activity reference
        // after detach.
        mListener = null;
    }

    public void s_UpdItemCountInCart(int m_intItems) {

    }

    //Load Data
    public void s_PopulateData(mcCartOrders p_clsCartOrder,mcStoreCategoryForSale p_clsStoreCategory, Boolean p_blIsNew){
        try{
            // Nothing happens unless the order and category are non-null and p_blIsNew is true. A
            // null Boolean would throw on unboxing, which the catch then reports.
            if(p_clsCartOrder!=null && p_clsStoreCategory!=null && p_blIsNew){
                m_inCurrRow=0;
                // Requests ask for up to 500 rows from page 0 in paging mode "A".
                m_inRowCount=500;
                m_inCurrPg=0;
                m_inMaxRows=0;
                m_inTotPg=0;
                m_inPgCnt=1;
                m_csPgMode="A";
                m_csActiveLayout="StoreItem";
                m_csSearchCode="";
                m_oCartOrders = p_clsCartOrder;
                // The MH info is re-read from the global each time, so the API URL, key and expiry
                // follow any key renewed elsewhere.
                m_oMHInfo= cGlobalData.g_oMHInfo;
                ((MainActivity) getActivity()).getSupportActionBar().setTitle(p_clsCartOrder.Orders_Disp_PKey.isEmpty() ? p_clsCartOrder.Orders_PKey : p_clsCartOrder.Orders_Disp_PKey);
                // The subtitle uses the custom service name when it is non-empty and otherwise
                // Service_Type, and adds the table only when both table key and name are set. For
                // example, custom "" with type "Service3" and table "T4" gives "Service3   Table :
                // T4".
                if (!m_oCartOrders.Table_PKey.isEmpty() && !m_oCartOrders.Tables_Name.isEmpty()) {
                    ((MainActivity) getActivity()).getSupportActionBar().setSubtitle( (m_oCartOrders.getService_Custom_Name().isEmpty() ? m_oCartOrders.Service_Type : m_oCartOrders.getService_Custom_Name()) + "   Table : " + m_oCartOrders.Tables_Name);
                } else {
                    ((MainActivity) getActivity()).getSupportActionBar().setSubtitle( m_oCartOrders.getService_Custom_Name().isEmpty() ? m_oCartOrders.Service_Type : m_oCartOrders.getService_Custom_Name());
                }
                // Only the category key is set here, so a category type key stored by an earlier
                // type-based call is still sent alongside it.
                if(p_clsStoreCategory !=null) {
                    m_csStoreCategory_PKey = p_clsStoreCategory.StoreCategory_PKey;
                    s_GetStoreItem();
                }
            }
        }
        catch(Exception err){cMsgHandler.s_ShowError(getActivity(), err.getMessage(), eEnums.eErrorType.Error);}
    }

    public void s_PopulateData(mcCartOrders p_clsCartOrder,mcStoreCategoryTypeForSale p_clsStoreCategoryType, Boolean p_blIsNew){
        try{
            if(p_clsCartOrder!=null && p_clsStoreCategoryType !=null && p_blIsNew){
                m_inCurrRow=0;
                m_inRowCount=500;
                m_inCurrPg=0;
                m_inMaxRows=0;
                m_inTotPg=0;
                m_inPgCnt=1;
                m_csPgMode="A";
                m_csActiveLayout="StoreItem";
                m_csSearchCode="";
                m_oCartOrders = p_clsCartOrder;
                m_oMHInfo= cGlobalData.g_oMHInfo;
                ((MainActivity) getActivity()).getSupportActionBar().setTitle(p_clsCartOrder.Orders_Disp_PKey.isEmpty() ? p_clsCartOrder.Orders_PKey : p_clsCartOrder.Orders_Disp_PKey);
                if (!m_oCartOrders.Table_PKey.isEmpty() && !m_oCartOrders.Tables_Name.isEmpty()) {
                    ((MainActivity) getActivity()).getSupportActionBar().setSubtitle( (m_oCartOrders.getService_Custom_Name().isEmpty() ? m_oCartOrders.Service_Type : m_oCartOrders.getService_Custom_Name()) + "   Table : " + m_oCartOrders.Tables_Name);
                } else {
                    ((MainActivity) getActivity()).getSupportActionBar().setSubtitle( m_oCartOrders.getService_Custom_Name().isEmpty() ? m_oCartOrders.Service_Type : m_oCartOrders.getService_Custom_Name());
                }
                if(p_clsStoreCategoryType !=null) {
                    // The category type key is set here and m_csStoreCategory_PKey is
                    // cleared.
                    m_csStoreCategoryType_PKey = p_clsStoreCategoryType.StoreCategoryType_PKey;
                    m_csStoreCategory_PKey = "";
                    s_GetStoreItem();
                }
            }
        }
        catch(Exception err){cMsgHandler.s_ShowError(getActivity(), err.getMessage(), eEnums.eErrorType.Error);}
    }

    /**
     * This overload needs only the order, shows the raw Orders_PKey as the title with no subtitle,
     * and clears both category keys so the load searches by p_csSearchCode.
     */
    public void s_PopulateData(mcCartOrders p_clsCartOrder,String p_csSearchCode, Boolean p_blIsNew){
        try{
            if(p_clsCartOrder!=null  && p_blIsNew){
                m_inCurrRow=0;
                m_inRowCount=500;
                m_inCurrPg=0;
                m_inMaxRows=0;
                m_inTotPg=0;
                m_inPgCnt=1;
                m_csPgMode="A";
                m_csActiveLayout="StoreItem";
                m_csSearchCode="";
                m_oCartOrders = p_clsCartOrder;
                m_oMHInfo= cGlobalData.g_oMHInfo;
                ((MainActivity) getActivity()).getSupportActionBar().setTitle(p_clsCartOrder.Orders_PKey);
                ((MainActivity) getActivity()).getSupportActionBar().setSubtitle("");
                m_csSearchCode=p_csSearchCode;
                m_csStoreCategoryType_PKey="";
                m_csStoreCategory_PKey="";
                s_GetStoreItem();
            }
        }
        catch(Exception err){cMsgHandler.s_ShowError(getActivity(), err.getMessage(), eEnums.eErrorType.Error);}
    }

    /**
     * This resets paging with 100 rows rather than the 500 used by s_PopulateData, and nulls the
     * list so s_BindMyDG removes the adapter. The cart order is kept.
     */
    public void s_ClearItem() {
        try{
            m_inCurrRow=0;
            m_inRowCount=100;
            m_inCurrPg=0;
            m_inMaxRows=0;
            m_inTotPg=0;
            m_inPgCnt=1;
            m_csPgMode="A";
            m_oStoreItemList=null;
            s_BindMyDG();
        }
        catch(Exception err){cMsgHandler.s_ShowError(getActivity(), err.getMessage(), eEnums.eErrorType.Error);}
    }

    /**
     * Counts order lines whose Type is "ITEM" ignoring case, not quantities. Two item lines of
     * quantity 3 and 1 plus one line of another type give 2.
     */
    private void s_UpdCartItemCount (){
        try{
            if(m_oCartOrders!=null) {
                int m_inCartCount=0;
                for(mcCartOrderItems items : m_oCartOrders.OrderItems){
                    if(items.Type.equalsIgnoreCase("ITEM")){
                        m_inCartCount = m_inCartCount + 1;
                    }
                }
                s_UpdItemCountInCart(m_inCartCount);
            }
        }
        catch(Exception err){cMsgHandler.s_ShowError(getActivity(), err.getMessage(), eEnums.eErrorType.Error);}
    }

    /**
     * Cart quantities are added onto ItemCount_Cart rather than assigned, so each call expects a
     * freshly loaded list, and binding the same list twice would double the counts.
     */
    private void s_BindMyDG(){
        try{
            if(m_oStoreItemList !=null){
                //Update Cart Item Count
                s_UpdCartItemCount();
                if(m_oCartOrders!=null){
                    for (mcCartOrderItems items : m_oCartOrders.OrderItems){
                        for(mcStoreItemForSale storeItem: m_oStoreItemList){
                            if (storeItem.StoreItem_PKey.equals(items.StoreItem_PKey)) {
                                // The quantity is cast to int, which drops any fraction. Lines for
                                // item X of 2 and 1.5 raise its count by 3.
                                storeItem.ItemCount_Cart = storeItem.ItemCount_Cart + (int) items.Quantity;
                            }
                        }
                    }
                }
                // A new adapter is built on every bind instead of updating the old one, and each
                // item tap is forwarded to the host through mListener.
                MyDL_StoreItem.setAdapter(null);
                MyDL_StoreItem.setAdapter(new cStoreItemAdapter(getActivity(), m_oStoreItemList, eEnums.eItemViewType.GridWtImg,
                    new OnItemClickListener<mcStoreItemForSale>() {
                        @Override
                        public void onItemClick(mcStoreItemForSale m_oStoreItem) {
                            mListener.onStoreItemClick(m_oStoreItem);
                        }
                    }));
            } else {
                MyDL_StoreItem.setAdapter(null);
            }
        }
        catch(Exception err){cMsgHandler.s_ShowError(getActivity(), err.getMessage(), eEnums.eErrorType.Error);}
        finally {
            // The database helper is dropped after every bind, so the next local load creates a
            // new one.
            FinalizeDBActivities();
        }
    }

    /**
     * Asks the current adapter to raise the quantity shown for the item, and does nothing when no
     * adapter is set, for example after s_ClearItem or an empty result.
     */
    public void s_UpdStoreItemCount(mcStoreItemForSale p_oStoreItem){
        try{
            cStoreItemAdapter rvMyItem = (cStoreItemAdapter)MyDL_StoreItem.getAdapter();
            if (rvMyItem != null) {
                rvMyItem.IncreaseQty(p_oStoreItem);
            }
        }
        catch(Exception err){
            cMsgHandler.s_ShowError(getActivity(), err.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void createCartBadge(int itemCnt) {
        // On API level 15 and below the cart icon is left without a badge.
        if (Build.VERSION.SDK_INT <= 15) {
            return;
        }
        MenuItem itemCart = myCart;
        LayerDrawable icon = (LayerDrawable) itemCart.getIcon();
        Drawable drawableItem = icon.findDrawableByLayerId(R.id.ic_group_count);
        BadgeDrawable badge = null;
        // The existing badge layer is reused only when it already is a BadgeDrawable and the count
        // is below 10, and otherwise a new BadgeDrawable replaces it.
        if (drawableItem != null && drawableItem instanceof BadgeDrawable && itemCnt<10) {
            badge = (BadgeDrawable) drawableItem;
        }
        else{
            badge = new BadgeDrawable(getContext());
        }
        badge.setCount(itemCnt);
        // mutate gives this icon its own drawable state, so changing the badge layer does not
        // alter other users of the same resource.
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_group_count, badge);
        itemCart.setIcon(icon);
    }

    private void setupBadge(int p_inCartCnt) {
        TextView cartBadgeTextView ;
        // The badge TextView lives inside the cart item's FrameLayout action view, which the menu
        // resource must provide.
        cartBadgeTextView = (TextView) ((FrameLayout) myCart.getActionView()).findViewById(R.id.cart_badge);
        if (cartBadgeTextView != null) {
            if (p_inCartCnt == 0) {
                if (cartBadgeTextView.getVisibility() != View.GONE) {
                    cartBadgeTextView.setVisibility(View.GONE);
                }
            } else {
                // Counts above 99 are capped for display, so 150 shows as "99", and a count of 0
                // hides the badge.
                cartBadgeTextView.setText(String.valueOf(Math.min(p_inCartCnt, 99)));
                if (cartBadgeTextView.getVisibility() != View.VISIBLE) {
                    cartBadgeTextView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */

    public interface OnStoreItemListener {
        /**
         * Called from the adapter's click callback with the tapped item.
         */
        void onStoreItemClick(mcStoreItemForSale p_oStoreItem);
        void onAddStoreItemViaCode(mcStoreItem selectedStoreItem);
        /**
         * Called when the search field collapses while browsing, just before the category list is
         * reloaded.
         */
        void onCloseSearchView();
    }

    //Start Choosing Store Item
    private void s_GetStoreItem(){
        // Cloud and Network modes both go through the API after an expiry check on the stored key.
        // Local mode reads the database, and any other mode loads nothing. m_oMHInfo must already
        // be set by s_PopulateData.
        try{
            if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())){
                // When the key has expired, s_GenAPIKey renews it and calls this method again from
                // its callback, so the load retries with the new key.
                if(cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn.doubleValue())){
                    s_GenAPIKey();
                } else {
                    s_GetStoreItem_Api();
                }
            }
            else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                if(cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn.doubleValue())){
                    s_GenAPIKey();
                } else {
                    s_GetStoreItem_Api();
                }
            }
            else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())){
                s_GetStoreItem_Local();
            }
        }
        catch(Exception err){cMsgHandler.s_ShowError(getContext(), err.getMessage(), eEnums.eErrorType.Error);}
    }

    private void s_GetStoreItem_Local() {
        try{
            // The local load is synchronous, so the spinner is started here and stopped in
            // finally.
            mSpinnerListener.onStartListener();
            CreateDBActivities();
            if(clsDBActivities !=null){
                List skuNames =null;
                // With no category type and no category, the search text is used, and otherwise
                // the two keys select the category list.
                if(m_csStoreCategoryType_PKey.isEmpty() && m_csStoreCategory_PKey.isEmpty()){
                    skuNames =  clsDBActivities.SearchStoreItemList(m_csSearchCode);
                }
                else{
                    skuNames = clsDBActivities.GetStoreItemList(m_csStoreCategoryType_PKey, m_csStoreCategory_PKey);
                }
                if(skuNames !=null) {
                    // The untyped result is serialized to JSON and read back as an
                    // mcStoreItemForSale array to convert its element type. Arrays.asList then
                    // gives a fixed-size list. A null result leaves the grid unchanged.
                    m_oStoreItemList = Arrays.asList(new Gson().fromJson(new Gson().toJson(skuNames), mcStoreItemForSale[].class));
                    if(m_oStoreItemList !=null) {
                        s_BindMyDG();
                    }
                }
            }
        }
        catch(Exception err){cMsgHandler.s_ShowError(getContext(), err.getMessage(), eEnums.eErrorType.Error);}
        finally {
            FinalizeDBActivities();
            mSpinnerListener.onStoptListener();
        }
    }

    private void s_GetStoreItem_Api(){
        try{
            // The spinner is not stopped in finally because the request is asynchronous and
            // finally runs before the reply arrives. It is stopped in the response and failure
            // callbacks, in the no-internet and empty-payload branches and in the catch.
            mSpinnerListener.onStartListener();
            if (cHelper.s_CheckWifi_Internet_Status(getContext(), eEnums.eConnectionMode.Internet)){
                // The request carries the store, the current service type, the search text, the
                // category filters, the happy-hour filter and the paging values set by
                // s_PopulateData.
                String csData = cApiHelper.SearchStoreItemForSale(m_oMHInfo.ApiKey,m_oMHInfo.APPType,
                                                                    m_oMHInfo.Store_PKey,cGlobalData.g_oCurrentService.Service_Type,
                                                                    false,"",m_csSearchCode,
                                                                    m_csStoreCategoryType_PKey, m_csStoreCategory_PKey ,"",
                                                                    m_csHH_Discount_PKey,m_blShowHHItemsOnly,m_csPgMode,m_inRowCount,m_inMaxRows,m_inCurrPg);
                CreateAPIClass();
                // An empty payload sends no request and only stops the spinner.
                if (!csData.equals("")) {
                    clsApiClientInterface.SearchStoreItemForSale(csData).enqueue(new Callback<mcMobSearchStoreItemForSale>() {
                        @Override
                        public void onResponse(Call<mcMobSearchStoreItemForSale> call, Response<mcMobSearchStoreItemForSale> response) {
                            try {
                                // SUCCESS with data shows the items, SUCCESS without data clears
                                // the grid and reports "No Data Found.", and any other result
                                // shows the server message, or the HTTP message when there is no
                                // body.
                                if (response.body() != null && response.body().response.status.equals("SUCCESS")) {
                                    if (response.body().data != null) {
                                        m_oStoreItemList = response.body().data;
                                        s_BindMyDG();
                                    } else {
                                        m_oStoreItemList =null;
                                        s_BindMyDG();
                                        cMsgHandler.s_ShowError(getContext(), "No Data Found.", eEnums.eErrorType.Info);
                                    }
                                } else {
                                    cMsgHandler.s_ShowError(getContext(), response.body() != null ? response.body().response.message : response.message(), eEnums.eErrorType.Warning);
                                }
                            } catch (Exception err) {
                                cMsgHandler.s_ShowError(getContext(), err.getMessage(), eEnums.eErrorType.Error);
                            }
                            // Runs after every outcome of the response handling, including a
                            // caught exception.
                            mSpinnerListener.onStoptListener();
                        }
                        @Override
                        public void onFailure(Call<mcMobSearchStoreItemForSale> call, Throwable e) {
                            cMsgHandler.s_ShowError(getContext(), e.getMessage(), eEnums.eErrorType.Error);
                            mSpinnerListener.onStoptListener();
                        }
                    });
                } else {
                    mSpinnerListener.onStoptListener();
                }
            } else {
                cMsgHandler.s_ShowError(getContext(), getString(R.string.err_internet), eEnums.eErrorType.Info);
                mSpinnerListener.onStoptListener();
            }
        }
        catch(Exception err){
            cMsgHandler.s_ShowError(getContext(), err.getMessage(), eEnums.eErrorType.Error);
            mSpinnerListener.onStoptListener();
        }
        finally {
            // Nulling the field does not cancel the enqueued call, because the call already holds
            // everything its callback needs.
            FinalizeAPIClass();
        }
    }

    /**
     * Looks up one exact item code. Unlike the name search, it starts no spinner and changes the
     * grid only on a SUCCESS status.
     */
    private void s_GetStoreItemViaCode_Api(){
        try{
            if (cHelper.s_CheckWifi_Internet_Status(getContext(), eEnums.eConnectionMode.Internet)){
                String csData = cApiHelper.GetStoreItemInfoViaCodeForSale(m_oMHInfo.ApiKey,m_oMHInfo.APPType,
                                                                            m_oMHInfo.Store_PKey,"",cGlobalData.g_oCurrentService.Service_Type,m_csSearchCode,"",
                                                                            false,"",m_csHH_Discount_PKey);
                CreateAPIClass();
                if (!csData.equals("")) {
                    clsApiClientInterface.GetStoreItemInfoViaCodeForSale(csData).enqueue(new Callback<mcMobGetStoreItemInfoViaCodeForSale>() {
                        @Override
                        public void onResponse(Call<mcMobGetStoreItemInfoViaCodeForSale> call, Response<mcMobGetStoreItemInfoViaCodeForSale> response) {
                            try {
                                if (response.body() != null) {
                                    if(response.body().response.status.equals("SUCCESS")) {
                                        if (response.body().data != null) {
                                            // The returned data is round-tripped through Gson into
                                            // an mcStoreItemForSale array, so it must serialize as
                                            // a JSON array.
                                            m_oStoreItemList =Arrays.asList(new Gson().fromJson(new Gson().toJson(response.body().data), mcStoreItemForSale[].class));
                                            s_BindMyDG();
                                        } else {
                                            m_oStoreItemList = null;
                                            s_BindMyDG();
                                            cMsgHandler.s_ShowError(getContext(), "No Data Found.", eEnums.eErrorType.Info);
                                        }
                                    }
                                }
                            } catch (Exception error) {
                                cMsgHandler.s_ShowError(getContext(), error.getMessage(), eEnums.eErrorType.Error);
                            }
                            mSpinnerListener.onStoptListener();
                        }
                        @Override
                        public void onFailure(Call<mcMobGetStoreItemInfoViaCodeForSale> call, Throwable e) {
                            cMsgHandler.s_ShowError(getContext(), e.getMessage(), eEnums.eErrorType.Error);
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(getContext(), getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        }
        catch(Exception err){
            cMsgHandler.s_ShowError(getContext(), err.getMessage(), eEnums.eErrorType.Error);
        }
        finally {
            FinalizeAPIClass();
        }
    }

    private void s_GenAPIKey() {
        try {
            if (cHelper.s_CheckWifi_Internet_Status(getContext(), eEnums.eConnectionMode.Internet)) {
                // The login name, password and NIC address stored in the MH info are sent to
                // obtain a new key for this app type.
                String csData = cApiHelper.GenAPIKey(m_oMHInfo.Store_PKey, m_oMHInfo.Usr_LoginNm, m_oMHInfo.Usr_Password, m_oMHInfo.TID_NICAddress, "6.1.2", eEnums.eAppType.WAITERPOS.toString());
                CreateAPIClass();
                if (!csData.equals("")) {
                    clsApiClientInterface.GenAPIKey(csData).enqueue(new Callback<mcMobGetApiKeyResp>() {
                        @Override
                        public void onResponse(Call<mcMobGetApiKeyResp> call, Response<mcMobGetApiKeyResp> response) {
                            try {
                                if (response.body() != null) {
                                    //Check Valid User(Login Name Or PWD)
                                    if (!(response.body().apikey.isEmpty())) {
                                        m_oMHInfo.ApiKey = response.body().apikey;
                                        m_oMHInfo.ExpiryOn = response.body().expiryon;
                                        CreateDBActivities();
                                        if(clsDBActivities !=null) {
                                            // The new key and expiry are saved to the database and
                                            // published to cGlobalData before the retry, so later
                                            // loads and other screens see them.
                                            clsDBActivities.UpdateMHInfo(m_oMHInfo);
                                            cGlobalData.g_oMHInfo = m_oMHInfo;
                                            // Re-entering s_GetStoreItem repeats the expiry check,
                                            // which now passes, and continues with the normal API
                                            // load.
                                            s_GetStoreItem();
                                        }
                                    } else {
                                        cMsgHandler.s_ShowError(getContext(), "Your session time is expired..", eEnums.eErrorType.Warning);
                                    }
                                }
                            } catch (Exception err) {
                                cMsgHandler.s_ShowError(getContext(), err.getMessage(), eEnums.eErrorType.Error);
                            }
                        }
                        @Override
                        public void onFailure(Call<mcMobGetApiKeyResp> call, Throwable e) {
                            cMsgHandler.s_ShowError(getContext(), e.getMessage(), eEnums.eErrorType.Error);
                        }
                    });

                }
            } else {
                cMsgHandler.s_ShowError(getContext(), getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        } catch (Exception err) {
            cMsgHandler.s_ShowError(getContext(), err.getMessage(), eEnums.eErrorType.Error);
        }
        finally {
            // The client is nulled here as well, so the retried load builds its own client through
            // CreateAPIClass.
            FinalizeAPIClass();
        }
    }

}
