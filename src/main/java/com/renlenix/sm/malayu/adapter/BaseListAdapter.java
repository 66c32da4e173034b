/*
 * Backs a RecyclerView with a list of T, each shown as one text row whose string the subclass
 * picks in getText. Every ViewHolder listens for taps on its whole row and hands the view and its
 * adapter position to the single listener set by setOnViewClickListener, so the caller maps the
 * position back to its own list.
 */
package com.renlenix.sm.malayu.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlenix.sm.malayu.R;
import com.renlenix.sm.malayu.intfc.Interfaces;

import java.util.ArrayList;

/**
 * A list of rows that each show one line of text and report taps to an OnViewClickListener.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter<T>.ViewHolder> {

    private ArrayList<T> mList;
    private Interfaces.OnViewClickListener onViewClickListener;

    /**
     * Keeps the caller's list itself, not a copy, so the caller's later changes show once the
     * adapter is notified.
     */
    BaseListAdapter(ArrayList<T> mList) {
        this.mList = mList;
    }

    protected abstract String getText(T item);

    public void setOnViewClickListener(Interfaces.OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Swaps in the new list and redraws every row, since no per-row change is known.
     */
    public void updateList(ArrayList<T> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(getText(mList.get(position)));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is RecyclerView.NO_POSITION (-1) while the row's data is being
            // changed, and the listener receives it as is.
            onViewClickListener.onViewClick(v, getAdapterPosition());
        }
    }
}
