package com.dalretra.waiterapp.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.SearchView;

import com.dalretra.storedll.API.cApiClientBase;
import com.dalretra.storedll.Interface.OnItemClickListener;
import com.dalretra.storedll.Interface.cApiClientInterface;
import com.dalretra.storedll.Interface.iSpinnerListener;
import com.dalretra.storedll.cApiHelper;
import com.dalretra.storedll.cDBActivities;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Search.mcMobSearchOrders;
import com.dalretra.storeentity.Model.Search.mcMobTables;
import com.dalretra.storeentity.Model.Search.mcOrdersList;
import com.dalretra.storeentity.Model.mcMHInfo;
import com.dalretra.waiterapp.Adapter.cOrdersAdapter;
import com.dalretra.waiterapp.MainActivity;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cMsgHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists active orders, either for one table or for all tables, and lets the user narrow them by
 * "All" or "By me" and by order-number text. Clicks and new-order requests go to the host
 * activity, which must implement both OnOrdersListener and iSpinnerListener.
 */
public class OrderListFragment extends Fragment implements View.OnClickListener, SearchView.OnQueryTextListener {

    private RadioButton rdAll, rdByMe; //Radio buttons to select the search filter.
    private Button btnNewOrder; //Button to create new order.
    private SearchView svOrder; // Text filter of order (Order#).
    private RecyclerView MyDL_TableInfo;  //Recycler to hold orders.
    private cApiClientInterface clsApiClientInterface; //Extract table information.
    private mcMHInfo m_oMHInfo; // Merchant info of the requested application.
    private cDBActivities clsDBActivities; //Data from db.
    private String m_csErrorMsg = ""; //Common parameter for exception string.
    private String m_csTables_PKey = ""; //Selected table key.
    private String m_csMainMenuAction = "RecallOrder"; //Recall order items.
    private OrderListFragment.OnOrdersListener mListener; //Communicate to the activity.
    private iSpinnerListener mSpinnerListener; // Display progress dialog.

    //Search Parameters.
    private String m_csPgMode; // Pagination Mode.
    private long m_inCurrRow; //Previous MaxRow.
    private long m_inRowCount; //Row Count.
    private long m_inCurrPg; //Current Page.
    private long m_inTotPg; //Total pages.
    private long m_inPgCnt; //Page count.
    private long m_inMaxRows; //End Row.

    //region Create API Interface and DB Class
    private void CreateAPIClass() {
        try {
            if (clsApiClientInterface == null) {
                if (m_oMHInfo != null) {
                    // "MobileService.svc" is appended with no separator, so PrimaryAPIURL must
                    // already end with "/". With a null m_oMHInfo no client is made.
                    clsApiClientInterface = cApiClientBase.getClient(m_oMHInfo.PrimaryAPIURL + "MobileService.svc").create(cApiClientInterface.class);
                }
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error); // Not from server return from try catch.
        }
    }

