/*
 * Feeds a RecyclerView with one image for each drawable resource id in the array.
 * onCreateViewHolder inflates an overlay item and wraps it in a holder whose overlay layout
 * forwards taps to the supplied listener with the row's adapter position. onBindViewHolder sets
 * the matching resource image. The item count is the array length, so positions map one to one
 * onto array indexes.
 */
package com.melleto.letterwallpapermaker.Letter_wallpaper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melleto.letterwallpapermaker.R;

public class ImageAdapter extends RecyclerView.Adapter {
    /**
     * Hold the most recently created holder and view. Each onCreateViewHolder call overwrites
     * them.
     */
    ImageHolder holder;
    int[] imageResIds;
    ItemClickListener listener;
    int selectedPosition = -1;
    View view;

    public class ImageHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout overlayLayout;

        public ImageHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.image_overlay);
            this.overlayLayout = (LinearLayout) itemView.findViewById(R.id.overLayLayout);
            this.overlayLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The flag passed is always false here. The position can be
                    // RecyclerView.NO_POSITION while the row is being removed or laid out.
                    ImageAdapter.this.listener.onItemClick(ImageHolder.this.getAdapterPosition(), false);
                }
            });
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position, boolean flag);
    }

    /**
     * The listener is called without a null check, so it must be non-null before any overlay is
     * tapped.
     */
    public ImageAdapter(int[] imageResIds, ItemClickListener listener) {
        this.imageResIds = imageResIds;
        this.listener = listener;
    }

    public int getItemCount() {
        return this.imageResIds.length;
    }

    public ImageHolder inflateHolder(ViewGroup parent, int viewType) {
        this.view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_overlay, parent, false);
        this.holder = new ImageHolder(this.view);
        return this.holder;
    }

    public void bindImage(ImageHolder holder, int position) {
        holder.imageView.setImageResource(this.imageResIds[position]);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindImage((ImageHolder) holder, position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }
}
