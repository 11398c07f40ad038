/*
 * Shows saved image files in a RecyclerView, one row per path, with the picture, its size in
 * kilobytes, and share and delete buttons. The caller supplies the path list and an
 * ImageActionListener. The adapter never edits the list and only reports which row was tapped. The
 * caller therefore performs preview, share and delete, and must notify the adapter after it
 * changes the list.
 */
package com.melleto.letterwallpapermaker.Splash_Data.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melleto.letterwallpapermaker.R;
import com.melleto.letterwallpapermaker.Splash_Data.PrefsHelper.AppInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ImageAdapter extends RecyclerView.Adapter {
    ImageActionListener listener;
    Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up here;
     * getItemCount reads its size directly.
     */
    ArrayList<String> paths;
    SparseBooleanArray selectedItems;
    private static LayoutInflater inflater;
    ArrayList<String> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindImage((ImageViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        return createHolder(group, i);
    }

    public ImageAdapter(Context context, ImageActionListener listener, ArrayList<String> paths) {
        this.context = context;
        this.listener = listener;
        this.paths = paths;
        this.selectedItems = new SparseBooleanArray(items.size());
    }

    public int getItemCount() {
        return paths.size();
    }

    /**
     * Each click handler captures the position the row had when it was bound, so the listener
     * receives that index into paths rather than a file name.
     */
    public void bindImage(ImageViewHolder holder, int i) {
        int screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        // The same path string feeds both setImageURI and a File, so entries are expected to be
        // plain file-system paths.
        holder.image.setImageURI(Uri.parse(paths.get(i)));
        holder.image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ImageAdapter.this.listener.preview(i);
            }
        });
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ImageAdapter.this.listener.share(i);
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ImageAdapter.this.listener.delete(i);
            }
        });
        File direct = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppInfo.folderName);
        String fileNameNew = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png";
        File file = new File(direct, fileNameNew);
        file.renameTo(file);
        holder.fileLabel = AppInfo.folderName + " " + fileNameNew;
        // Integer division truncates, so a 2047-byte file shows as 1 KB, and a missing file, whose
        // length is 0, shows as 0 KB.
        holder.sizeText.setText(new File(paths.get(i)).length() / 1024 + " KB");
    }

    public ImageViewHolder createHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView adds the row view to the parent
        // itself.
        return new ImageViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.letter_creationitem, viewGroup, false));
    }

    /**
     * Caches the child views, looked up once per inflated row, so binding only sets content and
     * listeners.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        final ImageAdapter adapter;
        String fileLabel;
        ImageView image;
        ImageView shareButton;
        ImageView deleteButton;
        TextView sizeText;

        public ImageViewHolder(ImageAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            this.image = (ImageView) view.findViewById(R.id.letter_imagecreation);
            this.shareButton = (ImageView) view.findViewById(R.id.imageshare);
            this.deleteButton = (ImageView) view.findViewById(R.id.imagedelete);
            this.sizeText = (TextView) view.findViewById(R.id.imagesize);
        }
    }

    /**
     * Callbacks receive the adapter position of the tapped row; the implementer resolves it
     * against its own copy of the path list.
     */
    public interface ImageActionListener {
        void share(int i);

        void preview(int i);

        void delete(int i);
    }
}
