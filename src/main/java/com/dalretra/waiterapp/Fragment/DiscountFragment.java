/*
 * Collects a card number and PIN, looks the card up on a server, and hands the resulting card with
 * its coupon to the host activity as a discount. A Validate press with no card loaded runs a
 * chain: s_PingAPI checks the server, s_LoyaltyCardBalanceInquiry picks a path by server mode,
 * s_GenAPIKey refreshes an expired key and restarts from the ping, and
 * s_LoyaltyCardBalanceInquiry_Api fetches the card into m_oLoyaltyCard. Once a card is held, the
 * form may switch to an OTP step, and the next Validate press checks the OTP locally before
 * applying the discount. The host must implement both listener interfaces, and must call
 * s_PopulateDiscountCoupon after the view exists so that m_oMHInfo, which the server calls read,
 * is set.
 */
package com.dalretra.waiterapp.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalretra.storedll.API.cApiClientBase;
import com.dalretra.storedll.Interface.cApiClientInterface;
import com.dalretra.storedll.Interface.iSpinnerListener;
import com.dalretra.storedll.cApiHelper;
import com.dalretra.storedll.cDBActivities;
import com.dalretra.storedll.cDate;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Data.mcLoyaltyCard;
import com.dalretra.storeentity.Model.Search.mcLoyaltyCardAction;
import com.dalretra.storeentity.Model.Search.mcMobGetApiKeyResp;
import com.dalretra.storeentity.Model.mcMHInfo;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cHelper;
import com.dalretra.waiterapp.cMsgHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click and editor-action listener, so both handlers dispatch on view ids.
 */
public class DiscountFragment extends Fragment implements View.OnClickListener, TextView.OnEditorActionListener {
    private Button btnPrepaidCard,btnMemberCard,btnGiftCard,btnRewardPoint,btnCancel,btnValidateCard;

    private TextView lblCardNo,lblPin,lblOTP,lblOTPMsg;
    private EditText txtCardNo,txtPin,txtOTP;

    /**
     * Card type whose button is highlighted; within this class it is read only by s_OnCardClick to
     * choose which button to style.
     */
    private String m_csSelCard_Type;

    //Global Obj
    private DiscountFragment.OnDiscountListener mListener;
    /**
     * Supplied by the host in onAttach; the balance inquiry brackets its request with
     * onStartListener and onStoptListener on it.
     */
    private iSpinnerListener mSpinnerListener;
    /**
     * Server settings and API key, copied from cGlobalData in s_PopulateDiscountCoupon; stays null
     * until then, and s_GenAPIKey writes a fresh key and expiry back into it.
     */
    private mcMHInfo m_oMHInfo;
    /**
     * Null while the form is in the card lookup step; set from a successful inquiry response,
     * after which Validate checks the OTP against it instead of querying again. s_Reset clears it.
     */
    private mcLoyaltyCard m_oLoyaltyCard;

    //DB and Web API class
    private cDBActivities clsDBActivities;
    /**
     * Built lazily by CreateAPIClass and cleared by FinalizeAPIClass in the finally block of each
     * request method, so the next request rebuilds it against whatever base URL it passes.
     */
    private cApiClientInterface clsApiClientInterface;

    /**
     * Implemented by the host activity: onApplyDiscount is only called with a card whose Coupon is
     * non-null, and onCancel follows the Cancel button.
     */
    public interface OnDiscountListener {
        public void onApplyDiscount(mcLoyaltyCard loyaltyCard);
        public void onCancel();
    }

