/*
 * Binds CheatsModel entries to card_view_cheats rows, uppercasing each name and value, and
 * forwards row taps with the holder's position to the CustomItemClickListener passed in. It works
 * like CheatsAdapter, except that its rows keep the layout's default font. The list is held by
 * reference and read on each bind and count, and no change notifications are sent from here.
 */
package com.quasatec.cheatsforgtathree;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class CheatsAdapterFav extends RecyclerView.Adapter<CheatsAdapterFav.ViewHolder>{
    private List<CheatsModel> cheatsModelList;
    private CustomItemClickListener listener;

    CheatsAdapterFav(List<CheatsModel> cheatsModelList, CustomItemClickListener listener){
        this.cheatsModelList = cheatsModelList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_cheats, parent, false);
        final ViewHolder view_holder = new ViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // getPosition is evaluated on each tap, so it gives the row the holder currently
                // shows.
                listener.onItemClick(clickedView, view_holder.getPosition());
            }
        });
        return view_holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both name and value must be non-null before toUpperCase is called on them.
        holder.textView.setText(cheatsModelList.get(position).getName().toUpperCase());
        holder.textView2.setText(cheatsModelList.get(position).getValue().toUpperCase());
    }

    @Override
    public int getItemCount() {
        return cheatsModelList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView, textView2;

        /**
         * Both text fields are looked up once per holder, so binding only has to set text.
         */
        ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            textView2 = itemView.findViewById(R.id.textView2);
        }
    }
}
