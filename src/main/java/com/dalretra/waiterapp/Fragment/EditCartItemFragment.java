/*
 * Edits one cart order line for the host activity. s_populateData, called once the view exists,
 * clears the fields, fills them from the given item, and starts a store-item lookup whose
 * QuesCount decides whether the price field is locked. Void and Cancel go straight to the host
 * listener. Done parses and checks quantity, price and the price-change permission before handing
 * the new values to onUpdItem. The web client is built for each lookup and dropped as soon as the
 * request is queued, and the reply arrives later on a callback.
 */
package com.dalretra.waiterapp.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Cart.mcCartOrderItems;
import com.dalretra.storeentity.Model.Data.mcStoreItem;
import com.dalretra.storeentity.Model.Search.mcMobGetStoreItemInfoForSale;
import com.dalretra.storeentity.Model.mcMHInfo;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cHelper;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The item being edited is kept in m_oCartOrderItems, and this class never writes to it. Edits
 * stay in the text fields until Done passes them to the host.
 */
public class EditCartItemFragment extends Fragment implements View.OnClickListener {

    //region "Variable"
    private cApiClientInterface clsApiClientInterface;
    private cDBActivities clsDBActivities;

    /**
     * Both listeners come from the host in onAttach.
     */
    private iSpinnerListener mSpinnerListener;
    private OnEditCartItemListener mListener;

    private View pnlBody;

    private TextView lblCartItem,lblUOM,lblQty,lblItemPrice,lblNote;
    private EditText txtCartItem,txtUOM,txtQty,txtItemPrice,txtNote;

    private Button btnVoidItem,btnDone,btnCancel;

    /**
     * Copied from cGlobalData.g_oMHInfo in s_populateData. While it is null, client building and
     * the web lookup both do nothing.
     */
    private mcMHInfo m_oMHInfo;
    private mcCartOrderItems m_oCartOrderItems;

    //endregion "Variable"

