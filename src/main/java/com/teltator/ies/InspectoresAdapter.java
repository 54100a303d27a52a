/*
 * Binds a list of inspector items to RecyclerView rows and reports taps on a row or on its delete
 * icon to one listener, by adapter position. Items are read by position at bind time, so the
 * caller must notify the adapter after changing the list. Each row shows the item's name, with its
 * image as a left drawable.
 */
package com.teltator.ies;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Muestra la lista de inspectores de ComentariosActivity (la misma lista, no una copia), una fila
 * por inspector con su botón de borrar.
 */
public class InspectoresAdapter extends RecyclerView.Adapter<InspectoresAdapter.InspectoresViewHolder> {

    private ArrayList<InspectoresItem> mInspectoresList;
    /**
     * A single listener, null until set; taps made before it is set are ignored.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onDeleteClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public static class InspectoresViewHolder extends RecyclerView.ViewHolder {
        public TextView mNombre;
        public ImageView mBorrar;

        /**
         * The holder is a static class, so it gets the adapter in its constructor to reach the
         * listener at tap time.
         */
        public InspectoresViewHolder(View itemView, final InspectoresAdapter adapter) {
            super(itemView);
            mNombre = (TextView) itemView.findViewById(R.id.nombre_inspector);
            mBorrar = (ImageView) itemView.findViewById(R.id.borrar_inspector);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, so it stays right after inserts
                    // or removals. NO_POSITION, returned while a layout is pending or after the
                    // row is removed, is ignored.
                    int position = getAdapterPosition();
                    if (adapter.mListener != null && position != RecyclerView.NO_POSITION) {
                        adapter.mListener.onItemClick(position);
                    }
                }
            });

            mBorrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Same position check as the row tap, so a delete on a row that is being
                    // removed is dropped.
                    if (adapter.mListener != null && position != RecyclerView.NO_POSITION) {
                        adapter.mListener.onDeleteClick(position);
                    }
                }
            });
        }
    }

    public InspectoresAdapter(ArrayList<InspectoresItem> inspectoresList) {
        mInspectoresList = inspectoresList;
    }

    @Override
    public InspectoresViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inspector, parent, false);
        return new InspectoresViewHolder(v, this);
    }

    @Override
    public void onBindViewHolder(InspectoresViewHolder holder, int position) {
        InspectoresItem currentItem = mInspectoresList.get(position);
        holder.mNombre.setText(currentItem.getmText1());
        // The image id fills the left drawable slot; 0 for the other three slots means no drawable
        // there.
        holder.mNombre.setCompoundDrawablesWithIntrinsicBounds(currentItem.getmImageResource(), 0, 0, 0);
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list size directly, so it reflects removals made through
        // onDeleteClick once the adapter is notified.
        return mInspectoresList.size();
    }
}
