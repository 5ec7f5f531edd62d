/*
 * Lists mcKPNote notes as rows built from row_tables_item, each showing the note text in orange on
 * a rounded white background, and passes a tapped note to an OnItemClickListener. The caller's
 * list is kept by reference; UpdateKPNote replaces one entry in it and redraws every row.
 */
package com.dalretra.waiterapp.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalretra.storedll.Interface.OnItemClickListener;
import com.dalretra.storeentity.Enum.eEnums;
import com.dalretra.storeentity.Model.Data.mcKPNote;
import com.dalretra.waiterapp.R;
import com.dalretra.waiterapp.cMsgHandler;

import java.util.List;
import java.util.Objects;

public class cKPNoteAdapter extends RecyclerView.Adapter<cKPNoteAdapter.MyViewHolder> {

    private List<mcKPNote> m_oKPNoteList = null;
    private final OnItemClickListener listener;
    private Context m_oContext;

    public cKPNoteAdapter(Context Context, List<mcKPNote> KPNoteList, OnItemClickListener listener) {
        this.m_oContext = Context;
        this.m_oKPNoteList = KPNoteList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The label with id txtTables_Name in this row layout carries the note text.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tables_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.bind(m_oKPNoteList.get(position), position, listener);
    }//onBindViewHolder

    @Override
    public int getItemCount() {
        return m_oKPNoteList.size();
    }

    /**
     * indexOf finds the slot through the note's equals, then the passed instance takes that slot;
     * a note not in the list gives index -1, which set rejects with an IndexOutOfBoundsException
     * that is not caught here.
     */
    public void UpdateKPNote(mcKPNote oKPNote) {
        m_oKPNoteList.set(m_oKPNoteList.indexOf(oKPNote), oKPNote);
        // Redraws all rows, not only the changed one.
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView lblNote;

        public MyViewHolder(View view) {
            super(view);
            try {
                lblNote = view.findViewById(R.id.txtTables_Name);
            } catch (Exception ex) {
                cMsgHandler.s_ShowError(m_oContext, ex.getMessage(), eEnums.eErrorType.Error);
            }
        }

        public void bind(final mcKPNote oKPNote, final int position, final OnItemClickListener listener) {
            try {
                // A null Note shows as empty text.
                lblNote.setText(Objects.toString(oKPNote.Note, ""));
                // Styling is set on every bind, so all rows look alike whatever was bound to the
                // holder before.
                lblNote.setBackgroundResource(R.drawable.round_bg_white);
                lblNote.setTextColor(ContextCompat.getColor(m_oContext, R.color.colorOrange));

                // The click reports the bound note object, not its position.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(oKPNote);
                    }
                });

            } catch (Exception ex) {
                cMsgHandler.s_ShowError(m_oContext, ex.getMessage(), eEnums.eErrorType.Error);
            }
        }
    }

}
