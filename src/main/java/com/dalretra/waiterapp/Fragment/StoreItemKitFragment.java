/*
 * Shows a bottom sheet that walks the user through the attribute questions of one store item in a
 * cart order, one question at a time, and reports each chosen option, a void request and
 * completion to the host activity through OnAttrQuesListener. onCreateView reads the item and the
 * cart from the arguments. onStart finds the matching cart line, sizes the grid and loads the
 * questions; in Cloud or Network mode they come from the web service, after a new API key is
 * fetched if the stored one has expired, and each question then loads its options into the grid.
 * The question index, choose count, must-select flag and marked count are shared fields that
 * onClick, s_ManageAttrQues and the option tap handler all read and advance.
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
import com.dalretra.storeentity.Enum.eEnums.eAppType;
import com.dalretra.storeentity.Enum.eEnums.eConnectionMode;
import com.dalretra.storeentity.Enum.eEnums.eErrorType;
import com.dalretra.storeentity.Enum.eEnums.eScreenLayoutSize;
import com.dalretra.storeentity.Enum.eEnums.eServerMode;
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

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host activity must implement OnAttrQuesListener, and the arguments must carry the item under
 * "StoreItem" and the cart under "CartOrders".
 */
public class StoreItemKitFragment extends BottomSheetDialogFragment implements View.OnClickListener{
    /**
     * Column count for the option grid; s_ManageScreenSize replaces it with 2 to 5 and pushes the
     * new value into an existing GridLayoutManager.
     */
    private int mColumnCount = 2;
    private StoreItemKitFragment.OnAttrQuesListener mListener;

    private View pnlStoreItemImg;
    private TextView lblStoreItem_Name,lblStoreItem_Price;
    private ImageView imgStoreItem;
    private Button btnVoidItem,btnPrevious,btnNext;
    private TextView lblAttrQues_Ques,lblAttrQues_ChooseCnt;
    private RecyclerView MyDL;

    private mcCartOrders m_oCartOrders;
    private mcCartOrderItems m_oSel_OrderItems;
    private mcStoreItem m_oStoreItem;

    private mcMHInfo m_oMHInfo;

    /**
     * m_inSel_QuesNo is 1-based and runs up to m_inAttrQuestCount, the size of the loaded question
     * list; m_inSel_OptCount counts options marked on the current question and is reset to 0 each
     * time a question is shown.
     */
    private int m_inAttrQuestCount,m_inSel_QuesNo,m_inAttrQues_ChooseCount,m_inSel_OptCount;
    /**
     * "Y" means the user may not move past the question with Next until exactly the choose count
     * of options is marked.
     */
    private String m_csAttrQues_IsMustSelect;

    private cAttrOptAdapter m_clsAdt;

    private ProgressDialog m_oSpinner;
    private List<mcAttrQues> m_oAttrQuesList;
    private List<mcAttrOpt> m_oAttrOptList;

    private cDBActivities clsDBActivities;
    private cApiClientInterface clsApiClientInterface;

