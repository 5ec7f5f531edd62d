/*
 * Bottom sheet for entering a note, either a general one or one tied to a cart order item, with a
 * two-column grid of preset notes to pick from. onCreateView reads the note text, note type,
 * reload flag and optional order item from the arguments. It picks a header from the type and
 * fills the text box and preset grid through the s_PopulateData overloads and s_BindMyDG. Tapping
 * a preset edits the text box, and Save, Cancel or dismissing the sheet report back through
 * OnKPNoteListener, which setFragmentCallback supplies.
 */
package com.dalretra.waiterapp.Fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalretra.storedll.Interface.OnItemClickListener;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Cart.mcCartOrderItems;
import com.dalretra.storeentity.Model.Data.mcKPNote;
import com.dalretra.waiterapp.Adapter.cKPNoteAdapter;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.ArrayList;
import java.util.List;

public class KPNoteFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Number of columns in the preset-note grid set up in onCreateView.
     */
    private int mColumnCount = 2;

    private OnKPNoteListener mListener;

    private View pnlItemInfo,pnlLine1,pnlLine2;

    private TextView lblItemName,lblHeader;
    private EditText txtNote;
    private RecyclerView MyDL_KPNote;
    private Button btnCancel,btnSave;

    //variable
    private String m_csKPNote_PKey = "";
    /**
     * Note type from the arguments; it picks the header and filters the presets, and when empty
     * all presets are listed under the header "Note".
     */
    private String m_csType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_kpnote, container, false);

        pnlItemInfo = view.findViewById(R.id.pnlItemInfo);
        pnlLine1 = view.findViewById(R.id.pnlLine1);
        pnlLine2 = view.findViewById(R.id.pnlLine2);
        MyDL_KPNote = view.findViewById(R.id.rvKPNote);
        MyDL_KPNote.setLayoutManager(new GridLayoutManager(getContext(), mColumnCount));
        txtNote = view.findViewById(R.id.txtNote);
        lblItemName = view.findViewById(R.id.lblItemName);
        lblHeader = view.findViewById(R.id.lblHeader);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnSave = view.findViewById(R.id.btnSave);
        btnCancel.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        String csKPNote="";
        Boolean lbReload = false;
        mcCartOrderItems oCartOrderItems = null;

        if (getArguments() != null) {
            // The entries are read in order and any failure, such as a missing key making toString
            // throw, is swallowed, so the later entries keep their defaults: with no "Note" entry,
            // the type stays empty and the reload flag false.
            try
            {
                csKPNote = getArguments().get("Note").toString();
                m_csType = getArguments().get("Type").toString();
                lbReload = ((Boolean) getArguments().get("Reload")).booleanValue();
                oCartOrderItems = (mcCartOrderItems)  getArguments().get("OrderItems");
            }
            catch (Exception ex) {}

            // Without an order item, the string overload hides the item panel; with one, the item
            // overload shows the item's name and internal note. Both fill the text box and presets
            // only when the reload flag is true.
            if(oCartOrderItems==null) { s_PopulateData(csKPNote,lbReload); }
            else { s_PopulateData(oCartOrderItems,lbReload); }
        }

        // Types are matched ignoring case against the enum names; a non-empty type that matches
        // none leaves the header text from the layout.
        if(!m_csType.isEmpty())
        {
            if(m_csType.equalsIgnoreCase(eEnums.eKPNote_Type.CancelNote.toString())) { lblHeader.setText("Cancel Note"); }
            else if(m_csType.equalsIgnoreCase(eEnums.eKPNote_Type.KitchenNote.toString())) { lblHeader.setText("Kitchen Note"); }
            else if(m_csType.equalsIgnoreCase(eEnums.eKPNote_Type.ComplimentarySale.toString())) { lblHeader.setText("Complimentary Note"); }
            else if(m_csType.equalsIgnoreCase(eEnums.eKPNote_Type.InvoicePromotion.toString())) { lblHeader.setText("Invoice Promotion Note"); }
        }
        else { lblHeader.setText("Note"); }

        return view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Dismissing the sheet, for example by touching outside it, reports the same cancellation
        // as the Cancel button.
        mListener.onCancelNote();
    }

    /**
     * Must be called before the sheet is dismissed or a button is pressed, since those paths call
     * mListener directly.
     */
    public void setFragmentCallback(OnKPNoteListener listener) {
        if (listener instanceof OnKPNoteListener) {
            mListener = listener;
        } else {
            throw new RuntimeException(listener.toString() + " must implement OnKPNoteListener");
        }
    }

    private void s_PopulateData(String csKPNote,Boolean lbReload) {
        try
        {
            pnlItemInfo.setVisibility(View.GONE);
            if(lbReload)
            {
                txtNote.setText(csKPNote);
                s_BindMyDG();
            }
        }
        catch(Exception ex) { cMsgHandler.s_ShowError(getContext(),ex.getMessage(), eEnums.eErrorType.Error); }
    }

    private void s_PopulateData(mcCartOrderItems oCartOrderItems,Boolean lbReload) {
        try
        {
            if(oCartOrderItems!=null && lbReload)
            {
                pnlItemInfo.setVisibility(View.VISIBLE);
                txtNote.setText(oCartOrderItems.InternalNote);
                s_PopulateItem(oCartOrderItems);
                s_BindMyDG();
            }
        }
        catch(Exception ex) { cMsgHandler.s_ShowError(getContext(),ex.getMessage(), eEnums.eErrorType.Error); }
    }

    private void s_PopulateItem(mcCartOrderItems oCartOrderItems)
    {
        if(oCartOrderItems != null) {
            // Quantity comes first, then the name: 2 and "Soup" give "2 Soup".
            lblItemName.setText(oCartOrderItems.Quantity + " " + oCartOrderItems.Name);
        }
    }

    private void s_BindMyDG()
    {
        try
        {
            List<mcKPNote> _oKPNoteLst = new ArrayList<>();
            // Presets come from the shared global list; with no type set, that list itself is
            // handed to the adapter rather than a filtered copy.
            List<mcKPNote> oKPNoteLst = cGlobalData.g_oKPNoteLst;
            if(oKPNoteLst != null) {

                if(!m_csType.isEmpty()) {
                    for (mcKPNote oKPNote : oKPNoteLst)
                    {
                        if(oKPNote.Type.equalsIgnoreCase(m_csType)) { _oKPNoteLst.add(oKPNote); }
                    }
                }
                else { _oKPNoteLst = oKPNoteLst; }

                if (_oKPNoteLst.size() > 0)
                {
                    MyDL_KPNote.setAdapter(null);
                    MyDL_KPNote.setAdapter(new cKPNoteAdapter(getActivity(), _oKPNoteLst, new OnItemClickListener<mcKPNote>() {
                        @Override
                        public void onItemClick(mcKPNote oKPNote) {
                            // Kitchen notes build up: with "No salt" in the box, picking "Extra
                            // spicy" gives "No salt, Extra spicy", and no preset key is kept.
                            // Other types replace the text with the preset and remember its key.
                            if(m_csType.equalsIgnoreCase(eEnums.eKPNote_Type.KitchenNote.toString()))
                            {
                                m_csKPNote_PKey = "";
                                if(txtNote.getText().toString().isEmpty()) { txtNote.setText(oKPNote.Note); }
                                else { txtNote.setText(txtNote.getText().toString() + ", " + oKPNote.Note); }
                            }
                            else {
                                m_csKPNote_PKey = oKPNote.KPNote_PKey;
                                txtNote.setText(oKPNote.Note);
                            }
                        }
                    }));
                }
                else {
                    // With no matching presets, the grid is emptied and both line panels are
                    // hidden, the same as when the global list is null.
                    MyDL_KPNote.setAdapter(null);
                    pnlLine1.setVisibility(View.GONE);
                    pnlLine2.setVisibility(View.GONE);
                }
            }
            else {
                MyDL_KPNote.setAdapter(null);
                pnlLine1.setVisibility(View.GONE);
                pnlLine2.setVisibility(View.GONE);
            }
        }
        catch(Exception ex) { cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error); }
    }

    @Override
    public void onClick(View view) {
        try {
            int id = view.getId();

            switch (id) {
                case R.id.btnCancel: {
                    mListener.onCancelNote();
                    break;
                }
                case R.id.btnSave: {
                    // The note is trimmed before it is passed on, together with the preset key,
                    // which is empty unless a non-kitchen preset was picked.
                    mListener.onAddNote(txtNote.getText().toString().trim(),m_csKPNote_PKey);
                    break;
                }
                default: {
                    break;
                }
            }
        }
        catch (Exception ex) { cMsgHandler.s_ShowError(getContext(), ex.getMessage(), eEnums.eErrorType.Error); }
    }

    /**
     * Receives the sheet's result; onAddNote gets the trimmed text and preset key, while
     * onCancelNote fires from both the Cancel button and a dismissal.
     */
    public interface OnKPNoteListener {
        void onAddNote(String csNote,String csKPNote_PKey);
        void onCancelNote();
    }
}
