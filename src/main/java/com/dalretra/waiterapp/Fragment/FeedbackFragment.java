/*
 * Shows the feedback screen and lets the user leave it. The layout is inflated in onCreateView,
 * the back button is wired in onViewCreated, and pressing it pops the fragment manager's back
 * stack.
 */
package com.dalretra.waiterapp.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cMsgHandler;

public class FeedbackFragment extends Fragment implements View.OnClickListener{

    ImageButton imgBtnBack;

    public FeedbackFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_feedback, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The button is found on the view just returned from onCreateView, so this must run after
        // inflation.
        imgBtnBack = view.findViewById(R.id.imgBtnBack);

        imgBtnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        try {

            switch (view.getId()){

                case R.id.imgBtnBack:
                    // Returns to the previous entry on the back stack. On an empty back stack this
                    // does nothing.
                    getFragmentManager().popBackStack();
                    break;
            }

        }catch(Exception ex){
            cMsgHandler.s_ShowError(getContext(),ex.getMessage(), eEnums.eErrorType.Error);
        }finally{

        }
    }
}