    /**
     * Builds the client only when none exists and m_oMHInfo is set; otherwise the field keeps its
     * value and a null client makes the caller's next use throw, which the callers' catch blocks
     * report. The service name is appended to csServerURL with no separator, so any slash must
     * already end the URL.
     */
    private void CreateAPIClass(String csServerURL){
        try{
            if(clsApiClientInterface==null && m_oMHInfo!=null){
                clsApiClientInterface = cApiClientBase.getClient(csServerURL + "MobileService.svc").create(cApiClientInterface.class);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(getContext(),ex.getMessage(), eEnums.eErrorType.Error);
        }
    }
    /**
     * Dropping the client matters because CreateAPIClass ignores its URL while a client exists,
     * and s_GenAPIKey uses PrimaryAPIURL while the other calls use ServerAPIURL. Calls already
     * enqueued hold their own Call object, so clearing right after enqueue does not stop them.
     */
    private void FinalizeAPIClass(){
        try{
            clsApiClientInterface=null;
        }catch (Exception ex){
            cMsgHandler.s_ShowError(getContext(),ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Reuses an existing helper, so it pairs with FinalizeDBActivities when a fresh one is needed.
     */
    private void CreateDBActivities(){
        try{
            if(clsDBActivities==null){
                clsDBActivities = new cDBActivities(getContext());
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(getContext(),ex.getMessage(),eEnums.eErrorType.Error);
        }
    }
    private void FinalizeDBActivities(){
        try{
            clsDBActivities =null;
        }catch (Exception ex){
            cMsgHandler.s_ShowError(getContext(),ex.getMessage(),eEnums.eErrorType.Error);
        }
    }

    public DiscountFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discount, container, false);
        Context context = view.getContext();

        //Link to the controls
        lblCardNo = view.findViewById(R.id.lblCardNo);
        lblPin = view.findViewById(R.id.lblPin);
        lblOTP = view.findViewById(R.id.lblOTP);
        lblOTPMsg = view.findViewById(R.id.lblOTPMsg);

        txtCardNo = view.findViewById(R.id.txtCardNo);
        txtPin = view.findViewById(R.id.txtPin);
        txtOTP = view.findViewById(R.id.txtOTP);

        btnPrepaidCard = view.findViewById(R.id.btnPrepaidCard);
        btnMemberCard = view.findViewById(R.id.btnMemberCard);
        btnGiftCard = view.findViewById(R.id.btnGiftCard);
        btnRewardPoint = view.findViewById(R.id.btnRewardPoint);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnValidateCard = view.findViewById(R.id.btnValidateCard);


        btnPrepaidCard.setOnClickListener(this);
        btnMemberCard.setOnClickListener(this);
        btnGiftCard.setOnClickListener(this);
        btnRewardPoint.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnValidateCard.setOnClickListener(this);

        // Action id 2 matches the check in onEditorAction, so pressing the keyboard action on
        // either field triggers Validate.
        txtCardNo.setImeActionLabel("Verify", 2);
        txtOTP.setImeActionLabel("Send", 2);
        txtCardNo.setOnEditorActionListener(this);
        txtOTP.setOnEditorActionListener(this);

        // s_Reset below sets the same default again through s_OnCardClick, and must run after all
        // views are bound because it touches them.
        m_csSelCard_Type = eEnums.eCard_Type.LoyaltyCard.toString();
        s_Reset();

        return view;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException unless the host implements both interfaces; the
        // checks run in order, so a host missing the spinner interface fails on the first one.
        if (!(context instanceof iSpinnerListener)) {
            throw new RuntimeException(context.toString() + " must implement iSpinnerListener");
        }else{
            mSpinnerListener = (iSpinnerListener) context;
        }

        if (!(context instanceof DiscountFragment.OnDiscountListener)) {
            throw new RuntimeException(context.toString() + " must implement OnStoreItemListener");
        }
        mListener = (DiscountFragment.OnDiscountListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the discount listener is cleared; a later click that reaches mListener throws
        // NullPointerException, which onClick's catch reports.
        mListener = null;
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btnCancel:
                    mListener.onCancel();
                    break;

                // Two-step button: with no card held it starts the server lookup; with a card held
                // it verifies the OTP entered in the second step.
                case R.id.btnValidateCard:
                    if (m_oLoyaltyCard != null) {
                        if (!txtOTP.getText().toString().trim().isEmpty()) {
                            // The typed OTP is trimmed before an exact, case-sensitive comparison
                            // with the stored OTP, which itself is not trimmed.
                            if (m_oLoyaltyCard.OTP.equals(txtOTP.getText().toString().trim())) {
                                // Expiry and the current time are compared as numbers from cDate,
                                // so an OTP is still accepted at the exact expiry instant.
                                if (m_oLoyaltyCard.OTPExpiryOn >= cDate.fn_GetDecDateTime()) {
                                    if (m_oLoyaltyCard.Coupon != null) {
                                        mListener.onApplyDiscount(m_oLoyaltyCard);
                                    } else {
                                        cMsgHandler.s_ShowError(getContext(), "Sorry ! You dont't have discount coupon. ", eEnums.eErrorType.Info);
                                    }
                                } else {
                                    cMsgHandler.s_ShowError(getContext(), "OTP has expired. Please try again.", eEnums.eErrorType.Warning);
                                }
                            } else {
                                cMsgHandler.s_ShowError(getContext(), "Invalid OTP. Please enter correct OTP.", eEnums.eErrorType.Warning);
                            }
                        } else {
                            cMsgHandler.s_ShowError(getContext(), "Please enter OTP.", eEnums.eErrorType.Warning);
                        }
                    } else {
                        if (!txtCardNo.getText().toString().trim().isEmpty()) {
                            // Reads m_oMHInfo directly, so s_PopulateDiscountCoupon must have run
                            // first; if it has not, the NullPointerException lands in the catch
                            // below.
                            s_PingAPI(m_oMHInfo.ServerAPIURL);
                        } else {
                            cMsgHandler.s_ShowError(getContext(), "Please enter your card number.", eEnums.eErrorType.Warning);
                        }
                    }
                    break;

                case R.id.btnPrepaidCard:{
                    s_OnCardClick(eEnums.eCard_Type.PrepaidCard.toString());
                    break;
                }

                case R.id.btnMemberCard:{
                    // The member button selects the PostpaidCard type.
                    s_OnCardClick(eEnums.eCard_Type.PostpaidCard.toString());
                    break;
                }

                case R.id.btnGiftCard:{
                    s_OnCardClick(eEnums.eCard_Type.GiftCard.toString());
                    break;
                }
                case R.id.btnRewardPoint:{
                    // The reward point button selects LoyaltyCard, the default that s_Reset
                    // restores.
                    s_OnCardClick(eEnums.eCard_Type.LoyaltyCard.toString());
                    break;
                }
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true for action id 2 even from other fields so the keyboard event counts as
        // handled; any other action returns false and falls through to default handling.
        boolean action = false;
        // 2 = IME "Go" action
        if (actionId == 2) {
            int nId = v.getId();
            if (nId == R.id.txtCardNo || nId == R.id.txtOTP ) {
                btnValidateCard.performClick();
            }
            action = true;
        }
        return action;
    }

    /**
     * Entry point for the host: reloads server settings from global data and, only if they exist,
     * clears the form back to the card-number step. Calling it before onCreateView makes s_Reset
     * throw on unbound views, which the catch reports.
     */
    public void s_PopulateDiscountCoupon(){
        try {
            //get mh
            m_oMHInfo = cGlobalData.g_oMHInfo;
            if(m_oMHInfo!=null) {
                s_Reset();
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(getActivity(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_Reset(){
        // Clearing m_oLoyaltyCard is what sends the next Validate press back to the lookup step
        // rather than the OTP check.
        m_oLoyaltyCard = null; txtCardNo.setEnabled(true);
        lblOTP.setVisibility(View.GONE);
        lblOTPMsg.setVisibility(View.GONE);
        txtOTP.setVisibility(View.GONE);

        lblPin.setVisibility(View.VISIBLE);
        txtPin.setVisibility(View.VISIBLE);

        lblCardNo.setText("* Card Number");
        lblOTP.setText("* OTP");
        btnValidateCard.setText("Validate Card");

        txtCardNo.setText("");
        txtPin.setText("");
        txtOTP.setText("");

        s_OnCardClick(eEnums.eCard_Type.LoyaltyCard.toString());
    }

    /**
     * First paints all four buttons in the unselected style, then repaints the one matching
     * csCard_Type; an unknown type leaves none highlighted.
     */
    private void s_OnCardClick(String csCard_Type){
        try{
            m_csSelCard_Type = csCard_Type;
            btnPrepaidCard.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.ico_card_orange),null,null);
            btnPrepaidCard.setBackground(getResources().getDrawable(R.drawable.round_border_orange_bg_trans));
            btnPrepaidCard.setTextColor(getResources().getColor(R.color.fontColor));

            btnMemberCard.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.ico_card_orange),null,null);
            btnMemberCard.setBackground(getResources().getDrawable(R.drawable.round_border_orange_bg_trans));
            btnMemberCard.setTextColor(getResources().getColor(R.color.fontColor));

            btnGiftCard.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.ico_card_orange),null,null);
            btnGiftCard.setBackground(getResources().getDrawable(R.drawable.round_border_orange_bg_trans));
            btnGiftCard.setTextColor(getResources().getColor(R.color.fontColor));

            btnRewardPoint.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.ico_card_orange),null,null);
            btnRewardPoint.setBackground(getResources().getDrawable(R.drawable.round_border_orange_bg_trans));
            btnRewardPoint.setTextColor(getResources().getColor(R.color.fontColor));

            if(m_csSelCard_Type.equals(eEnums.eCard_Type.PrepaidCard.toString())){
                btnPrepaidCard.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.ico_card_white),null,null);
                btnPrepaidCard.setBackground(getResources().getDrawable(R.drawable.round_bg_orange));
                btnPrepaidCard.setTextColor(getResources().getColor(R.color.fontWhite));
            }else if(m_csSelCard_Type.equals(eEnums.eCard_Type.PostpaidCard.toString())){
                btnMemberCard.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.ico_card_white),null,null);
                btnMemberCard.setBackground(getResources().getDrawable(R.drawable.round_bg_orange));
                btnMemberCard.setTextColor(getResources().getColor(R.color.fontWhite));
            }else if(m_csSelCard_Type.equals(eEnums.eCard_Type.GiftCard.toString())){
                btnGiftCard.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.ico_card_white),null,null);
                btnGiftCard.setBackground(getResources().getDrawable(R.drawable.round_bg_orange));
                btnGiftCard.setTextColor(getResources().getColor(R.color.fontWhite));
            }else if(m_csSelCard_Type.equals(eEnums.eCard_Type.LoyaltyCard.toString())){
                btnRewardPoint.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.ico_card_white),null,null);
                btnRewardPoint.setBackground(getResources().getDrawable(R.drawable.round_bg_orange));
                btnRewardPoint.setTextColor(getResources().getColor(R.color.fontWhite));
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Decides the next step after a successful lookup: an inactive card stops with a message,
     * OTPForBalnEnq equal to Y switches the form into the OTP step, and any other value applies
     * the coupon at once, skipping the OTP.
     */
    private void s_OnLoyaltyCardBalanceInquiry(){
        try{
            if(m_oLoyaltyCard!=null){
                // The status compare ignores case, while the OTP flag must be exactly Y.
                if(m_oLoyaltyCard.StoreCard_Status.equalsIgnoreCase("Active")){
                    if(m_oLoyaltyCard.OTPForBalnEnq.equals("Y")){
                        // Locking the card number keeps it matching the card already held in
                        // m_oLoyaltyCard.
                        txtCardNo.setEnabled(false);
                        lblPin.setVisibility(View.GONE);
                        txtPin.setVisibility(View.GONE);

                        lblOTP.setVisibility(View.VISIBLE);
                        lblOTPMsg.setVisibility(View.VISIBLE);
                        txtOTP.setVisibility(View.VISIBLE);

                        txtOTP.requestFocus();

                        btnValidateCard.setText("Verify OTP");
                        // Shows only the last four digits, e.g. a number ending 1234 gives
                        // xxxxxx1234; a number shorter than four characters makes substring throw,
                        // which the catch reports after the fields above have already switched.
                        lblOTPMsg.setText("An OTP is sent to your registered mobile number xxxxxx" + m_oLoyaltyCard.MobileNo.substring(m_oLoyaltyCard.MobileNo.length() - 4) + ". Please verify you OTP.");
                        lblOTPMsg.setTextColor(getResources().getColor(R.color.colorGreen));
                    }else{
                        if(m_oLoyaltyCard.Coupon!=null){
                            mListener.onApplyDiscount(m_oLoyaltyCard);
                        }else{
                            cMsgHandler.s_ShowError(getContext(), "Sorry ! You dont't have discount coupon. ", eEnums.eErrorType.Info);
                        }
                    }
                }else{
                    cMsgHandler.s_ShowError(getContext(), "Your Card is inactive.", eEnums.eErrorType.Info);
                }
            }else{
                cMsgHandler.s_ShowError(getContext(), "Sorry ! You dont't have discount coupon. ", eEnums.eErrorType.Info);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }
    /**
     * Routes by CloudOrNetwork, compared ignoring case: Cloud and Network behave the same,
     * refreshing an expired key first, while Local goes to the database path; any other mode does
     * nothing.
     */
    private void s_LoyaltyCardBalanceInquiry(){
        try{
            if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())){
                // After a refresh, s_GenAPIKey restarts at s_PingAPI, which calls back into this
                // method with the new expiry.
                if(cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn.doubleValue())){
                    //GenAPIKey
                    s_GenAPIKey();
                }else{
                    //Perform Activity
                    s_LoyaltyCardBalanceInquiry_Api();
                }
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                if (cHelper.fn_CheckIsApiKeyExpired(m_oMHInfo.ExpiryOn.doubleValue())) {
                    //GenAPIKey
                    s_GenAPIKey();
                } else {
                    //Perform Activity
                    s_LoyaltyCardBalanceInquiry_Api();
                }
            }else if(cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())){
                s_LoyaltyCardBalanceInquiry_Local();
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Runs the database helper create and release between the spinner start and stop; finally
     * guarantees both release and stop even if creation throws. It does not touch m_oLoyaltyCard
     * or the form.
     */
    private void s_LoyaltyCardBalanceInquiry_Local(){
        try {
            mSpinnerListener.onStartListener();
            CreateDBActivities();
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(),ex.getMessage(),eEnums.eErrorType.Error);
        }finally {
            FinalizeDBActivities();
            mSpinnerListener.onStoptListener();
        }
    }

    /**
     * Starts the spinner, and each exit path stops it once: the callbacks stop it after the
     * response or failure, and the early branches and catch stop it directly.
     */
    private void s_LoyaltyCardBalanceInquiry_Api(){
        try{
            mSpinnerListener.onStartListener();
            if (cHelper.s_CheckWifi_Internet_Status(getContext(), eEnums.eConnectionMode.Internet)) {
                // Card number and PIN are trimmed, and the JSON carries the current API key, whose
                // expiry s_LoyaltyCardBalanceInquiry has just checked.
                String csJson = cApiHelper.LoyaltyCardBalanceInquiry(m_oMHInfo.ApiKey, m_oMHInfo.APPType, txtCardNo.getText().toString().trim(), txtPin.getText().toString().trim(), "Y");
                CreateAPIClass(m_oMHInfo.ServerAPIURL);
                // An empty string from cApiHelper means nothing is sent, and the spinner is
                // stopped without a message.
                if (!csJson.equals("")) {
                    clsApiClientInterface.LoyaltyCardBalanceInquiry(csJson).enqueue(new Callback<mcLoyaltyCardAction>() {
                        @Override
                        public void onResponse(Call<mcLoyaltyCardAction> call, Response<mcLoyaltyCardAction> response) {
                            try {
                                if (response.body() != null) {
                                    // Only a SUCCESS status, ignoring case, stores the card;
                                    // otherwise the server's message is shown and m_oLoyaltyCard
                                    // keeps its previous value.
                                    if (response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        m_oLoyaltyCard = response.body().data;
                                        s_OnLoyaltyCardBalanceInquiry();
                                    }else{
                                        cMsgHandler.s_ShowError(getContext(), response.body().response.message, eEnums.eErrorType.Warning);
                                    }
                                } else {
                                    cMsgHandler.s_ShowError(getContext(), "No response from server.", eEnums.eErrorType.Warning);
                                }
                            } catch (Exception ex) {
                                cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
                            } finally {
                                mSpinnerListener.onStoptListener();
                            }
                        }

                        @Override
                        public void onFailure(Call<mcLoyaltyCardAction> call, Throwable t) {
                            cMsgHandler.s_ShowError(getContext(), t.getMessage(), eEnums.eErrorType.Error);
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
        }catch (Exception ex){
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
            mSpinnerListener.onStoptListener();
        } finally {
            FinalizeAPIClass();
        }
    }

    /**
     * Requests a new API key from PrimaryAPIURL using the stored login details; no spinner runs
     * here.
     */
    private void s_GenAPIKey(){
        try{
            if (cHelper.s_CheckWifi_Internet_Status(getContext(), eEnums.eConnectionMode.Internet)) {
                String csObjJson = cApiHelper.GenAPIKey(m_oMHInfo.Store_PKey, m_oMHInfo.Usr_LoginNm, m_oMHInfo.Usr_Password, m_oMHInfo.TID_NICAddress, "6.1.2", eEnums.eAppType.WAITERPOS.toString());
                CreateAPIClass(m_oMHInfo.PrimaryAPIURL);
                if (!csObjJson.equals("")) {
                    clsApiClientInterface.GenAPIKey(csObjJson).enqueue(new Callback<mcMobGetApiKeyResp>() {
                        @Override
                        public void onResponse(Call<mcMobGetApiKeyResp> call, Response<mcMobGetApiKeyResp> response) {
                            try {
                                if (response.body() != null) {
                                    // An empty key is reported as an expired session; a null body
                                    // shows nothing and ends the chain.
                                    if (!response.body().apikey.isEmpty()) {
                                        m_oMHInfo.ApiKey = response.body().apikey;
                                        m_oMHInfo.ExpiryOn = response.body().expiryon;
                                        //Upd into Db the MH Info
                                        CreateDBActivities();
                                        // The refreshed info is saved to the database and
                                        // published to cGlobalData before the chain restarts at
                                        // s_PingAPI on ServerAPIURL. If the helper could not be
                                        // created, neither the save nor the restart happens.
                                        if (clsDBActivities != null) {clsDBActivities.UpdateMHInfo(m_oMHInfo);cGlobalData.g_oMHInfo=m_oMHInfo;
                                            s_PingAPI(m_oMHInfo.ServerAPIURL);
                                        }
                                    } else {
                                        cMsgHandler.s_ShowError(getContext(), "Your session time is expired..", eEnums.eErrorType.Warning);
                                    }
                                }
                            } catch (Exception ex) {
                                cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetApiKeyResp> call, Throwable t) {
                            cMsgHandler.s_ShowError(getContext(), t.getMessage(), eEnums.eErrorType.Error);
                        }
                    });
                }
            } else {
                cMsgHandler.s_ShowError(getContext(), getString(R.string.err_internet), eEnums.eErrorType.Info);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }

    /**
     * First link of the lookup chain; no spinner runs during the ping.
     */
    private void s_PingAPI(String csServerURL){
        try {
            // The ping URL is passed whole to PingAPI, while the client base adds
            // MobileService.svc to the same server URL.
            String csURL = csServerURL + "PingAPI" ;
            CreateAPIClass(csServerURL);
            if (!csURL.equals("")) {
                clsApiClientInterface.PingAPI(csURL).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.body() != null) {
                            // Upper-casing makes the check case-insensitive, and contains accepts
                            // any body that includes SUCCESS, such as a quoted string.
                            if (response.body().toUpperCase().contains("SUCCESS")) {
                                s_LoyaltyCardBalanceInquiry();
                            } else {
                                cMsgHandler.s_ShowError(getContext(), "Invalid Server Api Url.", eEnums.eErrorType.Warning);
                            }
                        } else {
                            cMsgHandler.s_ShowError(getContext(), "Invalid Server Api Url or failed to connect server api.", eEnums.eErrorType.Warning);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        cMsgHandler.s_ShowError(getContext(), t.getMessage(), eEnums.eErrorType.Error);
                    }
                });
            }
        }catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        } finally {
            FinalizeAPIClass();
        }
    }
}
