package com.dalretra.waiterapp.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.waiterapp.RegisterActivity;

/**
 * Opens RegisterActivity in Revalidate mode. Register's back and home lead to a new HomeActivity,
 * so the settings screen closes, as its own back and up do.
 */
public class ReVallidateFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent oIntent = new Intent(getActivity(), RegisterActivity.class);
        oIntent.putExtra("MainMenuAction", eEnums.eMainMenuAction.Revalidate.toString());
        startActivity(oIntent);
        getActivity().finish();
    }
}
