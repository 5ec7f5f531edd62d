/*
 * Lists services as buttons, one for each mcService in the caller's list. onBindViewHolder hands
 * each service to MyViewHolder.bind, which sets the button's label and top icon and forwards a tap
 * to the OnItemClickListener with that service. Errors from view lookup or binding are caught and
 * shown through cMsgHandler instead of being thrown on.
 */
package com.dalretra.waiterapp.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dalretra.storedll.Interface.OnItemClickListener;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Data.mcService;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.List;

public class cServiceAdapter extends RecyclerView.Adapter<cServiceAdapter.MyViewHolder> {

    Context m_oContext;
    /**
     * The list is held by reference, and getItemCount reads its size on each call.
     */
    List<mcService> m_oServiceList = null;
    private final OnItemClickListener listener;

    public cServiceAdapter(Context oContext, List<mcService> oServiceList, OnItemClickListener listener) {
        this.m_oContext = oContext;
        this.m_oServiceList = oServiceList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_service_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(m_oServiceList.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return m_oServiceList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        Button btnService_Type;

        public MyViewHolder(View view) {
            super(view);
            try {
                btnService_Type = view.findViewById(R.id.btnService_Type);
            } catch (Exception ex) {
                cMsgHandler.s_ShowError(m_oContext, ex.getMessage(), eEnums.eErrorType.Error);
            }
        }

        public void bind(mcService oService, OnItemClickListener listener) {
            try {
                // A non-empty custom name wins over the service code. A null name falls back to
                // the code.
                if(oService.Service_CustomName != null && !oService.Service_CustomName.isEmpty())
                {
                    btnService_Type.setText(oService.Service_CustomName);
                }
                else{
                    btnService_Type.setText(oService.Service_Code);
                }
                // The enum name is on the left of equalsIgnoreCase, so a null Service_Type matches
                // nothing instead of throwing. Case is ignored, so "service3" selects
                // ico_service3. A type outside Service1 to Service5 makes no drawable call at all.
                if (eEnums.eService_Type.Service1.toString().equalsIgnoreCase(oService.Service_Type)) {
                    // The icon goes in the top slot (the order is left, top, right, bottom), which
                    // places it above the label.
                    btnService_Type.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ico_service1, 0, 0);
                } else if (eEnums.eService_Type.Service2.toString().equalsIgnoreCase(oService.Service_Type)) {
                    btnService_Type.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ico_service2, 0, 0);
                } else if (eEnums.eService_Type.Service3.toString().equalsIgnoreCase(oService.Service_Type)) {
                    btnService_Type.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ico_service3, 0, 0);
                } else if (eEnums.eService_Type.Service4.toString().equalsIgnoreCase(oService.Service_Type)) {
                    btnService_Type.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ico_service4, 0, 0);
                } else if (eEnums.eService_Type.Service5.toString().equalsIgnoreCase(oService.Service_Type)) {
                    btnService_Type.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ico_service5, 0, 0);
                }

                // The listener is set on every bind so that a recycled button reports the service
                // it now shows.
                btnService_Type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(oService);
                    }
                });
            } catch (Exception ex) {
                cMsgHandler.s_ShowError(m_oContext, ex.getMessage(), eEnums.eErrorType.Error);
            }
        }
    }
}
