/*
 * Shows a customer's last order summary, its items, frequently ordered items and latest feedback,
 * fetched from a mobile web service. The host activity must provide a spinner listener and a
 * customer-search listener, which onAttach checks before anything else runs. After onCreateView
 * has bound the views, a caller invokes one of the two s_ShowCnctLastOrdersInfo overloads. Each
 * overload resets the screen, takes the API settings from global data and starts an asynchronous
 * request. The response either fills the order and review panels or shows a message. Back and
 * Continue report the user's choice to the search listener.
 */
package com.dalretra.waiterapp.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalretra.storedll.API.cApiClientBase;
import com.dalretra.storedll.Interface.cApiClientInterface;
import com.dalretra.storedll.Interface.iSpinnerListener;
import com.dalretra.storedll.cApiHelper;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Search.mcCnctWithAddrSmall;
import com.dalretra.storeentity.Model.Search.mcMobCnctLastOrdersInfo;
import com.dalretra.storeentity.Model.Search.mcMobCnctOrderItems;
import com.dalretra.storeentity.Model.Search.mcMobGetCnctLastOrdersInfo;
import com.dalretra.storeentity.Model.mcMHInfo;
import com.dalretra.waiterapp.Adapter.cCnctOrderItemsAdapter;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cHelper;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CnctLastOrdersInfoFragment extends Fragment implements View.OnClickListener {
    private iSpinnerListener mSpinnerListener;
    private SearchCnctFragment.OnSearchCnctListener mListener;

    /**
     * Customer handed on by Continue; it stays null when the screen was opened with only a key.
     */
    private mcCnctWithAddrSmall m_oCnctWithAddrSmall;
    /**
     * Snapshot of cGlobalData.g_oMHInfo taken on each show call; it supplies the service URL, API
     * key and app type for the request.
     */
    private mcMHInfo m_oMHInfo;
    /**
     * Built lazily by CreateAPIClass and dropped again after every request, so each request uses
     * the current m_oMHInfo.
     */
    private cApiClientInterface clsApiClientInterface;

    private View pnlCnctLastOrdersInfo, pnlCnctReview, pnlMsg;
    private TextView lblDate, lblTotalSeat, lblTotalPay, lblReview_Rating, lblReview_Comment, lblMsg;
    private TextView lblHdr_CnctLastOrdersInfo, lblHdr_CnctLastOrderItems, lblHdr_CnctFrequentOrderItems, lblHdr_CnctReview;

    private RecyclerView MyDL_CnctLastOrderItemsList, MyDL_CnctFrequentOrderItemsList;
    /**
     * Only a temporary during binding: each bind method sets it to null in its finally block,
     * leaving the RecyclerView as the adapter's only holder.
     */
    private cCnctOrderItemsAdapter clsCnctOrderItemsAdapter;

    private TextView txtDate, txtTotalSeat, txtTotalPay, txtReview_Rating, txtReview_Comment;
    private Button btnBack, btnContinue;

    /**
     * Creates the Retrofit interface only when none exists and API settings are loaded. The
     * primary URL is used as a prefix with no separator added, so it must already end with one for
     * the service path to be well formed. Errors are shown to the user rather than thrown.
     */
    private void CreateAPIClass() {
        try {
            if (clsApiClientInterface == null && m_oMHInfo != null) {
                clsApiClientInterface = cApiClientBase.getClient(m_oMHInfo.PrimaryAPIURL + "MobileService.svc").create(cApiClientInterface.class);
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(getContext(), e.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Dropping the reference does not cancel calls already enqueued, because each Retrofit call
     * carries its own request.
     */
    private void FinalizeAPIClass() {
        try {
            clsApiClientInterface = null;
        } catch (Exception e) {
            cMsgHandler.s_ShowError(getContext(), e.getMessage(), eEnums.eErrorType.Error);
        }
    }

    public CnctLastOrdersInfoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cnct_last_orders_info, container, false);
        Context con = v.getContext();

        pnlCnctLastOrdersInfo = v.findViewById(R.id.pnlCnctLastOrdersInfo);
        pnlCnctReview = v.findViewById(R.id.pnlCnctReview);
        pnlMsg = v.findViewById(R.id.pnlMsg);

        lblDate = v.findViewById(R.id.lblDate);
        lblTotalSeat = v.findViewById(R.id.lblTotalSeat);
        lblTotalPay = v.findViewById(R.id.lblTotalPay);
        lblReview_Rating = v.findViewById(R.id.lblReview_Rating);
        lblReview_Comment = v.findViewById(R.id.lblReview_Comment);
        lblMsg = v.findViewById(R.id.lblMsg);

        lblHdr_CnctLastOrdersInfo = v.findViewById(R.id.lblHdr_CnctLastOrdersInfo);
        lblHdr_CnctLastOrderItems = v.findViewById(R.id.lblHdr_CnctLastOrderItems);
        lblHdr_CnctFrequentOrderItems = v.findViewById(R.id.lblHdr_CnctFrequentOrderItems);
        lblHdr_CnctReview = v.findViewById(R.id.lblHdr_CnctReview);

        txtDate = v.findViewById(R.id.txtDate);
        // The guest-total text view is looked up by the id txtTables_Name, so whatever view the
        // layout gives that id receives the seat count.
        txtTotalSeat = v.findViewById(R.id.txtTables_Name);
        txtTotalPay = v.findViewById(R.id.txtTotalPay);
        txtReview_Rating = v.findViewById(R.id.txtReview_Rating);
        txtReview_Comment = v.findViewById(R.id.txtReview_Comment);

        MyDL_CnctLastOrderItemsList = v.findViewById(R.id.rvCnctLastOrderItemsList);
        MyDL_CnctFrequentOrderItemsList = v.findViewById(R.id.rvCnctFrequentOrderItemsList);

        MyDL_CnctLastOrderItemsList.setLayoutManager(new LinearLayoutManager(con));
        MyDL_CnctFrequentOrderItemsList.setLayoutManager(new LinearLayoutManager(con));

        btnBack = v.findViewById(R.id.btnBack);
        btnContinue = v.findViewById(R.id.btnContinue);

        // Set listeners
        btnBack.setOnClickListener(this);
        btnContinue.setOnClickListener(this);

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts fail fast with a RuntimeException, so the rest of the class can use the
        // listeners without null checks while attached.
        if (context instanceof iSpinnerListener) {
            mSpinnerListener = (iSpinnerListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement iSpinnerListener");
        }
        if (context instanceof SearchCnctFragment.OnSearchCnctListener) {
            mListener = (SearchCnctFragment.OnSearchCnctListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnSearchCnctListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing these lets the activity be released after detach; a request still in flight
        // keeps its own copy of the spinner listener.
        mListener = null;
        mSpinnerListener = null;
        m_oMHInfo = null;
        m_oCnctWithAddrSmall = null;
    }

    @Override
    public void onClick(View v) {
        try {

            switch (v.getId()) {
                case R.id.btnBack:
                    mListener.onCancel();
                    break;
                case R.id.btnContinue:
                    // The first argument is always false here. The customer is the one stored by
                    // the object overload; with the key overload Continue is hidden, so this
                    // branch is not reachable from the screen.
                    mListener.onSelCnct(false, m_oCnctWithAddrSmall);
                    break;
            }

        } catch (Exception e) {
            cMsgHandler.s_ShowError(getContext(), e.getMessage(), eEnums.eErrorType.Error);
        }
    }

    /**
     * Opens the screen by customer key alone: Continue is hidden and no customer is stored, so an
     * empty result shows the shorter message. Views must already exist, because s_Reset writes to
     * them.
     */
    public void s_ShowCnctLastOrdersInfo(String as_CnctPKey) {
        s_Reset(false);
        m_oMHInfo = cGlobalData.g_oMHInfo;

        s_GetCnctLastOrdersInfo_Api(as_CnctPKey);
    }

    public void s_ShowCnctLastOrdersInfo(mcCnctWithAddrSmall ao_CnctWithAddrSmall) {
        // Reset must come before storing the customer, since s_Reset sets m_oCnctWithAddrSmall to
        // null.
        s_Reset(true);
        m_oMHInfo = cGlobalData.g_oMHInfo;
        m_oCnctWithAddrSmall = ao_CnctWithAddrSmall;

        s_GetCnctLastOrdersInfo_Api(ao_CnctWithAddrSmall.Cnct_PKey);
    }

    /**
     * Only the date and seat texts and both lists are cleared. Payment and review texts keep old
     * values, but the hidden panel keeps them out of sight until new data overwrites them. The
     * message panel is left as it is.
     */
    private void s_Reset(boolean ab_ShowContinue) {
        m_oCnctWithAddrSmall = null;
        txtDate.setText("");
        txtTotalSeat.setText("");

        MyDL_CnctLastOrderItemsList.setAdapter(null);
        MyDL_CnctFrequentOrderItemsList.setAdapter(null);

        pnlCnctLastOrdersInfo.setVisibility(View.GONE);

        btnBack.setText("Back");
        btnContinue.setText("Continue");
        if (ab_ShowContinue) {
            btnContinue.setVisibility(View.VISIBLE);
        } else {
            btnContinue.setVisibility(View.GONE);
        }

    }

    /**
     * A null argument stands for any failure or missing data and switches to the message panel. A
     * non-null argument must have non-null Orders, or the field reads below throw.
     */
    private void s_PopulateCnctLastOrdersInfo(mcMobCnctLastOrdersInfo ao_CnctLastOrdersInfo) {
        if (ao_CnctLastOrdersInfo != null) {
            pnlCnctLastOrdersInfo.setVisibility(View.VISIBLE);
            pnlMsg.setVisibility(View.GONE);

            lblHdr_CnctLastOrdersInfo.setText("Last Order Info");
            lblHdr_CnctLastOrderItems.setText("Last Order Items");
            lblHdr_CnctFrequentOrderItems.setText("Frequent Order Items");
            lblHdr_CnctReview.setText("Last Customer Feedback");

            lblDate.setText("Order Date");
            lblTotalSeat.setText("Total Guest");
            lblTotalPay.setText("Total Payment");

            // Date and display key are joined without a space, for example Date "D" and key "K"
            // give "D(K)".
            txtDate.setText(ao_CnctLastOrdersInfo.Orders.Date + "(" + ao_CnctLastOrdersInfo.Orders.Orders_Disp_PKey + ")");
            // Objects.toString turns a null count into the text "null" instead of throwing.
            txtTotalSeat.setText(Objects.toString(ao_CnctLastOrdersInfo.Orders.TotalSeat));
            txtTotalPay.setText(Objects.toString(ao_CnctLastOrdersInfo.Orders.TotalPay));

            s_BindCnctLastOrderItems(eEnums.eModuleName.LastOrderItems.toString(), ao_CnctLastOrdersInfo.Orders.OrderItems);
            s_BindCnctFrequentOrderItems(eEnums.eModuleName.FrequentOrderItems.toString(), ao_CnctLastOrdersInfo.FrequentOrderItems);

            // Feedback is optional: without a review only the review panel is hidden, and the
            // order panel still shows.
            if (ao_CnctLastOrdersInfo.Review != null) {
                pnlCnctReview.setVisibility(View.VISIBLE);
                lblReview_Rating.setText("Rating");
                lblReview_Comment.setText("Comments");
                txtReview_Rating.setText(Objects.toString(ao_CnctLastOrdersInfo.Review.Review_Rating));
                txtReview_Comment.setText(ao_CnctLastOrdersInfo.Review.Review_Comment);
            } else {
                pnlCnctReview.setVisibility(View.GONE);
            }
        } else {
            pnlCnctLastOrdersInfo.setVisibility(View.GONE);
            pnlMsg.setVisibility(View.VISIBLE);
            // The message suggests Continue only when a customer is stored, which matches when
            // Continue is visible.
            if (m_oCnctWithAddrSmall != null) {
                lblMsg.setText("There is no previous order found of this customer. Click to continue button.");
            } else {
                lblMsg.setText("There is no previous order found.");
            }
        }
    }

    /**
     * A null list clears the RecyclerView so items from the previous customer do not remain. The
     * module name is passed through to the adapter unchanged.
     */
    private void s_BindCnctLastOrderItems(String as_ModuleName, List<mcMobCnctOrderItems> ao_List) {
        try {
            if (ao_List != null) {
                clsCnctOrderItemsAdapter = new cCnctOrderItemsAdapter(MyDL_CnctLastOrderItemsList, getActivity(), as_ModuleName, ao_List);
                MyDL_CnctLastOrderItemsList.setAdapter(clsCnctOrderItemsAdapter);
            } else {
                MyDL_CnctLastOrderItemsList.setAdapter(null);
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(getContext(), e.getMessage(), eEnums.eErrorType.Error);
        } finally {
            clsCnctOrderItemsAdapter = null;
        }
    }

    /**
     * Same pattern as the last-items binding, aimed at the frequent-items list.
     */
    private void s_BindCnctFrequentOrderItems(String as_ModuleName, List<mcMobCnctOrderItems> ao_List) {
        try {
            if (ao_List != null) {
                clsCnctOrderItemsAdapter = new cCnctOrderItemsAdapter(MyDL_CnctFrequentOrderItemsList, getActivity(), as_ModuleName, ao_List);
                MyDL_CnctFrequentOrderItemsList.setAdapter(clsCnctOrderItemsAdapter);
            } else {
                MyDL_CnctFrequentOrderItemsList.setAdapter(null);
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(getContext(), e.getMessage(), eEnums.eErrorType.Error);
        } finally {
            clsCnctOrderItemsAdapter = null;
        }
    }

    // Api methods
    private void s_GetCnctLastOrdersInfo_Api(String as_CnctPKey) {
        try {
            mSpinnerListener.onStartListener();
            // Captured in a final local because the callbacks may run after onDetach has nulled
            // the field.
            final iSpinnerListener lo_SpinnerListener = mSpinnerListener;
            if (cHelper.s_CheckWifi_Internet_Status(getContext(), eEnums.eConnectionMode.Internet)) {
                // m_oMHInfo must be set by a show call first; if it is null this line throws, and
                // the catch below reports the error and stops the spinner.
                String ls_JsonString = cApiHelper.GetCnctLastOrdersInfo(m_oMHInfo.ApiKey, m_oMHInfo.APPType, as_CnctPKey);
                CreateAPIClass();
                // An empty request string sends nothing and just stops the spinner, leaving the
                // reset screen as it is.
                if (!ls_JsonString.equals("")) {
                    // Retrofit on Android delivers enqueue callbacks on the main thread, so the
                    // views can be updated directly inside them.
                    clsApiClientInterface.GetCnctLastOrdersInfo(ls_JsonString).enqueue(new Callback<mcMobGetCnctLastOrdersInfo>() {
                        @Override
                        public void onResponse(Call<mcMobGetCnctLastOrdersInfo> call, Response<mcMobGetCnctLastOrdersInfo> response) {
                            try {
                                if (response.body() != null) {
                                    // The status is compared case-insensitively, so "success" also
                                    // counts. A null status throws, and the catch reports it
                                    // without changing the panels.
                                    if (response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                        s_PopulateCnctLastOrdersInfo(response.body().data);
                                    } else {
                                        s_PopulateCnctLastOrdersInfo(null);
                                    }
                                } else {
                                    s_PopulateCnctLastOrdersInfo(null);
                                }
                            } catch (Exception e) {
                                cMsgHandler.s_ShowError(getContext(), e.getMessage(), eEnums.eErrorType.Error);
                            } finally {
                                // Placed in finally so the spinner stops even when populating the
                                // screen throws.
                                lo_SpinnerListener.onStoptListener();
                            }
                        }

                        @Override
                        public void onFailure(Call<mcMobGetCnctLastOrdersInfo> call, Throwable t) {
                            // A network or conversion failure only shows an error; the panels stay
                            // as s_Reset left them.
                            cMsgHandler.s_ShowError(getContext(), t.getMessage(), eEnums.eErrorType.Error);
                            lo_SpinnerListener.onStoptListener();
                        }
                    });
                } else {
                    mSpinnerListener.onStoptListener();
                }
            } else {
                cMsgHandler.s_ShowError(getContext(), getString(R.string.err_internet), eEnums.eErrorType.Info);
                mSpinnerListener.onStoptListener();
            }
        } catch (Exception e) {
            cMsgHandler.s_ShowError(getContext(), e.getMessage(), eEnums.eErrorType.Error);
            mSpinnerListener.onStoptListener();
        } finally {
            // Runs right after enqueue returns, before the response arrives; the pending call is
            // unaffected and the next request builds a fresh client.
            FinalizeAPIClass();
        }
    }

}
