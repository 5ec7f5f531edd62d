/*
 * Shows the store's kitchen-print configuration as a set of read-only check boxes. After the
 * layout is inflated, onViewCreated stores the root view. s_InitializeControls then binds every
 * box and resets it to unchecked and disabled, and s_PopulateSystemData checks boxes to match the
 * shared system setup held in cGlobalData. That order matters: the populate step reads the bound
 * fields, and for the comma-separated lists it only ever checks boxes, relying on the earlier
 * reset for the rest. The action bar Home item and the back image button both pop the fragment
 * back stack.
 */
package com.dalretra.waiterapp.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Data.mcSystemSetup;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cMsgHandler;

public class PrintSetupFragment extends Fragment implements View.OnClickListener
{
    /**
     * Root view passed to onViewCreated; every findViewById in s_InitializeControls goes through
     * it, so it must be assigned first.
     */
    View m_view;
    /**
     * Boxes for the duplicate-print flag and for the service types named in DupSrvKitchenPrint.
     */
    CheckBox chkDoDupKitchenPrint,chkSERVICE1,chkSERVICE2,chkSERVICE3,chkSERVICE4,chkSERVICE5,chkPHONEORDER,chkGIFTCARDSALE;
    /**
     * Boxes for the printer types named in DupKitchenPrnType and for the per-printer duplicate
     * flags.
     */
    CheckBox chkKITCHEN,chkBAR,chkSALAD,chkHasKitchen1DupPrn,chkHasBarDupPrn,chkHasSaladDupPrn;
    /**
     * Boxes reflecting KOTPrintMode, plus the flag for auto-printing voided KOT items.
     */
    CheckBox chkGenric,chkCategory,chkDepartment,chkAutoPrnVoidKotItem;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this call the fragment would not be offered the Home item in
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_print_setup, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        m_view = view;
        // Binding must come before populating, because s_PopulateSystemData dereferences the check
        // box fields that this call assigns.
        s_InitializeControls();
        s_PopulateSystemData();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Returning true marks the event as handled, so the default handling below does not
            // also run for it.
            case android.R.id.home:
                getFragmentManager().popBackStack();
                return true;         // Respond to the action bar's Up/Home button
        }
        // Every item other than Home falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up every box and puts each one in the unchecked, disabled state. Disabling makes the
     * screen display-only, and no later code in this class enables a box again.
     */
    public void s_InitializeControls()
    {
        chkDoDupKitchenPrint=m_view.findViewById(R.id.chkDoDupKitchenPrint);
        chkSERVICE1 =m_view.findViewById(R.id.chkSERVICE1);
        chkSERVICE2 =m_view.findViewById(R.id.chkSERVICE2);
        chkSERVICE3 =m_view.findViewById(R.id.chkSERVICE3);
        chkSERVICE4 =m_view.findViewById(R.id.chkSERVICE4);
        chkSERVICE5 =m_view.findViewById(R.id.chkSERVICE5);
        chkPHONEORDER =m_view.findViewById(R.id.chkPHONEORDER);
        chkGIFTCARDSALE =m_view.findViewById(R.id.chkGIFTCARDSALE);

        chkKITCHEN =m_view.findViewById(R.id.chkKITCHEN);
        chkBAR =m_view.findViewById(R.id.chkBAR);
        chkSALAD =m_view.findViewById(R.id.chkSALAD);
        chkHasKitchen1DupPrn =m_view.findViewById(R.id.chkHasKitchen1DupPrn);
        chkHasBarDupPrn =m_view.findViewById(R.id.chkHasBarDupPrn);
        chkHasSaladDupPrn =m_view.findViewById(R.id.chkHasSaladDupPrn);
        chkAutoPrnVoidKotItem =m_view.findViewById(R.id.chkAutoPrnVoidKotItem);


        chkGenric =m_view.findViewById(R.id.chkGenric);
        chkCategory =m_view.findViewById(R.id.chkCategory);
        chkDepartment =m_view.findViewById(R.id.chkDepartment);

        // These unchecked defaults are what the service and printer boxes keep when their list in
        // the setup is empty or does not name them.
        chkDoDupKitchenPrint.setChecked(false);chkDoDupKitchenPrint.setEnabled(false);
        chkSERVICE1.setChecked(false);chkSERVICE1.setEnabled(false);
        chkSERVICE2.setChecked(false);chkSERVICE2.setEnabled(false);
        chkSERVICE3.setChecked(false);chkSERVICE3.setEnabled(false);
        chkSERVICE4.setChecked(false);chkSERVICE4.setEnabled(false);
        chkSERVICE5.setChecked(false);chkSERVICE5.setEnabled(false);
        chkPHONEORDER.setChecked(false);chkPHONEORDER.setEnabled(false);
        chkGIFTCARDSALE.setChecked(false);chkGIFTCARDSALE.setEnabled(false);

        chkKITCHEN.setChecked(false);chkKITCHEN.setEnabled(false);
        chkBAR.setChecked(false);chkBAR.setEnabled(false);
        chkSALAD.setChecked(false);chkSALAD.setEnabled(false);
        chkHasKitchen1DupPrn.setChecked(false);chkHasKitchen1DupPrn.setEnabled(false);
        chkHasBarDupPrn.setChecked(false);chkHasBarDupPrn.setEnabled(false);
        chkHasSaladDupPrn.setChecked(false);chkHasSaladDupPrn.setEnabled(false);


        chkGenric.setChecked(false);chkGenric.setEnabled(false);
        chkCategory.setChecked(false);chkCategory.setEnabled(false);
        chkDepartment.setChecked(false);chkDepartment.setEnabled(false);
        chkAutoPrnVoidKotItem.setChecked(false);chkAutoPrnVoidKotItem.setEnabled(false);
    }
    /**
     * Maps each setup field onto its boxes. Every branch also disables the box, so the screen
     * stays read-only whatever the value.
     */
    public void s_PopulateSystemData()
    {
        // Any exception while reading the setup, for example from a null field, is caught and
        // ignored. The boxes then keep whatever state they had reached, down to the defaults from
        // s_InitializeControls.
        try
        {
            // Shared setup object that is loaded outside this class; this screen only reads it and
            // never writes to it.
            mcSystemSetup oSystemSetup=cGlobalData.g_oSystemSetup;
            if(oSystemSetup!=null)
            {
                // This check is case-sensitive, so only an uppercase "Y" checks the box. The other
                // Y/N flags below use equalsIgnoreCase and also accept "y".
                if(oSystemSetup.DoDupKitchenPrint.equals("Y"))
                {
                    chkDoDupKitchenPrint.setChecked(true);
                    chkDoDupKitchenPrint.setEnabled(false);
                }
                else
                {
                    chkDoDupKitchenPrint.setChecked(false);
                    chkDoDupKitchenPrint.setEnabled(false);
                }

                // An empty list skips the loop entirely, leaving all seven service boxes unchecked
                // from the reset.
                if(!oSystemSetup.DupSrvKitchenPrint.isEmpty())
                {
                    // Tokens are not trimmed, so "SERVICE1, PHONEORDER" checks only SERVICE1,
                    // because the second token starts with a space and matches no name.
                    String [] arrays=oSystemSetup.DupSrvKitchenPrint.split(",");
                    // Guards a string made only of commas: ",".split(",") returns a zero-length
                    // array, because split drops trailing empty strings.
                    if(arrays.length >0)
                    {
                        // Each token checks the service box whose name it matches; the other
                        // boxes keep their current state.
                        for(String sv : arrays)
                        {
                            // Matching ignores case, so "service1" also checks this box. Worked
                            // example: "SERVICE2,GIFTCARDSALE" checks those two boxes. The else
                            // branches only disable, so the other five stay unchecked, and an
                            // unknown token changes no box.
                            if(sv.equalsIgnoreCase("SERVICE1"))
                            {
                                chkSERVICE1.setChecked(true);
                                chkSERVICE1.setEnabled(false);
                            }
                            else
                            {
                                chkSERVICE1.setEnabled(false);
                            }

                            if(sv.equalsIgnoreCase("SERVICE2"))
                            {
                                chkSERVICE2.setChecked(true);
                                chkSERVICE2.setEnabled(false);
                            }
                            else
                            {
                                chkSERVICE2.setEnabled(false);
                            }
                            if(sv.equalsIgnoreCase("SERVICE3"))
                            {
                                chkSERVICE3.setChecked(true);
                                chkSERVICE3.setEnabled(false);
                            }
                            else
                            {
                                chkSERVICE3.setEnabled(false);
                            }
                            if(sv.equalsIgnoreCase("SERVICE4"))
                            {
                                chkSERVICE4.setChecked(true);
                                chkSERVICE4.setEnabled(false);
                            }
                            else
                            {
                                chkSERVICE4.setEnabled(false);
                            }
                            if(sv.equalsIgnoreCase("SERVICE5"))
                            {
                                chkSERVICE5.setChecked(true);
                                chkSERVICE5.setEnabled(false);
                            }
                            else
                            {
                                chkSERVICE5.setEnabled(false);
                            }
                            if(sv.equalsIgnoreCase("PHONEORDER"))
                            {
                                chkPHONEORDER.setChecked(true);
                                chkPHONEORDER.setEnabled(false);
                            }
                            else
                            {
                                chkPHONEORDER.setEnabled(false);
                            }

                            if(sv.equalsIgnoreCase("GIFTCARDSALE"))
                            {
                                chkGIFTCARDSALE.setChecked(true);
                                chkGIFTCARDSALE.setEnabled(false);
                            }
                            else
                            {
                                chkGIFTCARDSALE.setEnabled(false);
                            }
                        }
                    }
                }

                // Parsed the same way as the service list, with no trimming and case-insensitive
                // matching. For example, "KITCHEN,BAR" checks those two boxes and leaves SALAD
                // unchecked.
                if(!oSystemSetup.DupKitchenPrnType.isEmpty())
                {   String [] arrays=oSystemSetup.DupKitchenPrnType.split(",");
                    if(arrays.length >0)
                    {
                        // Each token checks the printer box it matches; the other boxes keep
                        // their current state.
                        for(String sv : arrays)
                        {
                            if(sv.equalsIgnoreCase("KITCHEN"))
                            {
                                chkKITCHEN.setChecked(true);
                                chkKITCHEN.setEnabled(false);
                            }
                            else
                            {
                                chkKITCHEN.setEnabled(false);
                            }

                            if(sv.equalsIgnoreCase("BAR"))
                            {
                                chkBAR.setChecked(true);
                                chkBAR.setEnabled(false);
                            }
                            else
                            {
                                chkBAR.setEnabled(false);
                            }
                            if(sv.equalsIgnoreCase("SALAD"))
                            {
                                chkSALAD.setChecked(true);
                                chkSALAD.setEnabled(false);
                            }
                            else
                            {
                                chkSALAD.setEnabled(false);
                            }
                        }
                    }
                }
                // Unlike the list parsing, each per-printer duplicate flag sets the box both ways,
                // so the box ends up matching the setup value exactly.
                if(oSystemSetup.HasKitchen1DupPrn.equalsIgnoreCase("Y"))
                {
                    chkHasKitchen1DupPrn.setChecked(true);
                    chkHasKitchen1DupPrn.setEnabled(false);
                }
                else
                {
                    chkHasKitchen1DupPrn.setChecked(false);
                    chkHasKitchen1DupPrn.setEnabled(false);
                }
                if(oSystemSetup.HasBarDupPrn.equalsIgnoreCase("Y"))
                {
                    chkHasBarDupPrn.setChecked(true);
                    chkHasBarDupPrn.setEnabled(false);
                }
                else
                {
                    chkHasBarDupPrn.setChecked(false);
                    chkHasBarDupPrn.setEnabled(false);
                }
                if(oSystemSetup.HasSaladDupPrn.equalsIgnoreCase("Y"))
                {
                    chkHasSaladDupPrn.setChecked(true);
                    chkHasSaladDupPrn.setEnabled(false);
                }
                else
                {
                    chkHasSaladDupPrn.setChecked(false);
                    chkHasSaladDupPrn.setEnabled(false);
                }
            }
            // Picks the grouping boxes for the KOT print mode, comparing case-insensitively. "All"
            // checks all three boxes, and "Department" or "Category" checks only that box. Any
            // other value, including an empty string, checks only the generic box.
            if(oSystemSetup.KOTPrintMode.equalsIgnoreCase("All"))
            {
                chkGenric.setChecked(true);
                chkGenric.setEnabled(false);
                chkCategory.setChecked(true);
                chkCategory.setEnabled(false);
                chkDepartment.setChecked(true);
                chkDepartment.setEnabled(false);
            }
            else if(oSystemSetup.KOTPrintMode.equalsIgnoreCase("Department"))
            {
                chkGenric.setChecked(false);
                chkGenric.setEnabled(false);
                chkCategory.setChecked(false);
                chkCategory.setEnabled(false);
                chkDepartment.setChecked(true);
                chkDepartment.setEnabled(false);
            }
            else if(oSystemSetup.KOTPrintMode.equalsIgnoreCase("Category"))
            {
                chkGenric.setChecked(false);
                chkGenric.setEnabled(false);
                chkCategory.setChecked(true);
                chkCategory.setEnabled(false);
                chkDepartment.setChecked(false);
                chkDepartment.setEnabled(false);
            }
            else
            {
                chkGenric.setChecked(true);
                chkGenric.setEnabled(false);
                chkCategory.setChecked(false);
                chkCategory.setEnabled(false);
                chkDepartment.setChecked(false);
                chkDepartment.setEnabled(false);
            }
            // Only "Y" or "y" checks the box; any other value, including an empty string, leaves
            // it unchecked.
            if(oSystemSetup.AutoPrnVoidKotItem.equalsIgnoreCase("Y"))
            {
                chkAutoPrnVoidKotItem.setChecked(true);
                chkAutoPrnVoidKotItem.setEnabled(false);
            }
            else
            {
                chkAutoPrnVoidKotItem.setChecked(false);
                chkAutoPrnVoidKotItem.setEnabled(false);
            }
        }
        catch (Exception ex)
        {

        }
        finally
        {

        }
    }

    /**
     * Handles taps by view id for any view that has this fragment set as its click listener.
     */
    @Override
    public void onClick(View v)
    {
        // Only imgBtnBack has a case; clicks from any other id fall out of the switch and do
        // nothing.
        switch(v.getId())
        {
            case R.id.imgBtnBack:
                try
                {
                    getFragmentManager().popBackStack();
                }
                catch(Exception ex)
                {
                    // If popping the back stack throws, the exception message is shown to the user
                    // as an error instead of propagating.
                    cMsgHandler.s_ShowError(getContext(),ex.getMessage(), eEnums.eErrorType.Error);
                }
                finally
                {

                }
                break;
        }
    }
}
