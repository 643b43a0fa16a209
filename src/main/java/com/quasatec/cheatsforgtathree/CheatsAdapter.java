/*
 * Binds a list of CheatsModel entries to card_view_cheats rows in a RecyclerView and shows each
 * name and value in upper case. Each row built by onCreateViewHolder gets a click handler that
 * passes the holder's position to the CustomItemClickListener given at construction, so the
 * listener decides what a tap does. The adapter keeps the caller's list by reference and reads it
 * on every bind and count. It sends no change notifications itself.
 */
package com.quasatec.cheatsforgtathree;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class CheatsAdapter extends RecyclerView.Adapter<CheatsAdapter.ViewHolder>{
    private List<CheatsModel> cheatsModelList;
    private CustomItemClickListener listener;

    CheatsAdapter(List<CheatsModel> cheatsModelList, CustomItemClickListener listener){
        this.cheatsModelList = cheatsModelList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CheatsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_cheats, parent, false);
        final ViewHolder view_holder = new ViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // The position is read when the tap happens, because a holder is rebound to other
                // rows as the list scrolls.
                listener.onItemClick(clickedView, view_holder.getPosition());
            }
        });
        return view_holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CheatsAdapter.ViewHolder holder, int position) {
        // Name and value must both be non-null, since toUpperCase is called on each. It uses the
        // default locale.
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

        ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            textView2 = itemView.findViewById(R.id.textView2);
            // Only the first TextView gets the Russo_One font, loaded from assets through
            // MainActivity's static context.
            Typeface typeface = Typeface.createFromAsset(MainActivity.getContext().getAssets(), "font/Russo_One.ttf");
            textView.setTypeface(typeface);
        }
    }
}
