/*
 * Renders cart order lines in a RecyclerView and forwards each row action to an iCartItemListener.
 * bind picks the row's look from the item's Type. SURCHARGE and TYP2SURCRG rows are hidden at zero
 * size. OPTION and KIT rows show no action panel and no price, and put their quantity in front of
 * the name. Every other type shows quantity controls, the price and complimentary colouring. Plus,
 * minus, delete, note and whole-row taps each call a different listener method with the bound
 * item; the adapter never changes its own list, so the caller has to update the list and notify
 * the adapter.
 */
package com.dalretra.waiterapp.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalretra.storedll.Interface.iCartItemListener;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Cart.mcCartOrderItems;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cHelper;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.List;
import java.util.Objects;

public class cCartAdapter extends RecyclerView.Adapter<cCartAdapter.MyViewHolder> {

    Context m_oContext;

    /**
     * Used by reference; onBindViewHolder indexes it directly by adapter position.
     */
    List<mcCartOrderItems> m_oCartOrderItemsList;

    private final iCartItemListener m_oListener;

    public cCartAdapter(Context context, List<mcCartOrderItems> oCartOrderItemsList, iCartItemListener listener) {
        this.m_oContext = context;
        this.m_oCartOrderItemsList = oCartOrderItemsList;
        this.m_oListener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView lblItemName, lblItemPrice, lblQty, lblInternalNote;
        ImageView imgPlus, imgMinus, imgDel, imgNote;
        View pnlAction;

        public MyViewHolder(View view) {
            super(view);

            try {

                imgPlus = view.findViewById(R.id.imgPlus);
                imgMinus = view.findViewById(R.id.imgMinus);
                imgDel = view.findViewById(R.id.imgDel);
                imgNote = view.findViewById(R.id.btnManageKOTNote);
                lblItemName = view.findViewById(R.id.lblItemName);
                lblInternalNote = view.findViewById(R.id.lblInternalNote);
                lblQty = view.findViewById(R.id.lblQty);
                lblItemPrice = view.findViewById(R.id.lblItemPrice);
                pnlAction = view.findViewById(R.id.pnlAction);
            } catch (Exception e) {
                // A failed view lookup is shown as an error, but the holder is still returned, so
                // bind may then meet null fields and report through its own catch.
                cMsgHandler.s_ShowError(m_oContext, e.getMessage(), eEnums.eErrorType.Error);
            }
        }

        public void bind(final mcCartOrderItems oCartOrderItems) {

            try {

                lblItemName.setText(oCartOrderItems.getCartDispNm());
                lblInternalNote.setText(oCartOrderItems.InternalNote);
                lblItemPrice.setText(cHelper.fn_GetDecimalPoint(oCartOrderItems.getSubTotal(), 2l));
                lblQty.setText(Objects.toString(oCartOrderItems.getQuantity()));

                // Uses the case-sensitive equals, unlike the equalsIgnoreCase checks below, so
                // only an exact "ITEM" gets the service prefix. For example, a custom service name
                // "Takeaway" with the name "Tea" gives "[Takeaway] Tea", and an empty service name
                // leaves the name unchanged.
                if(oCartOrderItems.Type.equals("ITEM")) {
                    String csTypeName = cHelper.fn_GetOI_Service_CustomName(oCartOrderItems.Service_Type);

                    if(!csTypeName.isEmpty()) {
                        lblItemName.setText("[" + csTypeName  + "] " + lblItemName.getText());
                    }
                }

                // GONE together with 0x0 layout params keeps the row from taking any space in the
                // list. Because holders are recycled, the other two branches must restore
                // visibility and size, or a row reused after a surcharge would stay invisible.
                if (oCartOrderItems.Type.equalsIgnoreCase("SURCHARGE") || oCartOrderItems.Type.equalsIgnoreCase("TYP2SURCRG")) {
                    itemView.setVisibility(View.GONE);
                    itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                } else if (oCartOrderItems.Type.equalsIgnoreCase("OPTION") || oCartOrderItems.Type.equalsIgnoreCase("KIT")) {

                    // The action panel is hidden here and shown again in the default branch, again
                    // because a recycled holder may carry the other state.
                    pnlAction.setVisibility(View.GONE);
                    itemView.setVisibility(View.VISIBLE);
                    itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    lblItemPrice.setText("");

                    // Builds on the text already set, so quantity 2 with the name "Extra cheese"
                    // shows "2  Extra cheese" with two spaces; a quantity of 0 or less leaves the
                    // name alone.
                    if (oCartOrderItems.getQuantity() > 0)
                        lblItemName.setText(Objects.toString(oCartOrderItems.getQuantity()) + "  " + lblItemName.getText());

                    // Here the note is trimmed before the test, so a note of spaces only is hidden
                    // on option and kit rows. The default branch tests without trimming, so such a
                    // note is shown there.
                    if(oCartOrderItems.InternalNote.trim().isEmpty())
                        lblInternalNote.setVisibility(View.GONE);
                    else
                        lblInternalNote.setVisibility(View.VISIBLE);
                } else {
                    itemView.setVisibility(View.VISIBLE);
                    itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    pnlAction.setVisibility(View.VISIBLE);

                    // A KPCnt above zero only swaps the plus and minus icons to the reorder and
                    // return icons; the same listener callbacks fire either way.
                    if (oCartOrderItems.KPCnt > 0) {
                        imgPlus.setImageResource(R.drawable.ico_reorder_item);
                        imgMinus.setImageResource(R.drawable.ico_return);
                    } else {
                        imgPlus.setImageResource(R.drawable.ico_increase);
                        imgMinus.setImageResource(R.drawable.ico_decrease);
                    }

                    // Matches "Y" in any case. The else branch resets the colour so that a
                    // recycled row does not stay red.
                    if(oCartOrderItems.IsComplimentory.equalsIgnoreCase("Y")) {
                        lblQty.setTextColor(ContextCompat.getColor(m_oContext, R.color.colorRed));
                        lblItemPrice.setTextColor(ContextCompat.getColor(m_oContext, R.color.colorRed));
                    } else {
                        lblQty.setTextColor(ContextCompat.getColor(m_oContext, R.color.fontColor));
                        lblItemPrice.setTextColor(ContextCompat.getColor(m_oContext, R.color.fontColor));
                    }

                    if (oCartOrderItems.InternalNote.isEmpty()) {
                        lblInternalNote.setVisibility(View.GONE);
                    } else {
                        lblInternalNote.setVisibility(View.VISIBLE);
                    }
                }

                // Click handlers are set again on every bind so they capture the item bound now
                // rather than whatever the holder showed before. They are set even on option and
                // kit rows, whose action panel is hidden.
                imgPlus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        m_oListener.onIncreaseItemClick(oCartOrderItems);
                    }
                });

                imgMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        m_oListener.onDecreaseItemClick(oCartOrderItems);
                    }
                });

                imgDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        m_oListener.onDeleteItemClick(oCartOrderItems);
                    }
                });

                imgNote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        m_oListener.onAddKPNoteClick(oCartOrderItems);
                    }
                });

                // A tap anywhere else on the row asks the listener to edit this item.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        m_oListener.onEditItemClick(oCartOrderItems);
                    }
                });
            } catch (Exception e) {
                cMsgHandler.s_ShowError(m_oContext, e.getMessage(), eEnums.eErrorType.Error);
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cart_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.bind(m_oCartOrderItemsList.get(position));
    }

    @Override
    public int getItemCount() {
        return m_oCartOrderItemsList.size();
    }
}
