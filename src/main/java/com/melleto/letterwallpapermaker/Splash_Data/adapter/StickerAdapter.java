/*
 * Fills a grid of sticker thumbnails from a list of drawable resource IDs and, on a tap, hands the
 * tapped resource ID, not its position, to a StickerListener.
 */
package com.melleto.letterwallpapermaker.Splash_Data.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melleto.letterwallpapermaker.R;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter {
    StickerListener listener;
    Context context;
    /**
     * Drawable resource IDs in display order; each is used both for the thumbnail and as the click
     * payload.
     */
    ArrayList<Integer> stickers;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindSticker((StickerViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        return createHolder(group, i);
    }

    public void bindSticker(StickerViewHolder holder, int i) {
        holder.image.setImageResource(stickers.get(i));
        holder.image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Reads the ID again at click time from the same list, so the callback gets
                // whatever value sits at that index when the tap happens.
                listener.onStickerSelected(stickers.get(i));
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public StickerAdapter(Context context, StickerListener listener, ArrayList<Integer> stickers) {
        this.context = context;
        this.listener = listener;
        this.stickers = stickers;
    }

    public StickerViewHolder createHolder(ViewGroup group, int i) {
        // Rows come from letter_stickeritem; attachToRoot is false because RecyclerView attaches
        // the view itself.
        return new StickerViewHolder(this, LayoutInflater.from(group.getContext()).inflate(R.layout.letter_stickeritem, group, false));
    }

    /**
     * Receives a drawable resource ID that can be decoded through Resources.
     */
    public interface StickerListener {
        void onStickerSelected(int i);
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        final StickerAdapter adapter;
        ImageView image;

        public StickerViewHolder(StickerAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            this.image = (ImageView) view.findViewById(R.id.iv_bgitem);
        }
    }
}
