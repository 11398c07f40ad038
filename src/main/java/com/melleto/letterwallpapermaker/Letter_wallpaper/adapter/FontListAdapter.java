/*
 * Backs a list view of font names. Each row shows one string from the list, drawn in the single
 * typeface loaded from the asset path given at construction. Count and items come straight from
 * the list, and getView reuses a recycled row by reading back the holder stored in its tag.
 */
package com.melleto.letterwallpapermaker.Letter_wallpaper.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melleto.letterwallpapermaker.R;

import java.util.ArrayList;

public class FontListAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> fonts;
    /**
     * Path inside the app's assets that is passed to Typeface.createFromAsset. The same font
     * applies to every row.
     */
    String assetPath = "";

    class FontListHolder {

        TextView label;

        FontListHolder() {
        }
    }

    public FontListAdapter(ArrayList<String> fonts, Context context, String path) {
        this.fonts = fonts;
        this.context = context;
        this.assetPath = path;
    }

    public int getCount() {
        return this.fonts.size();
    }

    public Object getItem(int position) {
        return this.fonts.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        FontListHolder holder = new FontListHolder();
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.letter_fontlist_item, null);
            convertView.setTag(holder);
        } else {
            holder = (FontListHolder) convertView.getTag();
        }
        // The label is looked up again on every call, so a reused row still gets its text and font
        // set.
        holder.label = (TextView) convertView.findViewById(R.id.letterFontListItem);
        holder.label.setText(this.fonts.get(position));
        // A new Typeface is built from the asset on each getView call.
        holder.label.setTypeface(Typeface.createFromAsset(this.context.getAssets(), this.assetPath));
        return convertView;
    }
}
