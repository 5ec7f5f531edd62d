/*
 * Lists the sizes of one store item in a RecyclerView. Each row shows the size name, the price for
 * the current global service type and how many of that size are in the cart. Tapping a row first
 * notifies the listener, then updItem adds one to that size's cart count and redraws every row.
 * The count lives on the size objects in the list the caller passed in, so the caller sees the
 * same changes.
 */
package com.dalretra.waiterapp.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalretra.storedll.Interface.OnItemClickListener;
import com.dalretra.storedll.cGlobalData;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Data.mcStoreItemSize;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cHelper;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.List;

public class cStoreItemSizeAdapter extends RecyclerView.Adapter<cStoreItemSizeAdapter.MyViewHolder> {
    /**
     * Shared by reference with the caller; rows are bound straight from these objects.
     */
    List<mcStoreItemSize> m_oStoreItemSizeList = null;
    Context m_oContext;
    private final OnItemClickListener listener;

    public cStoreItemSizeAdapter(Context oContext, List<mcStoreItemSize> oStoreItemSizeList, OnItemClickListener listener) {
        m_oContext = oContext;
        m_oStoreItemSizeList = oStoreItemSizeList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_store_item_size, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(m_oStoreItemSizeList.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return m_oStoreItemSizeList.size();
    }

    /**
     * Increments the count on the object itself. indexOf uses equals to find its slot, and set
     * stores the same object back. If the size is not in the list, indexOf gives -1 and set
     * throws. The full refresh redraws the count label.
     */
    public void updItem(mcStoreItemSize oStoreItemSize) {

        // Update Item Count
        oStoreItemSize.ItemCount_Cart = oStoreItemSize.ItemCount_Cart + 1;

        int iPos = m_oStoreItemSizeList.indexOf(oStoreItemSize);
        m_oStoreItemSizeList.set(iPos, oStoreItemSize);

        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView lblStoreItemSize_Name;
        TextView lblStoreItemSize_Price;
        TextView lblCount;

        public MyViewHolder(View v) {
            super(v);
            try {

                lblCount = v.findViewById(R.id.lblCount);
                lblStoreItemSize_Name = v.findViewById(R.id.lblStoreItemSize_Name);
                lblStoreItemSize_Price = v.findViewById(R.id.lblStoreItemSize_Price);

            } catch (Exception ex) {
                cMsgHandler.s_ShowError(m_oContext, ex.getMessage(), eEnums.eErrorType.Error);
            }

        }

        public void bind(final mcStoreItemSize oStoreItemSize, final OnItemClickListener listener) {
            Double dblPrice = 0.0;
            String csServiceType = cGlobalData.g_csService_Type;
            try {

                lblStoreItemSize_Name.setText(oStoreItemSize.StoreItemSize_Name);

                // A service price of zero or less falls back to the POS price. For example, under
                // Service1 with Sale_Srv1Price 0 and Sale_POSPrice 80, the row shows 80; with
                // Sale_Srv1Price 90 it shows 90. An unrecognised service type shows the POS price.
                if (csServiceType.equals(eEnums.eServiceType.Service1.toString())) {
                    dblPrice = (oStoreItemSize.Sale_Srv1Price <= 0) ? oStoreItemSize.Sale_POSPrice : oStoreItemSize.Sale_Srv1Price;
                } else if (csServiceType.equals(eEnums.eServiceType.Service2.toString())) {
                    dblPrice = (oStoreItemSize.Sale_Srv2Price <= 0) ? oStoreItemSize.Sale_POSPrice : oStoreItemSize.Sale_Srv2Price;
                } else if (csServiceType.equals(eEnums.eServiceType.Service3.toString())) {
                    dblPrice = (oStoreItemSize.Sale_Srv3Price <= 0) ? oStoreItemSize.Sale_POSPrice : oStoreItemSize.Sale_Srv3Price;
                } else if (csServiceType.equals(eEnums.eServiceType.Service4.toString())) {
                    dblPrice = (oStoreItemSize.Sale_Srv4Price <= 0) ? oStoreItemSize.Sale_POSPrice : oStoreItemSize.Sale_Srv4Price;
                } else if (csServiceType.equals(eEnums.eServiceType.Service5.toString())) {
                    dblPrice = (oStoreItemSize.Sale_Srv5Price <= 0) ? oStoreItemSize.Sale_POSPrice : oStoreItemSize.Sale_Srv5Price;
                } else {
                    dblPrice = oStoreItemSize.Sale_POSPrice;
                }

                lblStoreItemSize_Price.setText(cHelper.fn_GetDecimalPoint(dblPrice, 2L));

                // The count label is visible only while the count is above zero.
                if (oStoreItemSize.ItemCount_Cart > 0) {
                    lblCount.setVisibility(View.VISIBLE);
                    lblCount.setText(String.valueOf(oStoreItemSize.ItemCount_Cart));
                } else {
                    lblCount.setVisibility(View.GONE);
                }

                // The listener runs before updItem, so when it is called ItemCount_Cart still
                // holds the old count. For example, a size at 2 is passed while it is still 2, and
                // it becomes 3 right after.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(oStoreItemSize);
                        updItem(oStoreItemSize);
                    }
                });
            } catch (Exception Ex) {
                cMsgHandler.s_ShowError(m_oContext, Ex.getMessage(), eEnums.eErrorType.Error);
            }
        }
    }
}