    /**
     * Builds the Retrofit client only when none exists and host info is known; PrimaryAPIURL is
     * joined to "MobileService.svc" with no separator added, so the stored URL must carry its own.
     */
    private void CreateAPIClass(){
        try {
            if(clsApiClientInterface == null){
                if (m_oMHInfo != null) {
                    clsApiClientInterface = cApiClientBase.getClient(m_oMHInfo.PrimaryAPIURL + "MobileService.svc").create(cApiClientInterface.class);
                }
            }
        }catch (Exception e){
            cMsgHandler.s_ShowError(getContext(),e.getMessage(), eEnums.eErrorType.Error);
        }
    }
    /**
     * Called from the finally block of each request method; an already enqueued call keeps its own
     * state, so clearing the field does not stop its callback.
     */
    private void FinalizeAPIClass(){
        try {
            clsApiClientInterface = null;
        }catch (Exception e){
            cMsgHandler.s_ShowError(getContext(),e.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Creates the local database helper on demand; it stays null if construction throws, and
     * callers check for that.
     */
    private void CreateDBActivities(){
        try {
            if(clsDBActivities == null){
                clsDBActivities = new cDBActivities(getContext());
            }
        }catch (Exception e){
            cMsgHandler.s_ShowError(getContext(),e.getMessage(), eEnums.eErrorType.Error);
        }
    }
    /**
     * Releases the helper reference after each local lookup so the next lookup builds a fresh one.
     */
    private void FinalizeDBActivities(){
        try {
            clsDBActivities = null;
        }catch (Exception e){
            cMsgHandler.s_ShowError(getContext(),e.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Fails fast with a RuntimeException if the host cannot receive the listener callbacks this
     * sheet sends.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StoreItemKitFragment.OnAttrQuesListener) {
            mListener = (StoreItemKitFragment.OnAttrQuesListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnAttrQuesListener");
        }
    }

    /**
     * Finds the views, wires all three buttons to onClick and installs the grid layout. The
     * question state is reset only when arguments are present.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attrques, container, false);
        try {
            pnlStoreItemImg=view.findViewById(R.id.pnlStoreItemImg);
            imgStoreItem=view.findViewById(R.id.imgStoreItem);
            btnVoidItem=view.findViewById(R.id.btnVoidItem);
            btnPrevious=view.findViewById(R.id.btnPrevious);
            btnNext=view.findViewById(R.id.btnNext);

            btnVoidItem.setOnClickListener(this);
            btnPrevious.setOnClickListener(this);
            btnNext.setOnClickListener(this);

            lblStoreItem_Name=view.findViewById(R.id.lblItemName);
            lblStoreItem_Price=view.findViewById(R.id.lblItemPrice);
            lblAttrQues_Ques=view.findViewById(R.id.lblAttrQues_Ques);
            lblAttrQues_ChooseCnt=view.findViewById(R.id.lblAttrQues_ChooseCnt);

            // Set the layout manager
            Context context = view.getContext();
            MyDL = view.findViewById(R.id.rvAttrQues);
            if (mColumnCount <= 1) {
                MyDL.setLayoutManager(new LinearLayoutManager(context));
            } else {
                MyDL.setLayoutManager(new GridLayoutManager(context, mColumnCount));
            }

            if (getArguments() != null) {
                // Starts at question 1 with nothing chosen and the must-select flag "N", so Next
                // works even before the questions arrive.
                m_inAttrQuestCount=0;m_inAttrQues_ChooseCount=0;m_inSel_OptCount=0;m_inSel_QuesNo=1;m_csAttrQues_IsMustSelect="N";
                m_oStoreItem= (mcStoreItem) getArguments().get("StoreItem");
                m_oCartOrders=(mcCartOrders) getArguments().get("CartOrders");
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(getContext(), e.getMessage(), eEnums.eErrorType.Error);
        }
        return view;
    }

    /**
     * Runs each time the sheet becomes visible, so the cart line is looked up again and the
     * questions are fetched again.
     */
    @Override
    public void onStart(){
        super.onStart();
        try {
            if(m_oCartOrders!=null && m_oStoreItem!=null) {
                for (mcCartOrderItems oCartItem : m_oCartOrders.OrderItems) {
                    // Matching is by item key; if several cart lines hold the same item, the last
                    // one wins, and if none match, m_oSel_OrderItems stays null.
                    if (oCartItem.StoreItem_PKey.equals(m_oStoreItem.StoreItem_PKey)) {
                        m_oSel_OrderItems=oCartItem;
                    }
                }

                // Must be set before s_GetAttrQues, which reads the API key, its expiry and the
                // store key from it.
                m_oMHInfo = cGlobalData.g_oMHInfo;

                s_ManageScreenSize();

                s_PopulateStoreItem();
                s_GetAttrQues();
            }
        }catch (Exception e){
            cMsgHandler.s_ShowError(getActivity(),e.getMessage(), eEnums.eErrorType.Error);
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Previous and Next only move m_inSel_QuesNo; s_ManageAttrQues loads a question only when the
     * index lies within 1 to the question count.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btnPrevious:
                m_inSel_QuesNo--;
                s_ManageAttrQues();
                break;
            case R.id.btnNext:
                // On a must-select question the marked count must equal the choose count exactly;
                // with a choose count of 3 and one mark, the user gets "You must choose any 3
                // option(s)." and stays put.
                if(m_csAttrQues_IsMustSelect.equals("Y")){
                    if(m_inSel_OptCount ==m_inAttrQues_ChooseCount) {
                        if(m_inSel_QuesNo ==m_inAttrQuestCount){
                            mListener.onAttrQuesFinish();
                        }else{
                            m_inSel_QuesNo++;
                            s_ManageAttrQues();
                        }
                    }else{
                        cMsgHandler.s_ShowError(getActivity(), "You must choose any " + m_inAttrQues_ChooseCount + " option(s).", eEnums.eErrorType.Info);
                    }
                }else{
                    // An optional question never blocks; Next moves on, or on the last question
                    // finishes the sheet.
                    if(m_inSel_QuesNo ==m_inAttrQuestCount){
                        mListener.onAttrQuesFinish();
                    }else{
                        m_inSel_QuesNo++;
                        s_ManageAttrQues();
                    }
                }
                break;
            // Hands over the cart line matched in onStart, which is null when no line matched.
            case R.id.btnVoidItem:mListener.onVoidOrderItems(m_oSel_OrderItems);
                break;
        }
    }

    /**
     * Fills the name and price labels and sets the item picture; Objects.toString turns a null
     * price into the text "null". The picture panel is hidden in both branches.
     */
    private void s_PopulateStoreItem(){
        try{
            if(m_oStoreItem!=null) {
                lblStoreItem_Name.setText(m_oStoreItem.StoreItem_Name);
                lblStoreItem_Price.setText(Objects.toString(m_oStoreItem.POSPrice));
                if(m_oStoreItem.ImageFld.isEmpty() && m_oStoreItem.ImageFld.equals("")){
                    imgStoreItem.setImageResource(R.drawable.no_image);
                }else{
                    // ImageFld holds the picture as Base64 text; if the decoded bytes are not an
                    // image, decodeByteArray returns null and the view is left blank.
                    byte[] decodedString = Base64.decode(m_oStoreItem.ImageFld, Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    imgStoreItem.setImageBitmap(decodedByte);
                }
                pnlStoreItemImg.setVisibility(View.GONE);
            }
        }catch (Exception e){
            cMsgHandler.s_ShowError(getActivity(), e.getMessage(), eEnums.eErrorType.Error);
        }
    }
    /**
     * Shows question m_inSel_QuesNo from the loaded list, copies its rules into the shared fields,
     * resets the marked count and requests its options.
     */
    private void s_ManageAttrQues(){
        try{
            if(m_inAttrQuestCount>0) {
                if(m_inSel_QuesNo>=1 && m_inSel_QuesNo<=m_inAttrQuestCount) {
                    // The list is 0-based, so question 2 of 3 reads index 1, and the label becomes
                    // "(Q:2 of 3) " followed by the question text.
                    mcAttrQues oAttrQues = m_oAttrQuesList.get(m_inSel_QuesNo-1);
                    m_inAttrQues_ChooseCount=oAttrQues.AttrQues_ChooseCount;m_csAttrQues_IsMustSelect=oAttrQues.AttrQues_IsMustSelect;
                    lblAttrQues_Ques.setText("(Q:" + m_inSel_QuesNo + " of " + m_inAttrQuestCount + ") " + oAttrQues.AttrQues_Ques);
                    String csMust=m_csAttrQues_IsMustSelect.equals("Y")?" must":"";
                    // A choose count of 0 prints as "any"; a must-select question with count 2
                    // reads "You must choose 2 option(s)."
                    String csChooseCnt=m_inAttrQues_ChooseCount!=0? Objects.toString(oAttrQues.AttrQues_ChooseCount):"any";
                    lblAttrQues_ChooseCnt.setText("You"+ csMust +" choose " + csChooseCnt + " option(s).");
                    m_inSel_OptCount=0;
                    s_GetAttrOpt(oAttrQues.AttrQues_PKey);
                }
                btnPrevious.setVisibility(View.INVISIBLE);
                // Only the last question shows "Finish"; with 3 questions, index 3 gives "Finish"
                // and 1 or 2 give "Next".
                btnNext.setText(m_inSel_QuesNo==m_inAttrQuestCount? "Finish" : "Next");
            }else{
                // Reached when the service returned an empty list, because the count is then 0.
                cMsgHandler.s_ShowError(getContext(),"No Question Found.",eEnums.eErrorType.Info);
            }
        }catch (Exception e){
            cMsgHandler.s_ShowError(getContext(),e.getMessage(), eEnums.eErrorType.Error);
        }
    }
    /**
     * Maps the screen size class to a column count: Small 2, Medium 3, Large 4, XLarge 5. Any
     * other size keeps the previous count.
     */
    private void s_ManageScreenSize(){
        try{
            eScreenLayoutSize oScreenLayoutSize=cHelper.fn_GetScreenLayoutSize(getContext());
            switch (oScreenLayoutSize){
                case Small:mColumnCount =2;break;
                case Medium:mColumnCount=3;break;
                case Large:mColumnCount=4;break;
                case XLarge:mColumnCount=5;break;
            }
            if(MyDL!=null && MyDL.getLayoutManager() instanceof GridLayoutManager){
                ((GridLayoutManager) MyDL.getLayoutManager()).setSpanCount(mColumnCount);
            }
        }catch (Exception e){
            cMsgHandler.s_ShowError(getActivity(),e.getMessage(), eEnums.eErrorType.Error);
        }
    }
    /**
     * Replaces the grid adapter with a new one over m_oAttrOptList each time options arrive; the
     * tap handler reads the adapter back from the grid, so it always works on the adapter now
     * shown.
     */
    private void s_BindMyDG(){
        try {
            if (m_oAttrOptList != null) {
                MyDL.setAdapter(null);

                MyDL.setAdapter(new cAttrOptAdapter(getActivity(), m_oAttrOptList, new OnItemClickListener<mcAttrOpt>() {
                    @Override
                    public void onItemClick(mcAttrOpt item) {
                        try {
                            cAttrOptAdapter g_cAdapter = (cAttrOptAdapter) MyDL.getAdapter();
                            // A marked option was already handed to the listener, which cannot
                            // take it back, so a second tap on it is ignored.
                            if(item.IsMarked) return;
                            item.IsMarked=true;
                            g_cAdapter.updItem(item);
                            // Reports the option together with the key of the matched cart line,
                            // so the host adds it to that line.
                            mListener.onAddAttrOpt(m_oSel_OrderItems.OrderItems_PKey,item);

                            // Every mark counts toward the choose count. When the count is reached,
                            // the sheet advances or finishes without pressing Next. With a choose
                            // count of 0, the counter is already 1 after the first mark, so this
                            // never triggers.
                            m_inSel_OptCount=m_inSel_OptCount+1;
                            if(m_inSel_OptCount ==m_inAttrQues_ChooseCount){
                                if(m_inSel_QuesNo ==m_inAttrQuestCount){
                                    mListener.onAttrQuesFinish();
                                }else{
                                    m_inSel_QuesNo++;
                                    // Advancing here resets the marked count and loads the next
                                    // question's options into a new adapter.
                                    s_ManageAttrQues();
                                }
                            }
                        } catch (Exception e) {
                            cMsgHandler.s_ShowError(getActivity(), e.getMessage(), eEnums.eErrorType.Error);
                        }
                    }
                }));
            } else {
                // A null option list leaves the grid empty and warns the user.
                MyDL.setAdapter(null);
                cMsgHandler.s_ShowError(getActivity(), "No iten found.", eEnums.eErrorType.Warning);
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(getActivity(), e.getMessage(), eEnums.eErrorType.Error);
        }
    }
    /**
     * Picks the data source from the server mode, matched without regard to case against the enum
     * names. Cloud and Network share one path, Local uses the database, and any other value loads
     * nothing.
     */
    private void s_GetAttrQues(){
        try {
            if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eServerMode.Cloud.toString())){
                if(cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn)){
                    // An expired key is renewed first; s_GenAPIKey calls this method again once
                    // the new key is stored, so the questions still load.
                    s_GenAPIKey();
                }else {
                    s_GetAttrQues_Api();
                }
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eServerMode.Network.toString())){
                if(cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn)){
                    s_GenAPIKey();
                }else {
                    s_GetAttrQues_Api();
                }
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eServerMode.Local.toString())){
                s_GetAttrQues_Local();
            }
        }catch (Exception e){
            cMsgHandler.s_ShowError(getContext(),e.getMessage(), eEnums.eErrorType.Error);
        }
    }
    /**
     * In Local mode only the database helper is created and released; the grid is cleared if the
     * helper could not be built.
     */
    private void s_GetAttrQues_Local(){
        try {
            CreateDBActivities();
            if(clsDBActivities==null) {
                MyDL.setAdapter(null);
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(getContext(), e.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeDBActivities();
        }
    }
    /**
     * Requests the item's questions when the internet check passes. The payload is built from the
     * API key, app type, store key and item key; an empty payload sends nothing and shows no
     * message.
     */
    private void s_GetAttrQues_Api() {
        try {
            if (cHelper.s_CheckWifi_Internet_Status(getContext(), eConnectionMode.Internet)) {
                String cs_data=cApiHelper.GetAttrQuesList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey,m_oStoreItem.StoreItem_PKey,"");
                CreateAPIClass();

                if(!cs_data.equals("")) {
                    retrofit2.Call<mcMobGetAttrQuesList> call = clsApiClientInterface.GetAttrQuesList(cs_data);
                    call.enqueue(new Callback<mcMobGetAttrQuesList>() {
                        @Override
                        public void onResponse(Call<mcMobGetAttrQuesList> call, Response<mcMobGetAttrQuesList> response) {
                            try {
                                // A body whose status is "SUCCESS", in any case, counts as
                                // success; anything else shows the service message, or the HTTP
                                // message when there is no body.
                                if (response.body() != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                    m_oAttrQuesList=response.body().data;
                                    if(m_oAttrQuesList!=null){
                                        // With 4 questions the count becomes 4 and the question at
                                        // the current index is shown, which is 1 straight after
                                        // onCreateView.
                                        m_inAttrQuestCount=m_oAttrQuesList.size();
                                        s_ManageAttrQues();
                                    }else{
                                        cMsgHandler.s_ShowError(getContext(),response.body().response.message, eErrorType.Warning);
                                    }
                                } else {
                                    cMsgHandler.s_ShowError(getContext(),response.body() != null ? response.body().response.message : response.message(), eErrorType.Warning);
                                    MyDL.setAdapter(null);
                                }
                            } catch (Exception e) {
                                cMsgHandler.s_ShowError(getContext(),e.getMessage(), eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetAttrQuesList> call, Throwable t) {
                            // A network failure clears the grid and shows the error text.
                            MyDL.setAdapter(null);
                            cMsgHandler.s_ShowError(getContext(),t.getMessage(), eErrorType.Error);

                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(getContext(), getString(R.string.err_internet), eErrorType.Info);
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(getContext(),e.getMessage(), eErrorType.Error);
        } finally {
            // Runs as soon as the call is queued, before the reply arrives; neither callback reads
            // the client field.
            FinalizeAPIClass();
        }
    }
    /**
     * Options follow the same mode choice as questions, but with no key expiry check, since
     * s_GetAttrQues has just checked the key.
     */
    private void s_GetAttrOpt(String cs_PKey){
        try {
            if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eServerMode.Cloud.toString())){
                s_GetAttrOpt_Api(cs_PKey);
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eServerMode.Network.toString())){
                s_GetAttrOpt_Api(cs_PKey);
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eServerMode.Local.toString())){
                s_GetAttrOpt_Local(cs_PKey);
            }
        }catch (Exception e){
            cMsgHandler.s_ShowError(getContext(),e.getMessage(), eEnums.eErrorType.Error);
        }
    }
    /**
     * As with questions, Local mode only creates and releases the database helper here.
     */
    private void s_GetAttrOpt_Local(String cs_AttrQues_PKey){
        try {
            CreateDBActivities();
            if(clsDBActivities==null) {
                MyDL.setAdapter(null);
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(getContext(), e.getMessage(), eEnums.eErrorType.Error);
        }finally {
            FinalizeDBActivities();
        }
    }
    /**
     * Requests the options of one question with the API key, app type and store key; success
     * replaces the option list and rebinds the grid.
     */
    private void s_GetAttrOpt_Api(String cs_AttrQues_PKey) {
        try {
            if (cHelper.s_CheckWifi_Internet_Status(getContext(), eConnectionMode.Internet)) {
                String cs_data=cApiHelper.GetAttrOptList(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey,cs_AttrQues_PKey);
                CreateAPIClass();

                if(!cs_data.equals("")) {
                    retrofit2.Call<mcMobGetAttrOptList> call = clsApiClientInterface.GetAttrOptList(cs_data);
                    call.enqueue(new Callback<mcMobGetAttrOptList>() {
                        @Override
                        public void onResponse(Call<mcMobGetAttrOptList> call, Response<mcMobGetAttrOptList> response) {
                            try {
                                if (response.body() != null && response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                    // A success reply with no data still reaches s_BindMyDG, which
                                    // then warns that nothing was found.
                                    m_oAttrOptList=response.body().data;
                                    s_BindMyDG();
                                } else {
                                    cMsgHandler.s_ShowError(getContext(),response.body() != null ? response.body().response.message : response.message(), eErrorType.Warning);
                                    // On a failed status the grid is emptied, so options from the
                                    // previous question do not stay visible.
                                    MyDL.setAdapter(null);
                                }
                            } catch (Exception e) {
                                cMsgHandler.s_ShowError(getContext(),e.getMessage(), eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetAttrOptList> call, Throwable t) {
                            MyDL.setAdapter(null);
                            cMsgHandler.s_ShowError(getContext(),t.getMessage(), eErrorType.Error);

                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(getContext(), getString(R.string.err_internet), eErrorType.Info);
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(getContext(),e.getMessage(), eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Requests a new API key with the store key, the user's login and password, the device NIC
     * address, a fixed client string and the WAITERPOS app type.
     */
    private void s_GenAPIKey() {
        try{
            if(cHelper.s_CheckWifi_Internet_Status(getContext(),eConnectionMode.Internet)){
                String cs_data=cApiHelper.GenAPIKey(m_oMHInfo.Store_PKey,m_oMHInfo.Usr_LoginNm,m_oMHInfo.Usr_Password,m_oMHInfo.TID_NICAddress,"6.1.2", eAppType.WAITERPOS.toString());
                CreateAPIClass();

                if(!cs_data.equals("")) {
                    Call<mcMobGetApiKeyResp> call= clsApiClientInterface.GenAPIKey(cs_data);
                    call.enqueue(new Callback<mcMobGetApiKeyResp>() {
                        @Override
                        public void onResponse(Call<mcMobGetApiKeyResp> call, Response<mcMobGetApiKeyResp> response) {
                            try{
                                if (response.body() != null) {
                                    if(!response.body().apikey.isEmpty()) {
                                        // m_oMHInfo is the object taken from cGlobalData in
                                        // onStart, so the new key and expiry are written into that
                                        // shared object as well.
                                        m_oMHInfo.ApiKey=response.body().apikey;
                                        m_oMHInfo.ExpiryOn=response.body().expiryon;
                                        //update apikey in local mobile database...
                                        CreateDBActivities();
                                        if (clsDBActivities != null) {
                                            // The key is saved locally before the retry, so later
                                            // screens read the renewed key too.
                                            clsDBActivities.UpdateMHInfo(m_oMHInfo);
                                            cGlobalData.g_oMHInfo=m_oMHInfo;

                                            //now get the attribute questions...
                                            s_GetAttrQues();
                                        }
                                    }else{
                                        // An empty key means the server refused to renew the
                                        // session; no questions are loaded.
                                        cMsgHandler.s_ShowError(getContext(),"Your session time is expired..", eErrorType.Warning);
                                    }
                                }
                            }catch (Exception e){
                                cMsgHandler.s_ShowError(getContext(),e.getMessage(), eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetApiKeyResp> call, Throwable t) {
                            // A transport error only shows its message; the grid and the question
                            // state stay as they were.
                            cMsgHandler.s_ShowError(getContext(),t.getMessage(), eErrorType.Error);
                        }
                    });

                }
            }else{
                cMsgHandler.s_ShowError(getContext(),getString(R.string.err_internet), eErrorType.Info);
            }
        }catch (Exception e){
            cMsgHandler.s_ShowError(getContext(),e.getMessage(), eErrorType.Error);
        }finally {
            FinalizeAPIClass();
        }
    }

    /**
     * The host activity receives these calls: onAddAttrOpt once per option marked,
     * onVoidOrderItems from the void button, and onAttrQuesFinish when the last question is
     * passed, either by Next or by reaching its choose count.
     */
    public interface OnAttrQuesListener {
        void onAddAttrOpt(String cs_OrderItems_PKey,mcAttrOpt oAttrOpt);
        void onVoidOrderItems(mcCartOrderItems oOrderItems);
        void onAttrQuesFinish();
    }
}
