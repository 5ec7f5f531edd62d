/*
 * Runs a bottom sheet that steps a waiter through the attribute questions of one store item in a
 * cart order, one question at a time, and reports each choice to the host activity through
 * OnAttrQuesListener. onCreateView wires the views and reads the StoreItem and CartOrders
 * arguments. onStart then finds the matching order line, shows the item and starts fetching
 * questions. The global server mode decides whether questions and options come from the web
 * service, renewing the API key first when it has expired, or from the local database path.
 * s_ManageAttrQues shows the current question and requests its options, s_BindMyDG binds them to
 * the grid, and option clicks or Next advance m_inSel_QuesNo until the last question raises
 * onAttrQuesFinish.
 */
package com.dalretra.waiterapp.Fragment;

import android.app.ProgressDialog;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalretra.storedll.API.cApiClientBase;
import com.dalretra.storedll.Interface.OnItemClickListener;
import com.dalretra.storedll.Interface.cApiClientInterface;
import com.dalretra.storedll.cApiHelper;
import com.dalretra.storedll.cDBActivities;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Cart.mcCartOrderItems;
import com.dalretra.storeentity.Model.Cart.mcCartOrders;
import com.dalretra.storeentity.Model.Data.mcAttrOpt;
import com.dalretra.storeentity.Model.Data.mcAttrQues;
import com.dalretra.storeentity.Model.Data.mcStoreItem;
import com.dalretra.storeentity.Model.Search.mcMobGetApiKeyResp;
import com.dalretra.storeentity.Model.Search.mcMobGetAttrOptList;
import com.dalretra.storeentity.Model.Search.mcMobGetAttrQuesList;
import com.dalretra.storeentity.Model.mcMHInfo;
import com.dalretra.waiterapp.Adapter.cAttrOptAdapter;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cHelper;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttrQuesFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Grid column count. It starts at 2 and s_ManageScreenSize overwrites it with 2, 3, 4 or 5 for
     * the four handled screen sizes; any other size keeps the current value.
     */
    private int mColumnCount = 2;
    /**
     * Set in onAttach from the host context and cleared in onDetach; every button, option and
     * finish event is passed out through it.
     */
    private OnAttrQuesListener mListener;

    private mcCartOrders m_oCartOrders;
    private mcStoreItem m_oStoreItem;
    /**
     * The order line in m_oCartOrders whose StoreItem_PKey matches m_oStoreItem, chosen in
     * onStart. Its OrderItems_PKey goes with every option passed to onAddAttrOpt, and it is the
     * line passed to onVoidOrderItems.
     */
    private mcCartOrderItems m_oSel_OrderItems;

    private mcMHInfo m_oMHInfo;
    private List<mcAttrQues> m_oAttrQuesList;
    /**
     * 1-based number of the question on screen, so question 1 is m_oAttrQuesList index 0; it runs
     * up to m_inAttrQuestCount, which is the size of the fetched list.
     */
    private int m_inSel_QuesNo;
    private int m_inAttrQuestCount;
    /**
     * Copied from the current question by s_ManageAttrQues. "Y" makes Next require exactly
     * m_inAttrQues_ChooseCount picks; the default "N" lets Next move on freely.
     */
    private String m_csAttrQues_IsMustSelect;
    private int m_inAttrQues_ChooseCount;
    /**
     * Picks made on the current question, reset to 0 each time s_ManageAttrQues loads a question.
     */
    private int m_inSel_OptCount;

    /**
     * Retrofit service interface, built on demand by CreateAPIClass and dropped by
     * FinalizeAPIClass at the end of each request method.
     */
    private cApiClientInterface clsApiClientInterface;
    private cDBActivities clsDBActivities;
    private cAttrOptAdapter m_clsAdt;
    private RecyclerView MyDL;
    private ProgressDialog m_oSpinner;

    private View pnlStoreItemImg;
    private ImageView imgStoreItem;

    private TextView lblAttrQues_Ques, lblAttrQues_ChooseCnt;

    private TextView lblStoreItem_Name, lblStoreItem_Price;
    private Button btnVoidItem, btnPrevious, btnNext;
    /**
     * m_oAttrOptList holds the options of the current question from the latest response and starts
     * out null. m_oSelAttrOptList collects every option picked across all questions and is used to
     * ignore a second click on the same AttrOpt_PKey.
     */
    private List<mcAttrOpt> m_oAttrOptList, m_oSelAttrOptList = new ArrayList<>();

    public AttrQuesFragment() {  }

    /**
     * Builds the service interface from m_oMHInfo.PrimaryAPIURL plus the service file name. It
     * does nothing when a client already exists or m_oMHInfo is null, so the client stays null in
     * that case.
     */
    private void CreateAPIClass(){
        try {
            if( clsApiClientInterface == null && m_oMHInfo != null ){
                String lcServiceURL;
                lcServiceURL = m_oMHInfo.PrimaryAPIURL + "MobileService.svc";
                clsApiClientInterface = cApiClientBase.getClient(lcServiceURL).create( cApiClientInterface.class );
            }
        }catch (Exception e){
            cMsgHandler.s_ShowError( getContext(), e.getMessage(), eEnums.eErrorType.Error );
        }
    }

    /**
     * Clearing the field makes the next request build a fresh client. The Retrofit Call has
     * already been created and enqueued before this runs from a finally block, so the request in
     * flight keeps running.
     */
    private void FinalizeAPIClass(){
        try {
            clsApiClientInterface = null;
        }catch (Exception e){
            cMsgHandler.s_ShowError( getContext(), e.getMessage(), eEnums.eErrorType.Error );
        }
    }

    /**
     * Creates the database helper on demand with the current context; an existing helper is
     * reused.
     */
    private void CreateDBActivities(){
        try {
            if( clsDBActivities == null ){
                clsDBActivities = new cDBActivities( getContext() );
            }
        }catch (Exception e){
            cMsgHandler.s_ShowError( getContext(), e.getMessage(), eEnums.eErrorType.Error );
        }
    }

    private void FinalizeDBActivities(){
        try {
            clsDBActivities = null;
        }catch (Exception e){
            cMsgHandler.s_ShowError( getContext(), e.getMessage(), eEnums.eErrorType.Error );
        }
    }

    /**
     * The host context must implement OnAttrQuesListener; any other context makes attaching fail
     * with a RuntimeException that names it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnAttrQuesListener) {
            mListener = (OnAttrQuesListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnAttrQuesListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated outside the try so the view is still returned when wiring a child view throws.
        View view = inflater.inflate(R.layout.fragment_attrques, container, false);
        try{

            pnlStoreItemImg = view.findViewById(R.id.pnlStoreItemImg);
            imgStoreItem = view.findViewById(R.id.imgStoreItem);

            btnVoidItem = view.findViewById(R.id.btnVoidItem);
            btnPrevious = view.findViewById(R.id.btnPrevious);
            btnNext = view.findViewById(R.id.btnNext);
            btnVoidItem.setOnClickListener(this);
            btnPrevious.setOnClickListener(this);
            btnNext.setOnClickListener(this);

            lblStoreItem_Name = view.findViewById(R.id.lblItemName);
            lblStoreItem_Price = view.findViewById(R.id.lblItemPrice);

            lblAttrQues_Ques = view.findViewById(R.id.lblAttrQues_Ques);
            lblAttrQues_ChooseCnt = view.findViewById(R.id.lblAttrQues_ChooseCnt);

            Context context = view.getContext();
            MyDL = view.findViewById(R.id.rvAttrQues);
            // The column count is set from the screen size before the layout manager is built.
            s_ManageScreenSize();
            // With the sizes handled by s_ManageScreenSize the count is at least 2, so the grid
            // branch is taken; the linear list covers a count of 1 or less.
            if (mColumnCount <= 1) {
                MyDL.setLayoutManager(new LinearLayoutManager(context));
            } else {
                MyDL.setLayoutManager(new GridLayoutManager(context, mColumnCount));
            }

            // Question state is reset only when arguments exist, starting at question 1 with
            // nothing picked. A missing key makes Bundle.get return null, and onStart then skips
            // all loading.
            if (getArguments() != null) {
                m_inAttrQuestCount = 0;
                m_inAttrQues_ChooseCount = 0;
                m_inSel_OptCount = 0;
                m_inSel_QuesNo = 1;
                m_csAttrQues_IsMustSelect = "N";
                m_oStoreItem = (mcStoreItem) getArguments().get("StoreItem");
                m_oCartOrders = (mcCartOrders) getArguments().get("CartOrders");
            }


        }catch (Exception e){
            cMsgHandler.s_ShowError( getContext(), e.getMessage(), eEnums.eErrorType.Error );
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Both objects from the arguments are needed, because the loop below and s_GetAttrQues
            // read from them.
            if(m_oCartOrders != null && m_oStoreItem != null) {
                // There is no break, so when several lines share the item key the last one wins.
                // When none matches, m_oSel_OrderItems stays null.
                for (mcCartOrderItems itms : m_oCartOrders.OrderItems) {
                    if (itms.StoreItem_PKey.equals(m_oStoreItem.StoreItem_PKey))
                        m_oSel_OrderItems = itms;
                }
                // The global connection info is read here, before s_GetAttrQues, which uses its
                // ExpiryOn, ApiKey and Store_PKey.
                m_oMHInfo = cGlobalData.g_oMHInfo;
                s_ManageScreenSize();
                s_PopulateStoreItem();
                s_GetAttrQues();
            }
        }catch (Exception e){
            cMsgHandler.s_ShowError( getActivity(), e.getMessage(), eEnums.eErrorType.Error );
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Dispatches on the id of the clicked button; ids other than the three handled here are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnVoidItem:
                // Hands the selected order line to the host to void; this fragment keeps no other
                // state about it.
                mListener.onVoidOrderItems(m_oSel_OrderItems);
                break;
            case R.id.btnPrevious:
                // Steps back one question. s_ManageAttrQues only loads a question when the new
                // number is between 1 and the count, but it still updates the buttons.
                m_inSel_QuesNo = m_inSel_QuesNo - 1;
                s_ManageAttrQues();
                break;
            case R.id.btnNext:
                // For a mandatory question the pick count must equal ChooseCount exactly. With
                // ChooseCount 2 and one pick, an info message is shown and the question stays. For
                // a non-mandatory question Next always moves on, or finishes when the current
                // number equals the count.
                if(m_csAttrQues_IsMustSelect.equals("Y")){
                    if(m_inSel_OptCount == m_inAttrQues_ChooseCount){
                        if(m_inSel_QuesNo == m_inAttrQuestCount) {
                            mListener.onAttrQuesFinish();
                        }
                        else{
                            m_inSel_QuesNo = m_inSel_QuesNo + 1;
                            s_ManageAttrQues();
                        }
                    }else{
                        cMsgHandler.s_ShowError( getActivity(), "You must choose any " + m_inAttrQues_ChooseCount + " option(s).", eEnums.eErrorType.Info);
                    }
                }else{
                    if(m_inSel_QuesNo == m_inAttrQuestCount) {
                        mListener.onAttrQuesFinish();
                    }
                    else{
                        m_inSel_QuesNo = m_inSel_QuesNo + 1;
                        s_ManageAttrQues();
                    }
                }
                break;
        }
    }



    //---------------------------------------------------------------------------------------------------------------------------
    // Populate
    //---------------------------------------------------------------------------------------------------------------------------
    private void s_PopulateStoreItem(){
        try{
            if(m_oStoreItem != null ){

                lblStoreItem_Name.setText(m_oStoreItem.StoreItem_Name);
                lblStoreItem_Price.setText(Objects.toString(m_oStoreItem.POSPrice));

                // An empty ImageFld gets the placeholder drawable. Otherwise the string is decoded
                // as Base64, and a null ImageFld throws here and lands in the catch.
                if(m_oStoreItem.ImageFld.isEmpty() && m_oStoreItem.ImageFld.equals("")){
                    imgStoreItem.setImageResource(R.drawable.no_image);
                }else{
                    byte[] lcIcon = Base64.decode(m_oStoreItem.ImageFld, Base64.DEFAULT);
                    // BitmapFactory returns null when the bytes are not a decodable image, which
                    // leaves the ImageView blank instead of throwing.
                    Bitmap lcBitmap = BitmapFactory.decodeByteArray(lcIcon, 0, lcIcon.length);
                    imgStoreItem.setImageBitmap(lcBitmap);
                }
                pnlStoreItemImg.setVisibility(View.GONE);
            }
        }catch (Exception e){
            cMsgHandler.s_ShowError( getActivity(), e.getMessage(), eEnums.eErrorType.Error );
        }
    }

    /**
     * Shows question m_inSel_QuesNo and asks for its options. For question 2 of 3, with
     * IsMustSelect "Y" and ChooseCount 2, the labels read "(Q:2 of 3) <text>" and "You must choose
     * 2 option(s).". A ChooseCount of 0 prints "any" instead of a number.
     */
    private void s_ManageAttrQues(){
        try{
            if(m_inAttrQuestCount > 0){
                if(m_inSel_QuesNo >=1 && m_inSel_QuesNo <= m_inAttrQuestCount){
                    mcAttrQues lcAttrQues = m_oAttrQuesList.get(m_inSel_QuesNo-1);
                    m_inAttrQues_ChooseCount = lcAttrQues.AttrQues_ChooseCount;
                    m_csAttrQues_IsMustSelect = lcAttrQues.AttrQues_IsMustSelect;
                    lblAttrQues_Ques.setText("(Q:" + m_inSel_QuesNo + " of " + m_inAttrQuestCount + ") " + lcAttrQues.AttrQues_Ques);

                    String lcMust = "";
                    String lcChooseCount = "";
                    if(m_csAttrQues_IsMustSelect.equals("Y")) lcMust = " must";

                    if(m_inAttrQues_ChooseCount != 0) lcChooseCount = Objects.toString(lcAttrQues.AttrQues_ChooseCount);
                    else lcChooseCount = "any";

                    lblAttrQues_ChooseCnt.setText("You" + lcMust + " choose " + lcChooseCount + " option(s).");
                    // The pick count is reset before the new options arrive, so picks from the
                    // previous question don't count toward this one.
                    m_inSel_OptCount = 0;
                    s_GetAttrOpt(lcAttrQues.AttrQues_PKey);
                }
                btnPrevious.setVisibility(View.INVISIBLE);
                // The Next button reads "Finish" on the last question, matching onClick, which
                // finishes when the number equals the count.
                btnNext.setText(m_inSel_QuesNo == m_inAttrQuestCount ? "Finish" : "Next");
            }else {
                // Reached when the fetched list was empty, so there is no question to show.
                cMsgHandler.s_ShowError(getContext(), "No Question Found.", eEnums.eErrorType.Info);
            }
        }catch (Exception e){
            cMsgHandler.s_ShowError( getContext(), e.getMessage(), eEnums.eErrorType.Error );
        }
    }

    //---------------------------------------------------------------------------------------------------------------------------
    // Screen size manager
    //---------------------------------------------------------------------------------------------------------------------------
    private void s_ManageScreenSize(){
        try{
            eEnums.eScreenLayoutSize lcSize = cHelper.fn_GetScreenLayoutSize(getContext());
            switch (lcSize) {
                case Small:
                    mColumnCount = 2;
                    break;
                case Medium:
                    mColumnCount = 3;
                    break;
                case Large:
                    mColumnCount = 4;
                    break;
                case XLarge:
                    mColumnCount = 5;
                    break;
            }
        }catch (Exception e){
            cMsgHandler.s_ShowError( getActivity(), e.getMessage(), eEnums.eErrorType.Error );
        }

    }

    //---------------------------------------------------------------------------------------------------------------------------
    // Binding
    //---------------------------------------------------------------------------------------------------------------------------
    private void s_BindMyDG(){
        try{
            if(m_oAttrOptList != null) {

                // The old adapter is detached before the new one is built, so a failure while
                // building leaves the grid empty rather than showing the previous question's
                // options.
                MyDL.setAdapter(null);
                cAttrOptAdapter lcAdt = new cAttrOptAdapter(getActivity(), m_oAttrOptList, new OnItemClickListener<mcAttrOpt>() {
                    @Override
                    public void onItemClick(mcAttrOpt item) {
                        try {
                            // A second click on an option already picked, on this or any earlier
                            // question, returns early. Each option therefore counts once and is
                            // never unmarked by this handler.
                            for(mcAttrOpt t : m_oSelAttrOptList){
                                if(t.AttrOpt_PKey.equals(item.AttrOpt_PKey)) return;
                            }
                            m_oSelAttrOptList.add(item);
                            // IsMarked is flipped and the row is refreshed through the adapter
                            // attached at that moment. onAddAttrOpt fires only when the flip
                            // leaves the option marked, but the pick count rises either way.
                            item.IsMarked = !item.IsMarked;
                            cAttrOptAdapter lcAdt = (cAttrOptAdapter)MyDL.getAdapter();
                            lcAdt.updItem(item);
                            if(item.IsMarked) mListener.onAddAttrOpt(m_oSel_OrderItems.OrderItems_PKey, item);
                            m_inSel_OptCount++;
                            // Advances on its own once the picks reach ChooseCount. With
                            // ChooseCount 1, the first pick moves to the next question, or
                            // finishes on the last one. With ChooseCount 0 the count is already 1
                            // after the increment, so this never triggers and Next has to be used.
                            if(m_inSel_OptCount == m_inAttrQues_ChooseCount){
                                if(m_inSel_QuesNo == m_inAttrQuestCount) mListener.onAttrQuesFinish();
                                else{
                                    m_inSel_QuesNo = m_inSel_QuesNo + 1;
                                    s_ManageAttrQues();
                                }
                            }
                        } catch (Exception e) {
                            cMsgHandler.s_ShowError(getActivity(), e.getMessage(), eEnums.eErrorType.Error);
                        }
                    }
                });
                MyDL.setAdapter(lcAdt);

            }else{
                MyDL.setAdapter(null);
                cMsgHandler.s_ShowError( getActivity(), "No iten found.", eEnums.eErrorType.Warning );
            }
        }catch (Exception e){
            cMsgHandler.s_ShowError( getActivity(), e.getMessage(), eEnums.eErrorType.Error );
        }
    }

    //---------------------------------------------------------------------------------------------------------------------------
    // Get Request Type
    //---------------------------------------------------------------------------------------------------------------------------
    private void s_GetAttrQues(){
        try{
            // Cloud / Network / Local
            if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString()))
            {
                if( cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn) ) s_GenAPIKey();
                else s_GetAttrQues_Api();

            } else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString()))
            {
                if( cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn) ) s_GenAPIKey();
                else s_GetAttrQues_Api();

            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString()))
            {
                s_GetAttrQues_Local();

            }
        }catch (Exception e){
            cMsgHandler.s_ShowError( getContext(), e.getMessage(), eEnums.eErrorType.Error );
        }
    }

    //---------------------------------------------------------------------------------------------------------------------------
    // Local Get Request
    //---------------------------------------------------------------------------------------------------------------------------
    private void s_GetAttrQues_Local(){
        try{
            CreateDBActivities();
            if( clsDBActivities == null){
                MyDL.setAdapter(null);
            }
        }catch (Exception e) {
            cMsgHandler.s_ShowError( getContext(), e.getMessage(), eEnums.eErrorType.Error );
        }finally {
            FinalizeDBActivities();
        }
    }

    //---------------------------------------------------------------------------------------------------------------------------
    // Api Get Request
    //---------------------------------------------------------------------------------------------------------------------------
    private void s_GetAttrQues_Api(){
        try{
            if( cHelper.s_CheckWifi_Internet_Status(getContext(), eEnums.eConnectionMode.Internet) ){

                String lcURL = cApiHelper.GetAttrQuesList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey, m_oStoreItem.StoreItem_PKey, "");
                CreateAPIClass();
                if( !lcURL.equals("") ) {
                    clsApiClientInterface.GetAttrQuesList(lcURL).enqueue(new Callback<mcMobGetAttrQuesList>()
                    {
                        @Override
                        public void onResponse(Call<mcMobGetAttrQuesList> call, Response<mcMobGetAttrQuesList> response) {
                            try {
                                // Success means a non-null body whose response status equals
                                // "SUCCESS" without regard to case; anything else shows the server
                                // or HTTP message and clears the grid.
                                if( response.body() != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                    m_oAttrQuesList = response.body().data;
                                    if( m_oAttrQuesList != null ){
                                        // The count is set before s_ManageAttrQues runs because it
                                        // bounds the question number. The question shown is
                                        // m_inSel_QuesNo, which is 1 after onCreateView.
                                        m_inAttrQuestCount = m_oAttrQuesList.size();
                                        s_ManageAttrQues();
                                    }else {
                                        // A successful status with a null data list shows the
                                        // server's message as a warning and loads no question.
                                        cMsgHandler.s_ShowError( getContext(), response.body().response.message, eEnums.eErrorType.Warning );
                                    }
                                }else{
                                    // This branch is also reached when the body is null, and
                                    // the HTTP status message is shown instead.
                                    cMsgHandler.s_ShowError( getContext(), response.body() != null ? response.body().response.message : response.message(), eEnums.eErrorType.Warning );
                                    MyDL.setAdapter(null);
                                }
                            }catch (Exception e){
                                cMsgHandler.s_ShowError(getContext(), e.getMessage(), eEnums.eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetAttrQuesList> call, Throwable t) {
                            // A transport failure, such as no connection or a parse error, clears
                            // the grid and shows the throwable's message.
                            MyDL.setAdapter(null);
                            cMsgHandler.s_ShowError( getContext(), t.getMessage(), eEnums.eErrorType.Error);
                        }
                    });
                }
            }else{
                cMsgHandler.s_ShowError( getContext(), getString(R.string.err_internet), eEnums.eErrorType.Info );
            }
        }catch (Exception e){
            cMsgHandler.s_ShowError( getContext(), e.getMessage(), eEnums.eErrorType.Error );
        } finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Routes the option request by the same server mode as s_GetAttrQues. Unlike that method, it
     * goes straight to the request without checking key expiry.
     */
    private void s_GetAttrOpt(String lcAttrQuesPKey){
        try{
            // Cloud / Network / Local
            if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString()))
            {
                s_GetAttrOpt_Api(lcAttrQuesPKey);
            } else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString()))
            {
                s_GetAttrOpt_Api(lcAttrQuesPKey);
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString()))
            {
                s_GetAttrOpt_Local(lcAttrQuesPKey);
            }
        }catch (Exception e){
            cMsgHandler.s_ShowError( getContext(), e.getMessage(), eEnums.eErrorType.Error );
        }
    }

    //---------------------------------------------------------------------------------------------------------------------------
    // Local Get Request
    //---------------------------------------------------------------------------------------------------------------------------
    private void s_GetAttrOpt_Local(String lcAttrQuesPKey){
        try{
            CreateDBActivities();
            if( clsDBActivities == null){
                MyDL.setAdapter(null);
            }
        }catch (Exception e) {
            cMsgHandler.s_ShowError( getContext(), e.getMessage(), eEnums.eErrorType.Error );
        }finally {
            FinalizeDBActivities();
        }
    }

    //---------------------------------------------------------------------------------------------------------------------------
    // Api Get Request
    //---------------------------------------------------------------------------------------------------------------------------
    private void s_GetAttrOpt_Api(String lcAttrQuesPKey){
        try{
            if( cHelper.s_CheckWifi_Internet_Status(getContext(), eEnums.eConnectionMode.Internet) ) {
                String lcURL = cApiHelper.GetAttrOptList( m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey, lcAttrQuesPKey );
                CreateAPIClass();
                if( !lcURL.equals("") ) {
                    clsApiClientInterface.GetAttrOptList(lcURL).enqueue(new Callback<mcMobGetAttrOptList>() {
                        @Override
                        public void onResponse(Call<mcMobGetAttrOptList> call, Response<mcMobGetAttrOptList> response) {
                            try {
                                // Any non-null body is bound without checking its status. A null
                                // data list reaches s_BindMyDG, which clears the grid and warns.
                                if (response.body() != null ){
                                    m_oAttrOptList = response.body().data;
                                    s_BindMyDG();
                                }else{
                                    MyDL.setAdapter(null);
                                }
                            } catch (Exception e) {
                                cMsgHandler.s_ShowError(getContext(), e.getMessage(), eEnums.eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetAttrOptList> call, Throwable t) {
                            MyDL.setAdapter(null);
                            cMsgHandler.s_ShowError(getContext(), t.getMessage(), eEnums.eErrorType.Error);
                        }
                    });
                }
            }else{
                cMsgHandler.s_ShowError( getContext(), getString(R.string.err_internet), eEnums.eErrorType.Info );
            }
        }catch (Exception e){
            cMsgHandler.s_ShowError( getContext(), e.getMessage(), eEnums.eErrorType.Error );
        } finally {
            FinalizeAPIClass();
        }
    }

    //---------------------------------------------------------------------------------------------------------------------------
    // Api Access request
    //---------------------------------------------------------------------------------------------------------------------------
    private void s_GenAPIKey(){
        try {

            if( cHelper.s_CheckWifi_Internet_Status(getContext(), eEnums.eConnectionMode.Internet) ){
                String lcURL = cApiHelper.GenAPIKey( m_oMHInfo.Store_PKey, m_oMHInfo.Usr_LoginNm, m_oMHInfo.Usr_Password, m_oMHInfo.TID_NICAddress, "6.1.2", eEnums.eAppType.WAITERPOS.toString() );
                CreateAPIClass();
                if( !lcURL.equals("") ) {
                    clsApiClientInterface.GenAPIKey(lcURL).enqueue(new Callback<mcMobGetApiKeyResp>()
                    {
                        @Override
                        public void onResponse(Call<mcMobGetApiKeyResp> call, Response<mcMobGetApiKeyResp> response) {
                            try {
                                // A null body is ignored without a message, so no question is
                                // loaded after it.
                                if (response.body() != null) {
                                    // An empty key is treated as an expired session and only a
                                    // warning is shown. A null key throws here and is shown
                                    // through the catch.
                                    if (!response.body().apikey.isEmpty()) {
                                        m_oMHInfo.ApiKey = response.body().apikey;
                                        m_oMHInfo.ExpiryOn = response.body().expiryon;
                                        CreateDBActivities();
                                        if (clsDBActivities != null) {
                                            clsDBActivities.UpdateMHInfo(m_oMHInfo);
                                            cGlobalData.g_oMHInfo = m_oMHInfo;
                                            // Only reached once the database helper exists, so the
                                            // renewed key is saved before the retry reads
                                            // cGlobalData and m_oMHInfo again.
                                            s_GetAttrQues();
                                        }
                                    } else {
                                        cMsgHandler.s_ShowError(getContext(), "Your session time is expired..", eEnums.eErrorType.Warning);
                                    }
                                }
                            }catch (Exception e){
                                cMsgHandler.s_ShowError(getContext(), e.getMessage(), eEnums.eErrorType.Error);
                            }

                        }

                        @Override
                        public void onFailure(Call<mcMobGetApiKeyResp> call, Throwable t) {
                            // A failed key request shows the error, and no question fetch follows
                            // it.
                            cMsgHandler.s_ShowError( getContext(), t.getMessage(), eEnums.eErrorType.Error );
                        }
                    });
                }
            }else{
                cMsgHandler.s_ShowError( getContext(), getString(R.string.err_internet), eEnums.eErrorType.Info );
            }
        }catch (Exception e){
            cMsgHandler.s_ShowError( getContext(), e.getMessage(), eEnums.eErrorType.Error );
        } finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Callbacks the host activity must implement: finishing all questions, voiding the item's
     * order line, and adding one picked option to the order line with the given key.
     */
    public interface OnAttrQuesListener {
        void onAttrQuesFinish();
        void onVoidOrderItems(mcCartOrderItems item);
        void onAddAttrOpt(String lcOrdItm_PKey, mcAttrOpt item);
    }
}