    //region "API"
    private void CreateAPIClass(){
        // Builds the client only when none is held and connection info is present. The service
        // path MobileService.svc is appended directly to PrimaryAPIURL.
        try {

            if (clsApiClientInterface==null){
                if(m_oMHInfo!=null) {
                    clsApiClientInterface = cApiClientBase.getClient(m_oMHInfo.PrimaryAPIURL+"MobileService.svc").create(cApiClientInterface.class);
                }
            }

        }catch(Exception e){
            cMsgHandler.s_ShowError(getContext(),e.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void FinalizeAPIClass(){
        try {
            // Cleared after each lookup so the next lookup builds a new client from the current
            // m_oMHInfo.
            clsApiClientInterface = null;
        }catch(Exception e){
            cMsgHandler.s_ShowError(getContext(),e.getMessage(), eEnums.eErrorType.Error);
        }
    }

    //endregion "API"

    //region "Local"

    private void CreateDBActivities(){
        try {

            // Creates the database helper only while no instance is held, so repeated calls reuse
            // the same one.
            if (clsDBActivities == null){
                clsDBActivities = new cDBActivities(getContext());
            }

        }catch(Exception e){
            cMsgHandler.s_ShowError(getContext(),e.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void FinalizeDBActivities(){
        try {
            clsDBActivities = null;
        }catch(Exception e){
            cMsgHandler.s_ShowError(getContext(),e.getMessage(), eEnums.eErrorType.Error);
        }
    }

    //endregion "Local"

    //region "Constructor"
    public EditCartItemFragment() {
    }

    /**
     * Both interfaces are checked in turn. A host missing either one gets a RuntimeException
     * during attach, so both listeners are set whenever the fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof iSpinnerListener) {
            mSpinnerListener = (iSpinnerListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement iSpinnerListener");
        }

        if (context instanceof OnEditCartItemListener) {
            mListener = (OnEditCartItemListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnStoreItemListener");
        }
    }

    //endregion "Constructor"

    //region "Base Method"
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View loView = inflater.inflate(R.layout.fragment_edit_cart_item, container, false);

        // Views are looked up once here. s_populateData and s_Reset write to them, so neither may
        // be called before this method has run.
        pnlBody = loView.findViewById(R.id.pnlBody);

        lblCartItem = loView.findViewById(R.id.lblCartItem);
        lblUOM = loView.findViewById(R.id.lblUOM);
        lblQty = loView.findViewById(R.id.lblQty);
        lblItemPrice = loView.findViewById(R.id.lblItemPrice);
        lblNote = loView.findViewById(R.id.lblNote);

        txtCartItem = loView.findViewById(R.id.txtCartItem);
        txtUOM = loView.findViewById(R.id.txtUOM);
        txtQty = loView.findViewById(R.id.txtQty);
        txtItemPrice = loView.findViewById(R.id.txtItemPrice);
        txtNote = loView.findViewById(R.id.txtNote);

        btnVoidItem = loView.findViewById(R.id.btnVoidItem);
        btnDone = loView.findViewById(R.id.btnDone);
        btnCancel = loView.findViewById(R.id.btnCancel);

        btnVoidItem.setOnClickListener(this);
        btnDone.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        return loView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Padding is set on every start from the screen size class of the current context.
        s_ManageScreenSize();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference taken in onAttach so it is not held after detach.
        mListener = null;
    }
    //endregion "Base Method"

    //region "Event Method"
    @Override
    public void onClick(View view) {

        // Void and Cancel forward to the host without checks, and only Done goes through
        // validation in s_OnUpdItem. An exception from a listener is shown as an error instead of
        // propagating.
        try {

            switch (view.getId()){

                case R.id.btnVoidItem:
                    mListener.onVoidItem(m_oCartOrderItems);
                    break;
                case R.id.btnDone:
                    s_OnUpdItem();
                    break;
                case R.id.btnCancel:
                    mListener.onCancel();
                    break;

            }

        } catch (Exception e) {
            cMsgHandler.s_ShowError(getContext(),e.getMessage(), eEnums.eErrorType.Error);
        }

    }
    //endregion "Event Method"

    //region "Other Method"
    public void s_populateData(mcCartOrderItems poCartOrderItems){
        try {

            // Clears name, unit, quantity and price first, so the previous item's values do not
            // stay on screen if filling stops below. The note is overwritten further down.
            s_Reset();

            // Must be set before the lookup, because s_GetStoreItemInfoForSale_Api skips the
            // request when m_oMHInfo is null.
            m_oMHInfo = cGlobalData.g_oMHInfo;

            // Uses the argument directly, so a null item throws here and is shown as an error
            // before anything is filled in, and m_oCartOrderItems keeps the previous item. In API
            // modes the reply comes later and only then sets whether the price can be edited.
            s_GetStoreItemInfoForSale(poCartOrderItems.StoreItem_PKey);

            m_oCartOrderItems = poCartOrderItems;

            if(m_oMHInfo != null){

                if(m_oCartOrderItems!=null){

                    txtCartItem.setText(m_oCartOrderItems.getCartDispNm());
                    txtUOM.setText(m_oCartOrderItems.SaleUOM);
                    txtQty.setText(Objects.toString(m_oCartOrderItems.getQuantity()));
                    txtItemPrice.setText(Objects.toString(m_oCartOrderItems.getPrice()));
                    // A null note shows as an empty field rather than the text null.
                    txtNote.setText(Objects.toString(m_oCartOrderItems.InternalNote, ""));

                    // The unit is shown but locked and is not passed to onUpdItem.
                    txtUOM.setEnabled(false);
                    txtUOM.setBackground(getResources().getDrawable(R.drawable.round_bg_gray));
                }

            }

        } catch (Exception e) {
            cMsgHandler.s_ShowError(getActivity(),e.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_Reset(){

        txtCartItem.setText("");
        txtUOM.setText("");
        txtQty.setText("");
        txtItemPrice.setText("");

    }

    private void s_OnUpdItem(){
        double ldbQty = 0;
        double ldbPrice = 0;

        // Text that does not parse, including an empty field, becomes 0 and is then rejected or
        // treated as a changed price below.
        try {ldbQty = Double.parseDouble(txtQty.getText().toString());} catch (Exception ex){ldbQty = 0;}
        try {ldbPrice = Double.parseDouble(txtItemPrice.getText().toString());} catch (Exception ex){ldbPrice = 0;}

        try {

            // Compares exactly against the stored Price. For example, Price 5.0 with 6 typed gives
            // 6.0, which differs, so the ChangePrice permission is required. This runs before the
            // range checks, so an unparsable price on a priced item also needs the permission
            // before it is refused.
            if(ldbPrice!=m_oCartOrderItems.Price){
                if(cGlobalData.fn_CheckJobPermission(eEnums.eJobPermission.ChangePrice.toString())==false){
                    cMsgHandler.s_ShowError(getActivity(),"You don't have permission to change price.", eEnums.eErrorType.Warning);
                    return;
                }
            }

            // Quantity must be above 0, and fractions such as 0.5 pass. The warning quotes the raw
            // text. A zero price is refused only when the item had a positive price, so an item
            // priced 0 can stay at 0.
            if(ldbQty<=0){
                cMsgHandler.s_ShowError(getActivity(),"You can not set " + txtQty.getText().toString() + " quantity.", eEnums.eErrorType.Warning);
                return;
            }else if(m_oCartOrderItems.Price>0 && ldbPrice<=0){
                cMsgHandler.s_ShowError(getActivity(),"You can not set " + txtItemPrice.getText().toString() + " price.", eEnums.eErrorType.Warning);
                return;
            }

            // When the text still equals the shown name (getCartDispNm), that name is passed;
            // otherwise the typed name is.
            mListener.onUpdItem(m_oCartOrderItems,
                    txtCartItem.getText().toString().equals(m_oCartOrderItems.getCartDispNm())? m_oCartOrderItems.getCartDispNm(): txtCartItem.getText().toString(),
                    ldbQty,
                    ldbPrice,
                    txtNote.getText().toString());

        }catch (Exception ex){
            cMsgHandler.s_ShowError(getContext(),ex.getMessage(), eEnums.eErrorType.Error);
        }finally {

        }
    }

    private void s_ManageScreenSize(){

        try {

            // Used for any size class not listed below. Medium gives 20, Large 50 and XLarge 80,
            // and the value is applied to all four sides, so a Large screen gets 50 on each side.
            int liLnMargin = 10;

            try {

                eEnums.eScreenLayoutSize loScreenLayoutSize = cHelper.fn_GetScreenLayoutSize(getContext());

                switch (loScreenLayoutSize){

                    case Medium:
                        liLnMargin = 20;
                        break;
                    case Large:
                        liLnMargin = 50;
                        break;
                    case XLarge:
                        liLnMargin = 80;
                        break;
                    default:
                        break;

                }

                // setPaddingRelative takes pixels, so the same number gives a smaller visible
                // margin on denser screens.
                pnlBody.setPaddingRelative(liLnMargin, liLnMargin, liLnMargin, liLnMargin);

            }catch (Exception ex){
                cMsgHandler.s_ShowError(getActivity(),ex.getMessage(), eEnums.eErrorType.Error);
            }

        } finally {

        }

    }

    private void s_ManageItemPrice(mcStoreItem poData){

        // Locks the price field when QuesCount is above 0 and unlocks it otherwise. A null item
        // leaves the field as the previous item left it, since s_Reset does not touch its enabled
        // state.
        if(poData != null) {

            try {

                if (poData.QuesCount > 0) {
                    txtItemPrice.setEnabled(false);
                    txtItemPrice.setBackground(getResources().getDrawable(R.drawable.round_bg_gray));
                } else {
                    txtItemPrice.setEnabled(true);
                    txtItemPrice.setBackground(getResources().getDrawable(R.drawable.round_bg_white));
                }

            } catch (Exception e) {
                cMsgHandler.s_ShowError(getActivity(), e.getMessage(), eEnums.eErrorType.Error);
            }
        }

    }

    private void s_GetStoreItemInfoForSale(String pcStoreItem_PKey){

        try {

            // CloudOrNetwork is matched against the mode names ignoring case. Cloud and Network
            // both use the web service, and a value matching no mode starts no lookup. A null
            // setup throws and is shown as an error.
            if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {

                s_GetStoreItemInfoForSale_Api(pcStoreItem_PKey);


            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {

                s_GetStoreItemInfoForSale_Api(pcStoreItem_PKey);

            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())) {

                s_GetStoreItemInfoForSale_Local(pcStoreItem_PKey);

            }

        } catch (Exception e) {
            cMsgHandler.s_ShowError(getActivity(),e.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void s_GetStoreItemInfoForSale_Api(String pcStoreItem_PKey){

        try {

            if (m_oMHInfo != null) {

                // Builds the request text from the connection info, the item key and the station's
                // location, with the false and empty-string arguments passed as they stand.
                String lcRequest = cApiHelper.GetStoreItemInfoForSale(m_oMHInfo.ApiKey,
                        m_oMHInfo.APPType,
                        m_oMHInfo.Store_PKey,
                        pcStoreItem_PKey,
                        false,
                        cGlobalData.g_oStationSetup.Location_PKey,
                        "");

                CreateAPIClass();

                // An empty request string means no call is made, so the price field keeps its
                // current state.
                if (!lcRequest.equals("")) {

                    Call<mcMobGetStoreItemInfoForSale> loResponse = clsApiClientInterface.GetStoreItemInfoForSale(lcRequest);

                    // The call runs in the background and its callback fires after s_populateData
                    // has returned, so the price field can change while the user is already
                    // editing.
                    loResponse.enqueue(new Callback<mcMobGetStoreItemInfoForSale>() {
                        @Override
                        public void onResponse(Call<mcMobGetStoreItemInfoForSale> poCall, Response<mcMobGetStoreItemInfoForSale> poResponse) {
                            try {
                                // Success needs a body whose response.status equals SUCCESS
                                // ignoring case. Any other reply shows a warning with the server's
                                // message, or the HTTP message when there is no body.
                                if (poResponse.body() != null && poResponse.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                    s_ManageItemPrice(poResponse.body().data);
                                }else{
                                    cMsgHandler.s_ShowError(getActivity(),poResponse.body() != null ? poResponse.body().response.message : poResponse.message(), eEnums.eErrorType.Warning);
                                }
                            }catch (Exception ex){
                                cMsgHandler.s_ShowError(getActivity(),ex.getMessage(), eEnums.eErrorType.Error);
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetStoreItemInfoForSale> call, Throwable t) {
                            cMsgHandler.s_ShowError(getActivity(),t.getMessage(), eEnums.eErrorType.Error);
                        }
                    });

                }

            }

        } catch (Exception e) {
            cMsgHandler.s_ShowError(getActivity(),e.getMessage(), eEnums.eErrorType.Error);
        }  finally {
            // Runs right after the call is queued, not when it finishes. Clearing the client only
            // makes the next lookup build a new one.
            FinalizeAPIClass();
        }
    }

    private void s_GetStoreItemInfoForSale_Local(String pcStoreItem_PKey){
    }

    //endregion "Other Method"

    //region "Interface"

    public interface OnEditCartItemListener {
        /**
         * Receives the original item unchanged, together with the edited name, quantity, price and
         * note. Applying them is up to the host.
         */
        void onUpdItem(mcCartOrderItems poCartOrderItems, String pcCartDispNm, double pnQuantity, double pnPrice, String pcNote);
        void onVoidItem(mcCartOrderItems poCartOrderItems);
        void onCancel();
    }

    //endregion "Interface"

}
