/*
 * Shows a bottom sheet for one store item and lists that item's sizes in a three-column grid,
 * passing a tapped size to the host activity. onCreateView reads the "StoreItem" and "CartOrders"
 * arguments and fills the header from the item. It then loads the sizes either from the device
 * database or from the mobile web service, depending on the global server mode. In cloud and
 * network mode an expired API key is renewed first, then saved to the database and to global data,
 * after which the size lookup starts again. Before binding, each loaded list takes the quantities
 * already held in the cart.
 */
package com.dalretra.waiterapp.Fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalretra.storedll.API.cApiClientBase;
import com.dalretra.storedll.Interface.OnItemClickListener;
import com.dalretra.storedll.Interface.cApiClientInterface;
import com.dalretra.storedll.cApiHelper;
import com.dalretra.storedll.cDBActivities;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Enum.eEnums.eErrorType;
import com.dalretra.storeentity.Model.Cart.mcCartOrderItems;
import com.dalretra.storeentity.Model.Cart.mcCartOrders;
import com.dalretra.storeentity.Model.Data.mcStoreItem;
import com.dalretra.storeentity.Model.Data.mcStoreItemSize;
import com.dalretra.storeentity.Model.Search.mcMobGetApiKeyResp;
import com.dalretra.storeentity.Model.Search.mcMobGetStoreItemSizeForSale;
import com.dalretra.storeentity.Model.mcMHInfo;
import com.dalretra.waiterapp.Adapter.cStoreItemSizeAdapter;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cHelper;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreItemSizeFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Connection and login details, copied from cGlobalData.g_oMHInfo when the list is populated;
     * its URL, key, expiry and credentials drive every web request here, and a renewed key is
     * written back into it.
     */
    private mcMHInfo m_oMHInfo;
    /**
     * Retrofit service built on demand by CreateAPIClass and cleared again after each request is
     * enqueued, so each request builds its own client.
     */
    private cApiClientInterface clsApiClientInterface;
    /**
     * Database helper created for a single local lookup or key update and then cleared.
     */
    private cDBActivities clsDBActivities;
    /**
     * Host activity, set in onAttach and cleared in onDetach; size taps are passed to it.
     */
    private OnStoreItemSizeListener mListener;

    private TextView lblStoreItem_Name;
    private TextView lblStoreItem_Price;
    private TextView lblStoreItemQty;

    private mcStoreItem m_oStoreItem;
    private mcCartOrders m_oCartOrders;
    private String m_csStoreItem_PKey;
    /**
     * Sizes from the last successful load; their ItemCount_Cart values are overwritten with cart
     * quantities before binding.
     */
    private List<mcStoreItemSize> m_oStoreItemSizeList;

    private ImageView imgStoreItem;
    private ImageView imgVegNoVeg;
    private ImageView imgIsChilli;
    private ImageView imgHappyHour;

    private ImageView imgMinus;
    private ImageView imgPlus;

    /**
     * Quantity changed by the plus and minus buttons; it starts at 1 and onClick never takes it
     * below 0.
     */
    private double m_dlQuantity = 1;
    /**
     * A value of 1 or less gives a single-column list, and anything larger gives a grid with that
     * many columns.
     */
    private int mColumnCount = 3;

    //Mobile Methods
    private void CreateAPIClass() {
        try{
            if(clsApiClientInterface == null){
                if(m_oMHInfo != null){
                    // The service name is appended to the stored primary URL directly, with no
                    // separator added.
                    String serviceUrl = m_oMHInfo.PrimaryAPIURL + "MobileService.svc";
                    clsApiClientInterface = cApiClientBase.getClient(serviceUrl).create(cApiClientInterface.class);
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eErrorType.Error);
        }
    }

    private void FinalizeAPIClass() {
        try{
            // Only the field is cleared; a request already enqueued keeps running on the client it
            // came from.
            clsApiClientInterface = null;
        }catch (Exception ex){
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eErrorType.Error);
        }
    }

    private void CreateDBActivities() {
        try{
            // An existing helper is reused, so a second call before FinalizeDBActivities does not
            // create another one.
            if(clsDBActivities == null){
                clsDBActivities = new cDBActivities(getContext());
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eErrorType.Error);
        }
    }

    private void FinalizeDBActivities() {
        try{
            clsDBActivities = null;
        }catch (Exception ex){
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eErrorType.Error);
        }
    }

    public StoreItemSizeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private RecyclerView MyDL;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_storeitemsize, container, false);
        imgStoreItem = view.findViewById(R.id.imgStoreItem);
        imgVegNoVeg = view.findViewById(R.id.imgVegNoVeg);
        imgIsChilli = view.findViewById(R.id.imgIsChilli);
        imgHappyHour = view.findViewById(R.id.imgHappyHour);

        imgMinus = view.findViewById(R.id.imgMinus);
        imgPlus = view.findViewById(R.id.imgPlus);
        imgMinus.setOnClickListener(this);
        imgPlus.setOnClickListener(this);

        lblStoreItem_Name = view.findViewById(R.id.lblItemName);
        lblStoreItem_Price = view.findViewById(R.id.lblItemPrice);
        lblStoreItemQty = view.findViewById(R.id.lblStoreItemQty);
        // The quantity label and both stepper buttons start hidden, and a size tap always reports
        // quantity 1 rather than m_dlQuantity.
        lblStoreItemQty.setVisibility(View.GONE);

        imgMinus.setVisibility(View.GONE);
        imgPlus.setVisibility(View.GONE);

        //RV
        Context context = view.getContext();
        MyDL = view.findViewById(R.id.rvStoreItemSize);
        // With the default column count of 3, the grid branch is taken.
        if (mColumnCount <= 1) {
            MyDL.setLayoutManager(new LinearLayoutManager(context));
        } else {
            MyDL.setLayoutManager(new GridLayoutManager(context, mColumnCount));
        }

        // Without arguments nothing is loaded and the sheet shows an empty grid.
        if (getArguments() != null) {
            // Both objects are needed, because s_PopulateStoreItemSizeList does nothing if either
            // one is null.
            m_oStoreItem = (mcStoreItem) getArguments().get("StoreItem");
            m_oCartOrders = (mcCartOrders) getArguments().get("CartOrders");
            s_PopulateStoreItemSizeList();
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that lacks the listener interface fails at once with a
        // RuntimeException.
        if (context instanceof OnStoreItemSizeListener) {
            mListener = (OnStoreItemSizeListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnStoreItemSizeListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment stops holding the activity after detaching.
        mListener = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgPlus:
                // Plus has no upper limit; the label shows the value cast to int, so 3.0 shows as
                // "3".
                m_dlQuantity = m_dlQuantity + 1;
                lblStoreItemQty.setText(Objects.toString((int) m_dlQuantity));
                break;
            case R.id.imgMinus:
                // Minus stops at zero: from 1, one tap gives 0 and a further tap leaves it at 0.
                if (m_dlQuantity > 0) {
                    m_dlQuantity = m_dlQuantity - 1;
                    lblStoreItemQty.setText(Objects.toString((int) m_dlQuantity));
                }
                break;
        }
    }

    /**
     * Contract the host activity implements to receive the chosen size together with a quantity.
     */
    public interface OnStoreItemSizeListener {
        void onStoreItemSizeClick(mcStoreItemSize oStoreItemSize, double m_dlQuantity);
    }

    /**
     * Reads the connection details from global data on each call, so a key renewed elsewhere is
     * picked up on reload.
     */
    public void s_PopulateStoreItemSizeList() {
        try{
            if(m_oStoreItem != null && m_oCartOrders != null){
                m_oMHInfo = cGlobalData.g_oMHInfo;
                // The header is filled first because it sets m_csStoreItem_PKey, which the local
                // lookup reads.
                s_PopulateStoreItem();
                s_GetStoreItemSize();
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(getActivity(), ex.getMessage(), eErrorType.Error);
        }
    }

    private void s_PopulateStoreItem() {
        try {
            if(m_oStoreItem != null){
                // The happy-hour badge is always hidden and the price left blank here, while the
                // quantity label is reset to 1.
                imgHappyHour.setVisibility(View.GONE);
                m_csStoreItem_PKey = m_oStoreItem.StoreItem_PKey;
                lblStoreItem_Name.setText(m_oStoreItem.StoreItem_Name);
                lblStoreItem_Price.setText("");
                lblStoreItemQty.setText(Objects.toString(1));

                // The VegNonVeg and IsChilli flags are compared with "Y" ignoring case; any other
                // value hides the matching badge.
                if (m_oStoreItem.VegNonVeg.equalsIgnoreCase("Y")) {
                    imgVegNoVeg.setVisibility(View.VISIBLE);
                } else {
                    imgVegNoVeg.setVisibility(View.GONE);
                }
                if (m_oStoreItem.IsChilli.equalsIgnoreCase("Y")) {
                    imgIsChilli.setVisibility(View.VISIBLE);
                } else {
                    imgIsChilli.setVisibility(View.GONE);
                }

                // Empty image text shows the built-in placeholder; otherwise the text is decoded
                // to bytes and then to a bitmap.
                if (m_oStoreItem.ImageFld.isEmpty() && m_oStoreItem.ImageFld.equals("")) {
                    imgStoreItem.setImageResource(R.drawable.no_image);
                } else {
                    // ImageFld holds the picture as Base64 text
                    byte[] bytes = Base64.decode(m_oStoreItem.ImageFld, Base64.DEFAULT);
                    // BitmapFactory returns null when the bytes are not an image, and setting a
                    // null bitmap leaves the view empty.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    imgStoreItem.setImageBitmap(bitmap);
                }
            }} catch (Exception ex) {
            cMsgHandler.s_ShowError(getActivity(), ex.getMessage(), eErrorType.Error);
        }
    }

    private void s_BindMyDG() {
        try{
            if(m_oStoreItemSizeList != null){
                if (m_oCartOrders != null) {
                    // For each cart line, every size with the same key takes that line's quantity
                    // truncated to int, so 2.0 gives 2 and 2.5 also gives 2; when two cart lines
                    // share a key, the later one wins.
                    for (mcCartOrderItems oCOI : m_oCartOrders.OrderItems) {
                        for (mcStoreItemSize oCOIS : m_oStoreItemSizeList) {
                            if (oCOIS.StoreItemSize_PKey.equals(oCOI.StoreItemSize_PKey)) {
                                oCOIS.ItemCount_Cart = (int) oCOI.Quantity;
                            }
                        }
                    }
                }
                MyDL.setAdapter(null);
                MyDL.setAdapter(
                        new cStoreItemSizeAdapter(getActivity(), m_oStoreItemSizeList
                                , new OnItemClickListener<mcStoreItemSize>() {
                            @Override
                            public void onItemClick(mcStoreItemSize oStoreItemSize) {
                                // The quantity passed on is fixed at 1, whatever the stepper
                                // shows.
                                mListener.onStoreItemSizeClick(oStoreItemSize, 1);
                            }
                        })
                );
            }else{
                // A null list clears the grid and shows a warning.
                MyDL.setAdapter(null);
                cMsgHandler.s_ShowError(getActivity(), "No iten found.", eErrorType.Warning);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(getActivity(), ex.getMessage(), eErrorType.Error);
        }
    }

    private void s_GetStoreItemSize() {
        try {
            // The server mode picks the data source: cloud and network both need a valid API key
            // and use the web service, local reads the device database, and any other mode loads
            // nothing.
            if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                boolean blIsExpired = cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn);
                if (blIsExpired) {
                    // The renewal calls this method again from its success callback, so the size
                    // request waits for the new key.
                    s_GenAPIKey();
                } else {
                    s_GetStoreItemSize_Api(m_oStoreItem.StoreItem_PKey);
                }
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                if (cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn)) {
                    s_GenAPIKey();
                } else {
                    s_GetStoreItemSize_Api(m_oStoreItem.StoreItem_PKey);
                }
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())) {
                s_GetStoreItemSize_Local(m_oStoreItem.StoreItem_PKey);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eErrorType.Error);
        }
    }

    private void s_GetStoreItemSize_Local(String csStoreItem_PKey) {
        try {
            CreateDBActivities();
            if (clsDBActivities != null) {
                // The key read here is the field set in s_PopulateStoreItem.
                m_oStoreItemSizeList = clsDBActivities.GetStoreItemSizeList(m_csStoreItem_PKey);
                s_BindMyDG();
            } else {
                MyDL.setAdapter(null);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eErrorType.Error);
        } finally {
            // The helper is cleared whether the lookup succeeded or threw.
            FinalizeDBActivities();
        }
    }

    private void s_GetStoreItemSize_Api(String csStoreItem_PKey) {
        Call<mcMobGetStoreItemSizeForSale> m_oCall = null;
        String jsonString = "";
        try {
            // With no internet connection no request is sent, an info message is shown and the
            // grid keeps what it showed before.
            if (cHelper.s_CheckWifi_Internet_Status(getContext(), eEnums.eConnectionMode.Internet)) {
                // The request body is built as JSON text from the key, app type, store and item;
                // an empty result means no request is sent.
                jsonString = cApiHelper.GetStoreItemSizeForSale(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey, csStoreItem_PKey, "");
                CreateAPIClass();
                if (!jsonString.equals("")) {
                    m_oCall = clsApiClientInterface.GetStoreItemSizeForSale(jsonString);
                    m_oCall.enqueue(new Callback<mcMobGetStoreItemSizeForSale>() {
                        @Override
                        public void onResponse(Call<mcMobGetStoreItemSizeForSale> call, Response<mcMobGetStoreItemSizeForSale> response) {
                            try {
                                // Only a body whose status equals "SUCCESS", ignoring case, is
                                // bound; otherwise the grid is cleared and the server's message is
                                // shown, or the HTTP message when there is no body.
                                if (response.body() != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                    m_oStoreItemSizeList = response.body().data;
                                    s_BindMyDG();
                                } else {
                                    MyDL.setAdapter(null);
                                    cMsgHandler.s_ShowError(getContext(), response.body() != null ? response.body().response.message : response.message(), eErrorType.Warning);
                                }
                            } catch (Exception ex) {
                                cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetStoreItemSizeForSale> call, Throwable t) {
                            // A request that gets no response at all also clears the grid.
                            MyDL.setAdapter(null);
                            cMsgHandler.s_ShowError(getContext(), t.getMessage(), eErrorType.Error);
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(getContext(), getString(R.string.err_internet), eErrorType.Info);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eErrorType.Error);
        } finally {
            // Runs right after enqueue, before any response arrives; the enqueued call is not
            // affected.
            FinalizeAPIClass();
        }
    }

    private void s_GenAPIKey() {
        Call<mcMobGetApiKeyResp> m_oCall = null;
        String jsonString = "";
        try {
            if (cHelper.s_CheckWifi_Internet_Status(getContext(), eEnums.eConnectionMode.Internet)) {
                // The key request sends the stored store key, login name, password and device
                // identifier, together with the fixed WAITERPOS app type.
                jsonString = cApiHelper.GenAPIKey(m_oMHInfo.Store_PKey, m_oMHInfo.Usr_LoginNm, m_oMHInfo.Usr_Password
                        , m_oMHInfo.TID_NICAddress, "6.1.2", eEnums.eAppType.WAITERPOS.toString());
                CreateAPIClass();
                if (!jsonString.equals("")) {
                    m_oCall = clsApiClientInterface.GenAPIKey(jsonString);
                    m_oCall.enqueue(new Callback<mcMobGetApiKeyResp>() {
                        @Override
                        public void onResponse(Call<mcMobGetApiKeyResp> call, Response<mcMobGetApiKeyResp> response) {
                            try {
                                // A null body is ignored without any message.
                                if (response.body() != null) {
                                    if(!response.body().apikey.isEmpty()){
                                        // The new key and expiry are saved to the database, then
                                        // to global data, and then the size lookup runs again; if
                                        // the database helper is not created, nothing is saved and
                                        // the lookup is not repeated.
                                        m_oMHInfo.ApiKey = response.body().apikey;
                                        m_oMHInfo.ExpiryOn = response.body().expiryon;
                                        CreateDBActivities();
                                        if (clsDBActivities != null) {
                                            clsDBActivities.UpdateMHInfo(m_oMHInfo);
                                            cGlobalData.g_oMHInfo = m_oMHInfo;
                                            s_GetStoreItemSize();
                                        }
                                    }else{
                                        // An empty key in the reply ends the flow with a
                                        // session-expired warning.
                                        cMsgHandler.s_ShowError(getContext(), "Your session time is expired..", eErrorType.Warning);
                                    }
                                }
                            } catch (Exception ex) {
                                cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetApiKeyResp> call, Throwable t) {
                            cMsgHandler.s_ShowError(getContext(), t.getMessage(), eErrorType.Error);
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(getContext(), getString(R.string.err_internet), eErrorType.Info);
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }
}
