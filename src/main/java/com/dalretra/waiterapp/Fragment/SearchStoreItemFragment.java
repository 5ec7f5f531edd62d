package com.dalretra.waiterapp.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.dalretra.waiterapp.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class SearchStoreItemFragment extends Fragment implements View.OnClickListener {
    private OnSearchStoreItemListener mListener;

    public SearchStoreItemFragment() {
        // Required empty public constructor
    }

    private EditText txtSearchStoreItem_Name;
    private Button btnSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View vwSearchStoreItem = inflater.inflate(R.layout.fragment_search_store_item, container, false);
        vwSearchStoreItem.getContext();
        txtSearchStoreItem_Name = vwSearchStoreItem.findViewById(R.id.txtSearchStoreItem_Name);
        btnSearch = vwSearchStoreItem.findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(this);

        return vwSearchStoreItem;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnSearchStoreItemListener; otherwise attaching throws at once.
        if (context instanceof OnSearchStoreItemListener) {
            mListener = (OnSearchStoreItemListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnSearchStoreItemListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener avoids holding the detached activity.
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSearch:
                // The trimmed text is passed on without checks, so an empty string reaches the
                // host as is.
                mListener.onSearchClick(txtSearchStoreItem_Name.getText().toString().trim());
                break;
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnSearchStoreItemListener {
        /**
         * SearchText is already trimmed and may be empty.
         */
        public void onSearchClick(String SearchText);
    }
}