    private void FinalizeAPIClass() {
        try {
            clsApiClientInterface = null;
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void CreateDBActivities() {
        try {
            if (clsDBActivities == null)
                clsDBActivities = new cDBActivities(this.getContext());
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }

    private void FinalizeDBActivities() {
        try {
            clsDBActivities = null;
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        Context context = view.getContext();

        rdAll = view.findViewById(R.id.rdAll);
        rdByMe = view.findViewById(R.id.rdByMe);
        rdAll.setOnClickListener(this);
        rdByMe.setOnClickListener(this);

        btnNewOrder = view.findViewById(R.id.btnNewOrder);
        btnNewOrder.setOnClickListener(this);

        svOrder = view.findViewById(R.id.svOrder);
        svOrder.setOnQueryTextListener(this);

        MyDL_TableInfo = view.findViewById(R.id.rvTableInfo);
        // Uses a vertical linear list. The adapter is set later, on the first successful search.
        MyDL_TableInfo.setLayoutManager(new LinearLayoutManager(context));

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both interfaces are checked at attach time, so a host missing either one fails at once
        // rather than on first use.
        if (context instanceof iSpinnerListener) {
            mSpinnerListener = (iSpinnerListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement iSpinnerListener");
        }

        if (context instanceof OrderListFragment.OnOrdersListener) {
            mListener = (OrderListFragment.OnOrdersListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnTablesListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the order listener is cleared here. The spinner listener reference is kept.
        mListener = null;
    }

    //region PUBLIC EVENT METHOD
    public void s_PopulateData(String psAction, mcMobTables poTableInfo, Boolean pbIntervalExpired) {
        try {
            m_csMainMenuAction = psAction;
            //Set the merchant information for the particular application/window.
            m_oMHInfo = cGlobalData.g_oMHInfo;

            if (poTableInfo != null) {
                m_csTables_PKey = poTableInfo.Tables_PKey;
            } else {
                m_csTables_PKey = "";
            }

            // Paging is reset and the search is run only when the interval has expired. Otherwise
            // only the action, merchant info and table key are updated. A null pbIntervalExpired
            // throws on unboxing and lands in the catch below.
            if (pbIntervalExpired && m_oMHInfo != null) {

                // Set up the search parameters.
                m_inCurrRow = 0;  //CurrentRow
                // Requests pages of 100 rows starting at row 0. Mode "A" asks for all rows, so the
                // other paging values stay at their reset defaults.
                m_inRowCount = 100; //Number of rows to set / page.
                m_inCurrPg = 0;  //Current Page.

                m_inMaxRows = 0;
                m_inTotPg = 0;
                m_inPgCnt = 1; //Number of pages to set / click.
                m_csPgMode = "A"; // A - All, P - Pages.

                // New orders are offered only when a table is selected and the current service
                // allows several orders on one table ("Y", compared case-insensitively).
                if (!m_csTables_PKey.isEmpty() && cGlobalData.g_oCurrentService.MultiOrdOnTable.equalsIgnoreCase("Y")) {
                    btnNewOrder.setVisibility(View.VISIBLE);
                } else {
                    btnNewOrder.setVisibility(View.GONE);
                }

                // This branch reads poTableInfo.Tables_Name, so TableOrders needs a non-null
                // table. A null table throws and is caught silently below.
                if (m_csMainMenuAction.equalsIgnoreCase(eEnums.eMainMenuAction.TableOrders.toString())) {
                    //To get the full table Information.
                    ((MainActivity) getActivity()).getSupportActionBar().setTitle("Table : " + poTableInfo.Tables_Name);
                    ((MainActivity) getActivity()).getSupportActionBar().setSubtitle("Active Orders");
                } else {
                    ((MainActivity) getActivity()).getSupportActionBar().setTitle("Recall Active Orders");
                    ((MainActivity) getActivity()).getSupportActionBar().setSubtitle("");
                }

                //Set up the toolbar navigation - arrow of the title.
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                // Needs a view with id toolbar in the host activity's layout. Otherwise this
                // throws and is caught below.
                toolbar.setNavigationIcon(R.drawable.ico_left); //For any internal screen.

                //To get Order information - List of active orders.
                s_SearchOrders();
            }
        } catch (Exception ex) {
            // Errors here are only kept in m_csErrorMsg. Nothing is shown to the user, so a
            // failure leaves the screen as it was.
            m_csErrorMsg = ex.getMessage();
        }
    }
    //endregion

    //region DATA BINDING METHOD
    //Bind the items into the screen.
    private void s_BindMyDL(mcMobSearchOrders goResult) {
        try {
            if (goResult != null) {
                // Checks the status again so a direct caller cannot bind a failed result. A
                // non-success result clears the list, while a null result leaves it unchanged.
                if (goResult.response.status.equalsIgnoreCase("SUCCESS")) {

                    //Clear the previous adapter to load new items into the screen.
                    MyDL_TableInfo.setAdapter(null);
                    MyDL_TableInfo.setAdapter(new cOrdersAdapter(getActivity(), goResult.data, new OnItemClickListener<mcOrdersList>() {
                        @Override
                        public void onItemClick(mcOrdersList item) {
                            // Item taps are forwarded to the host activity through mListener,
                            // which is null after onDetach.
                            mListener.onOrdersClick(item);
                        }
                    }));
                } else {
                    //clear old items.
                    MyDL_TableInfo.setAdapter(null);
                }
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error); // Not from server return from try catch.
        }
    }
    //endregion

    //region ItemList Adapter Filter ; Search and On Item Click
    //When the text submit into the text box. e.g. - Enter the keyboard.
    @Override
    public boolean onQueryTextSubmit(String s) {
        try {
            // Until the first successful bind the adapter is null, and filtering is skipped.
            // Returning false keeps the default SearchView handling.
            cOrdersAdapter adapter = (cOrdersAdapter) MyDL_TableInfo.getAdapter();
            if (adapter != null)
                adapter.filter(s);
        } catch (Exception ex) {
        }
        return false;
    }

    //When keyboard change is found. e.g. - Space or back space.
    @Override
    public boolean onQueryTextChange(String s) {
        try {
            // Filters on every keystroke through the same adapter as a submit does.
            cOrdersAdapter adapter = (cOrdersAdapter) MyDL_TableInfo.getAdapter();
            if (adapter != null)
                adapter.filter(s);
        } catch (Exception ex) {
        }
        return false;
    }
    //endregion

    //region Button Click Events
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                //Search filter - Order#'s at a table. e.g. - T001-01, T001-02,...T001-N.
                case R.id.rdAll: {
                    // Both radio buttons rerun the full search. The filter is taken from
                    // rdByMe.isChecked() when the request is built, not from which button was
                    // clicked.
                    s_SearchOrders();
                    break;
                }
                //Search filter - Orders at a table by me. e.g. - T001-01,T002-02.
                case R.id.rdByMe: {
                    s_SearchOrders();
                    break;
                }
                //Create new order.
                case R.id.btnNewOrder: {
                    mListener.onNewOrder();
                    break;
                }
            }


        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        }
    }
    //endregion

    //region Search Orders ; Local DB or Api
    private void s_SearchOrders() {
        try {
            // The mode string is compared case-insensitively. Cloud and Network both use the API,
            // and any other value runs no search.
            if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Cloud.toString())) {
                //Search from API - Cloud mode.
                s_SearchOrders_Api();
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Network.toString())) {
                //Search from API - Network mode.
                s_SearchOrders_Api();
            } else if (cGlobalData.g_oSystemSetup.CloudOrNetwork.equalsIgnoreCase(eEnums.eServerMode.Local.toString())) {
                s_SearchOrders_Local();
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error); // Not from server return from try catch.
        }
    }

    //Search for orders in the local database.
    private void s_SearchOrders_Local() {
        try {
            if (m_oMHInfo != null) {

                String lsEmployee_PKey = "";

                //Select Order by me.
                if (rdByMe.isChecked()) {
                    lsEmployee_PKey = cGlobalData.g_csEmployee_PKey;
                }

                if (m_csMainMenuAction.equalsIgnoreCase(eEnums.eMainMenuAction.TableOrders.toString())) {

                }

                //Direct DB connection.
                CreateDBActivities();
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error);
        } finally {
            // The DB helper is dropped after every local search, so the next search creates a new
            // one.
            FinalizeDBActivities();
        }
    }


    //Search for orders in the external database over the API interface for CLOUD / NETWORK.
    private void s_SearchOrders_Api() {
        boolean lbEnqueued = false;
        try {

            //Start the spinner tracker/dialog.
            mSpinnerListener.onStartListener();

            if (m_oMHInfo != null) {
                String lsEmployee_PKey = "";

                //Select Order by me.
                if (rdByMe.isChecked()) {
                    lsEmployee_PKey = cGlobalData.g_csEmployee_PKey;
                }

                // Paging values are sent exactly as s_PopulateData last set them. The employee key
                // stays empty unless "By me" is checked.
                String lcPostJSonSearch = cApiHelper.SearchOrders(m_oMHInfo.ApiKey, m_oMHInfo.APPType, m_oMHInfo.Store_PKey, "Y", "N", m_csTables_PKey, lsEmployee_PKey, m_csPgMode, m_inCurrRow, m_inMaxRows, m_inRowCount, m_inCurrPg);

                //Initialize the ApiHelper interface.
                CreateAPIClass();

                // An empty request body skips the server call entirely.
                if (!lcPostJSonSearch.equals("")) {

                    //POST the JSon string to the server to get the Orders list (List data could be any number of rows / BUT see the request Rows requested).
                    Call<mcMobSearchOrders> call = clsApiClientInterface.SearchOrders(lcPostJSonSearch);

                    call.enqueue(new Callback<mcMobSearchOrders>() {
                        @Override
                        public void onResponse(Call<mcMobSearchOrders> call, Response<mcMobSearchOrders> response) {
                            // Get result Order list
                            if (response.body() != null) {
                                // Status is matched case-insensitively. A non-success status only
                                // shows the server message as a warning and leaves the current
                                // list in place.
                                if (response.body().response.status.equalsIgnoreCase("SUCCESS")) {
                                    // Binding happens before the spinner is stopped, so the list
                                    // is filled while the dialog is still up.
                                    s_BindMyDL(response.body());

                                } else {
                                    cMsgHandler.s_ShowError(getContext(), response.body().response.message, eEnums.eErrorType.Warning);
                                }
                            }
                            //Close the spinner.
                            mSpinnerListener.onStoptListener();
                        }

                        @Override
                        public void onFailure(Call<mcMobSearchOrders> call, Throwable t) {
                            cMsgHandler.s_ShowError(getContext(), t.getMessage(), eEnums.eErrorType.Error); // Not from server return X call.
                            //Close the spinner.
                            mSpinnerListener.onStoptListener();
                        }
                    });
                    lbEnqueued = true;

                }
            }
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error); // Not from server return from try catch.
        } finally {
            // Runs after the call is enqueued, so each search builds a fresh client from the
            // current PrimaryAPIURL. Dropping the field does not cancel a call already enqueued,
            // and its callback still arrives.
            FinalizeAPIClass();
            if (!lbEnqueued) mSpinnerListener.onStoptListener();
        }
    }
    //endregion

    //To Communicate to the activity.
    public interface OnOrdersListener {
        //Selected existing order info.
        void onOrdersClick(mcOrdersList pcOrder);

        //Create new order.
        void onNewOrder();
    }
}
