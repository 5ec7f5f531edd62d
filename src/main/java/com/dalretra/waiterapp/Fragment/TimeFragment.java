/*
 * Shows a bottom sheet with a two-column grid of minute choices and reports either the chosen
 * value or a request to remove the current time to a listener. The listener is set only through
 * setFragmentCallback, not on attach, so that call must come before the user taps. A positive
 * "Time" argument shows the current value and the release button.
 */
package com.dalretra.waiterapp.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalretra.storedll.Interface.OnItemClickListener;
import com.dalretra.storeentity.Enum.eEnums.eErrorType;
import com.dalretra.storeentity.Model.Data.mcTime;
import com.dalretra.waiterapp.Adapter.cTimeAdapter;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.ArrayList;
import java.util.List;

public class TimeFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    private OnTimeListener mListener;
    private RecyclerView MyDL_Time;
    private int mColumnCount = 2;
    private View pnlRelease;
    private TextView lblTime;
    private Button btnReleaseTime;

    /**
     * Current time in minutes, taken from the arguments; 0 means none is set.
     */
    private int m_inTime = 0;

    public TimeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time, container, false);
        pnlRelease = view.findViewById(R.id.pnlRelease);
        lblTime = view.findViewById(R.id.lblTime);
        btnReleaseTime = view.findViewById(R.id.btnReleaseTime);

        MyDL_Time = view.findViewById(R.id.rvTime);
        MyDL_Time.setLayoutManager(new GridLayoutManager(this.getContext(), mColumnCount));

        // Without arguments the release panel keeps the visibility set in the layout.
        if (getArguments() != null) {
            // A positive value such as 15 shows "15 Minutes" and the release panel, while 0 or
            // less clears the label and hides the panel.
            m_inTime = (int) getArguments().get("Time");
            if(m_inTime > 0){
                lblTime.setText(m_inTime + " Minutes");
                pnlRelease.setVisibility(View.VISIBLE);
            }else{
                lblTime.setText("");
                pnlRelease.setVisibility(View.GONE);
            }
        }

        btnReleaseTime.setOnClickListener(this);
        s_PopulateData();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both are cleared on detach, and the list is rebuilt in the next onCreateView.
        mListener = null;
        MyDL_Time = null;
    }

    public interface OnTimeListener {
        void onAddUpdTime(int inTime);
        void onRemoveTime();
    }

    /**
     * The only place mListener is set; the grid and release taps call it directly.
     */
    public void setFragmentCallback(OnTimeListener listener) {
        if (listener instanceof OnTimeListener) {
            mListener = listener;
        } else {
            throw new RuntimeException(listener.toString()
                    + " must implement OnTimeListener");
        }
    }

    private void s_PopulateData() {
        List<mcTime> oList = new ArrayList<mcTime>();

        try {
            // 5-minute steps up to 60, then 90 and 180
            int inTime = 5;
            while (inTime <= 180) {
                mcTime oTime = new mcTime();
                oTime.Time = inTime;
                if(inTime == 60){
                    inTime = 90;
                }else if(inTime == 90){
                    inTime = 180;
                }else{
                    inTime = inTime + 5;
                }
                oList.add(oTime);
            }
            s_BindMyDG(oList);
        } catch (Exception ex) {
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eErrorType.Error);
        }
    }

    private void s_BindMyDG(List<mcTime> oList) {
        try{
            // The list from s_PopulateData always has entries, so the grid is always bound.
            if (oList.size() > 0) {
                MyDL_Time.setAdapter(null);
                MyDL_Time.setAdapter(
                        new cTimeAdapter(getActivity(), oList
                                , new OnItemClickListener<mcTime>() {
                            @Override
                            public void onItemClick(mcTime oTime) {
                                // The chosen minutes are passed on unchanged.
                                mListener.onAddUpdTime(oTime.Time);
                            }
                        })
                );
            } else {
                MyDL_Time.setAdapter(null);
            }
        }catch (Exception ex){
            cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eErrorType.Error);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnReleaseTime:
                // The release button reports removal with no value.
                mListener.onRemoveTime();
                break;
        }
    }
}
