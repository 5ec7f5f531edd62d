/*
 * Shows table groups as a selectable strip in which the IsActive flag on each entry picks a filled
 * orange style or an outlined one. m_inSelItemPosition remembers the index treated as selected. A
 * tap clears IsActive at that index, sets it on the tapped entry, notifies the listener and
 * redraws all rows. The first highlight comes from whatever IsActive values the supplied list
 * already holds.
 */
package com.dalretra.waiterapp.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalretra.storedll.Interface.OnItemClickListener;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Search.mcMobTableGroup;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.List;
import java.util.Objects;

public class cTableGroupAdapter extends RecyclerView.Adapter<cTableGroupAdapter.MyViewHolder> {
    List<mcMobTableGroup> m_oTableGroupList = null;
    Context m_oContext;
    private final OnItemClickListener listener;
    /**
     * Starts at 0 without touching entry 0's flag, so the first tap clears IsActive on entry 0
     * whichever entry was active before.
     */
    private int m_inSelItemPosition = 0;

    public cTableGroupAdapter(Context oContext, List<mcMobTableGroup> oTableGroupList, OnItemClickListener listener) {
        m_oContext = oContext;
        m_oTableGroupList = oTableGroupList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_table_group_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(m_oTableGroupList.get(position), position, listener);
    }

    @Override
    public int getItemCount() {
        return m_oTableGroupList.size();
    }

    /**
     * Stores the same object back at its own index, found by equals, and redraws. If the group is
     * not in the list, indexOf gives -1 and set throws.
     */
    public void updItem(mcMobTableGroup oTableGroup) {
        int iPos = m_oTableGroupList.indexOf(oTableGroup);
        m_oTableGroupList.set(iPos, oTableGroup);

        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTableGroup_Name;
        ImageView imgTableGroup;

        public MyViewHolder(View v) {
            super(v);

            try {
                // Only the name view is looked up; imgTableGroup is never assigned here.
                txtTableGroup_Name = v.findViewById(R.id.txtTableGroup_Name);

            } catch (Exception ex) {
                cMsgHandler.s_ShowError(m_oContext, ex.getMessage(), eEnums.eErrorType.Error);
            }

        }


        public void bind(final mcMobTableGroup oTableGroup, final int position, final OnItemClickListener listener) {

            try {
                // A null group name shows as an empty string.
                txtTableGroup_Name.setText(Objects.toString(oTableGroup.TableGroup_Name, ""));
                if (oTableGroup.IsActive) {
                    txtTableGroup_Name.setBackgroundResource(R.drawable.round_bg_orange);
                    txtTableGroup_Name.setTextColor(ContextCompat.getColor(m_oContext, R.color.fontWhite));
                } else {
                    txtTableGroup_Name.setBackgroundResource(R.drawable.round_border_orange_bg_white);
                    txtTableGroup_Name.setTextColor(ContextCompat.getColor(m_oContext, R.color.colorOrange));
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The old selection is cleared before the new one is set, so tapping the
                        // row that is already selected leaves it active. The position was captured
                        // at bind time, and every change rebinds through notifyDataSetChanged.
                        m_oTableGroupList.get(m_inSelItemPosition).IsActive = false;
                        m_oTableGroupList.get(position).IsActive = true;
                        m_inSelItemPosition = position;
                        listener.onItemClick(oTableGroup);
                        notifyDataSetChanged();
                    }
                });

            } catch (Exception Ex) {
                cMsgHandler.s_ShowError(m_oContext, Ex.getMessage(), eEnums.eErrorType.Error);
            }
        }
    }
}
