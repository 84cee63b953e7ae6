/*
 * Binds a list of ModelCheats to card_view rows, showing each item's name, a coloured value and a
 * favourite icon. It keeps the caller's list by reference, so the owning activity changes or
 * removes items and then calls notifyDataSetChanged to redraw. Taps on a row's icon go to the
 * CustomItemClickListener with the row's current position.
 */
package com.xxx.cheatstemplate;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CheatsAdapter extends RecyclerView.Adapter<CheatsAdapter.ViewHolder> {

    private List<ModelCheats> list;
    private CustomItemClickListener listener;
    /**
     * Text colours, picked by row position in onBindViewHolder.
     */
    private ArrayList<String> colorArray = new ArrayList<>();

    CheatsAdapter(List<ModelCheats> list, CustomItemClickListener listener) {
        this.list = list;
        this.listener = listener;

        colorArray.add(0, "#d4d62e");
        colorArray.add(1, "#e34145");
        colorArray.add(2, "#447de6");
        colorArray.add(3, "#f6702e");
        colorArray.add(4, "#2cd944");
        colorArray.add(5, "#ed3feb");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView name, value;
        public ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            value = itemView.findViewById(R.id.value);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }

    @NonNull
    @Override
    public CheatsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view, parent, false);
        final ViewHolder viewHolder = new ViewHolder(v);

        ImageView img = v.findViewById(R.id.imageView);
        // The click handler is attached once per holder and reads the holder's position when the
        // click happens, so a recycled holder reports the row it currently shows.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, viewHolder.getPosition());
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CheatsAdapter.ViewHolder holder, int position) {
        holder.name.setText(list.get(position).getName());
        holder.value.setText(list.get(position).getValue());
        // The colour index is position % 5, so it cycles through the first five entries; for
        // example, position 7 gives index 2, "#447de6".
        holder.value.setTextColor(Color.parseColor(colorArray.get(position % 5)));

        // Only the exact string "true" shows fav_true; any other value shows fav_false.
        if (list.get(position).getFav().equals("true")) {
            holder.imageView.setImageResource(R.drawable.fav_true);
        }
        else {
            holder.imageView.setImageResource(R.drawable.fav_false);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
