/*
 * Presents a full-width, bottom-anchored sticker picker with three icon tabs, each paging to a
 * three-column grid of drawable stickers. StickerPagerAdapter builds each page's grid with a
 * StickerAdapter whose listener is this dialog. A tap in a grid reaches onStickerSelected, which
 * decodes the drawable into a Bitmap, passes it to the hosting LetterEdit activity and closes the
 * dialog. Tab icons and page count both come from stickerResIds, while instantiateItem has one
 * branch per page, so the two must stay the same length. The host activity must be LetterEdit,
 * since the result is delivered through a cast.
 */
package com.melleto.letterwallpapermaker.Splash_Data.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melleto.letterwallpapermaker.Letter_wallpaper.Activity.LetterEdit;
import com.melleto.letterwallpapermaker.R;
import com.melleto.letterwallpapermaker.Splash_Data.adapter.StickerAdapter;

import java.util.ArrayList;

public class StickerDialog extends DialogFragment implements StickerAdapter.StickerListener {
    /**
     * Three entries, one per tab: each is a sticker from the matching group, used as that tab's
     * icon, and the array length sets the pager's page count through getCount.
     */
    private int[] stickerResIds = new int[]{R.drawable.lo_11, R.drawable.hb1, R.drawable.st1};
    TabLayout tabs;
    ViewPager viewPager;

    /**
     * The argument is a drawable resource ID, not a position; BitmapFactory decodes it into a new
     * Bitmap before LetterEdit.addSticker receives it, and the dismiss afterwards closes the
     * picker after a single pick.
     */
    @Override
    public void onStickerSelected(int i) {
        ((LetterEdit) getActivity()).addSticker(BitmapFactory.decodeResource(getResources(), i));
        dismiss();
    }

