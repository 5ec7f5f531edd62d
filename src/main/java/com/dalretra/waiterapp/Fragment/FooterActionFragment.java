/*
 * Shows the order footer's three buttons and reports each press to the host as an action name
 * string. The host must implement OnActionFragmentListener or onAttach throws, and the reference
 * is dropped in onDetach. Cancel, KOT and Save map to the matching eBtnAction values converted
 * with toString, so the host compares strings rather than enum values.
 */
package com.dalretra.waiterapp.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cMsgHandler;

public class FooterActionFragment extends Fragment implements View.OnClickListener{

    private Button btnCancelOrder, btnKOT, btnSaveOrder;

    private OnActionFragmentListener mListener;

    public FooterActionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View loView = inflater.inflate(R.layout.fragment_footer_action, container, false);

        btnCancelOrder = loView.findViewById(R.id.btnCancelOrder);
        btnKOT = loView.findViewById(R.id.btnKOT);
        btnSaveOrder = loView.findViewById(R.id.btnSaveOrder);

        btnCancelOrder.setOnClickListener(this);
        btnKOT.setOnClickListener(this);
        btnSaveOrder.setOnClickListener(this);

        return loView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checked at attach, so a host without the listener fails at once instead of on the first
        // click.
        if (context instanceof OnActionFragmentListener) {
            mListener = (OnActionFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnActionFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View view) {

        try {

            // Each button sends one fixed action string. An exception from the host's handler is
            // shown as an error instead of propagating.
            switch (view.getId()){

                case R.id.btnCancelOrder:
                    mListener.onActionFragmentClick(eEnums.eBtnAction.Cancel.toString());
                    break;
                case R.id.btnKOT:
                    mListener.onActionFragmentClick(eEnums.eBtnAction.KOT.toString());
                    break;
                case R.id.btnSaveOrder:
                    mListener.onActionFragmentClick(eEnums.eBtnAction.Save.toString());
                    break;
            }

        }catch (Exception e){
            cMsgHandler.s_ShowError(getActivity(),e.getMessage(), eEnums.eErrorType.Error);
        }

    }

    public interface OnActionFragmentListener {
        /**
         * pcBtnAction holds eBtnAction.toString() of the pressed button, for example the Save
         * value when the save button is pressed.
         */
        void onActionFragmentClick(String pcBtnAction);
    }

}
