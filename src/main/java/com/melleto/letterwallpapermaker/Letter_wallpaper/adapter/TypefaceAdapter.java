/*
 * Backs a list view that previews one piece of text in several fonts. Every row shows the same
 * text string, each in the typeface of the FontItem at its position. getView reuses a recycled
 * row's view and fills its label from scratch on each call.
 */
package com.melleto.letterwallpapermaker.Letter_wallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melleto.letterwallpapermaker.Letter_wallpaper.model.FontItem;
import com.melleto.letterwallpapermaker.R;

import java.util.ArrayList;

public class TypefaceAdapter extends BaseAdapter {
    Context context;
    ArrayList<FontItem> items;
    /**
     * The same text appears on every row; only the typeface varies.
     */
    String text = "";

    public static class TypefaceHolder {

        /**
         * Static, so one slot is shared by all holders. getView reassigns it to the current row's
         * TextView just before setting the text and font.
         */
        public static TextView label;

        TypefaceHolder() {
        }
    }

    public TypefaceAdapter(ArrayList<FontItem> items, Context context, String text) {
        this.items = items;
        this.context = context;
        this.text = text;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TypefaceHolder holder = new TypefaceHolder();
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.letter_fontlist_item, null);
            convertView.setTag(holder);
        } else {
            holder = (TypefaceHolder) convertView.getTag();
        }
        TypefaceHolder.label = (TextView) convertView.findViewById(R.id.letterFontListItem);
        TypefaceHolder.label.setText(this.text);
        TypefaceHolder.label.setTypeface(this.items.get(position).getTypeface());
        return convertView;
    }
}