    /**
     * setupWithViewPager clears the tabs and recreates one per adapter page, so it must follow
     * setAdapter, and custom tab icons set before this call would be discarded; onCreateDialog
     * therefore decorates the tabs only after calling this.
     */
    private void setupPager() {
        // Keeps one page on each side alive; with three pages, the middle page keeps both
        // neighbours built.
        viewPager.setOffscreenPageLimit(1);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab moves the pager to the page at the same index.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                viewPager.setCurrentItem(i);
            }
        });
        viewPager.setAdapter(new StickerPagerAdapter(this, getContext()));
        tabs.setupWithViewPager(viewPager);
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent; the Dialog becomes its container through setContentView below.
        View contentView = View.inflate(getContext(), R.layout.dialog_bottom_sheet, null);
        Dialog dialog = new Dialog(getActivity(), R.style.MaterialDialogSheet);
        tabs = (TabLayout) contentView.findViewById(R.id.letter_tabs);
        viewPager = (ViewPager) contentView.findViewById(R.id.letter_viewpager);
        ((ImageView) contentView.findViewById(R.id.closeview)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                StickerDialog.this.dismiss();
            }
        });
        setupPager();
        DisplayMetrics screen = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(screen);
        // Dividing by 1 leaves the full display height, so on a 1080x1920 display the window is
        // 1920 px tall.
        int dialogWindowHeight = screen.heightPixels / 1;
        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Full width, anchored to the bottom edge.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogWindowHeight);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Runs after setupPager so the tabs already exist, one per page; tab i gets
        // stickerResIds[i] as its icon, replacing the default title view, which would be empty
        // because getPageTitle returns null.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                ImageView customTabView = (ImageView) LayoutInflater.from(tabs.getContext()).inflate(R.layout.my_custom_tab, null);
                customTabView.setImageResource(stickerResIds[i]);
                tab.setCustomView(customTabView);
            }
        }
        // Back key events are consumed and dismiss the dialog; the key-down arrives first, so that
        // event closes it. Other keys return false so the dialog handles them as usual.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                StickerDialog.this.dismiss();
                return true;
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Builds each page on demand as a fresh three-column RecyclerView grid backed by its own
     * sticker list; the gridView and adapter fields only point at the most recently built page.
     */
    class StickerPagerAdapter extends PagerAdapter {
        RecyclerView gridView;
        StickerAdapter adapter;
        ArrayList<Integer> groupOneStickers = new ArrayList<>();
        ArrayList<Integer> groupTwoStickers = new ArrayList<>();
        ArrayList<Integer> groupThreeStickers = new ArrayList<>();
        final StickerDialog dialog;
        private final Context context;

        public StickerPagerAdapter(StickerDialog stickerDialog, Context context) {
            this.dialog = stickerDialog;
            this.context = context;
        }

        /**
         * Fills group one with 20 IDs in display order; with three columns that makes six full
         * rows plus one row of two.
         */
        private void loadGroupOne() {
            groupOneStickers.clear();
            groupOneStickers.add(R.drawable.lo_1);
            groupOneStickers.add(R.drawable.lo_2);
            groupOneStickers.add(R.drawable.lo_3);
            groupOneStickers.add(R.drawable.lo_4);
            groupOneStickers.add(R.drawable.lo_5);
            groupOneStickers.add(R.drawable.lo_6);
            groupOneStickers.add(R.drawable.lo_7);
            groupOneStickers.add(R.drawable.lo_8);
            groupOneStickers.add(R.drawable.lo_9);
            groupOneStickers.add(R.drawable.lo_10);
            groupOneStickers.add(R.drawable.lo_11);
            groupOneStickers.add(R.drawable.lo_12);
            groupOneStickers.add(R.drawable.lo_13);
            groupOneStickers.add(R.drawable.lo_14);
            groupOneStickers.add(R.drawable.lo_15);
            groupOneStickers.add(R.drawable.lo_16);
            groupOneStickers.add(R.drawable.lo_17);
            groupOneStickers.add(R.drawable.lo_18);
            groupOneStickers.add(R.drawable.lo_19);
            groupOneStickers.add(R.drawable.lo_20);
        }

        /**
         * Same pattern as group one: 20 IDs.
         */
        private void loadGroupTwo() {
            groupTwoStickers.clear();
            groupTwoStickers.add(R.drawable.hb1);
            groupTwoStickers.add(R.drawable.hb2);
            groupTwoStickers.add(R.drawable.hb3);
            groupTwoStickers.add(R.drawable.hb4);
            groupTwoStickers.add(R.drawable.hb5);
            groupTwoStickers.add(R.drawable.hb6);
            groupTwoStickers.add(R.drawable.hb7);
            groupTwoStickers.add(R.drawable.hb8);
            groupTwoStickers.add(R.drawable.hb9);
            groupTwoStickers.add(R.drawable.hb10);
            groupTwoStickers.add(R.drawable.hb11);
            groupTwoStickers.add(R.drawable.hb12);
            groupTwoStickers.add(R.drawable.hb13);
            groupTwoStickers.add(R.drawable.hb14);
            groupTwoStickers.add(R.drawable.hb15);
            groupTwoStickers.add(R.drawable.hb16);
            groupTwoStickers.add(R.drawable.hb17);
            groupTwoStickers.add(R.drawable.hb18);
            groupTwoStickers.add(R.drawable.hb19);
            groupTwoStickers.add(R.drawable.hb20);
        }

        /**
         * 19 IDs, so the last grid row holds a single sticker.
         */
        private void loadGroupThree() {
            groupThreeStickers.clear();
            groupThreeStickers.add(R.drawable.st1);
            groupThreeStickers.add(R.drawable.st2);
            groupThreeStickers.add(R.drawable.st3);
            groupThreeStickers.add(R.drawable.st4);
            groupThreeStickers.add(R.drawable.st5);
            groupThreeStickers.add(R.drawable.st6);
            groupThreeStickers.add(R.drawable.st7);
            groupThreeStickers.add(R.drawable.st8);
            groupThreeStickers.add(R.drawable.st9);
            groupThreeStickers.add(R.drawable.st10);
            groupThreeStickers.add(R.drawable.st11);
            groupThreeStickers.add(R.drawable.st12);
            groupThreeStickers.add(R.drawable.st13);
            groupThreeStickers.add(R.drawable.st14);
            groupThreeStickers.add(R.drawable.st15);
            groupThreeStickers.add(R.drawable.st16);
            groupThreeStickers.add(R.drawable.st17);
            groupThreeStickers.add(R.drawable.st18);
            groupThreeStickers.add(R.drawable.st19);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page object is the inflated layout returned by instantiateItem, so removing it
            // undoes the addView there.
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        @Override
        public int getCount() {
            // Tied to the tab icon array, giving three pages; positions 0 to 2 each have a branch
            // in instantiateItem.
            return dialog.stickerResIds.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View layout = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_nested_scroll, container, false);
            gridView = (RecyclerView) layout.findViewById(R.id.letter_stickerlist);
            gridView.setHasFixedSize(true);
            // Three columns per row; setHasFixedSize above tells the grid that its own size does
            // not depend on how many stickers it holds.
            gridView.setLayoutManager(new GridLayoutManager(context, 3));
            if (position == 0) {
                groupOneStickers.clear();
                loadGroupOne();
                // The dialog is passed as the listener so a tap on any page reaches
                // onStickerSelected.
                adapter = new StickerAdapter(context, dialog, groupOneStickers);
            } else if (position == 1) {
                groupTwoStickers.clear();
                loadGroupTwo();
                adapter = new StickerAdapter(context, dialog, groupTwoStickers);
            } else if (position == 2) {
                groupThreeStickers.clear();
                loadGroupThree();
                adapter = new StickerAdapter(context, dialog, groupThreeStickers);
            }
            gridView.setAdapter(adapter);
            // Needed because the layout was inflated with attachToRoot false; ViewPager only shows
            // views added to the container.
            container.addView(layout);
            return layout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key object.
            return object == view;
        }
    }
}
