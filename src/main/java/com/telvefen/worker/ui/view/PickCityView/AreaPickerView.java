/*
 * Keeps the whole pick in two pieces of state: mSelected, one index per level, and mLevel, the
 * level being browsed. itemsOf works out any level's list from mData by walking those indexes down
 * from the provinces, so neither the tabs nor the adapter keep lists of their own. Row clicks go
 * through onItemClick, which writes the index, clears the levels below, and then either moves down
 * a level or ends the pick. Tab clicks and setSelect change the state directly. Each change is
 * followed by refresh (or dismiss), which relabels and hides the tabs and rebinds the list.
 */
package com.telvefen.worker.ui.view.PickCityView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 省市区三级选择: a bottom dialog with one tab per level (province, city, area) above the list of
 * the current level. Picking a province or a city moves on to its children; picking an area, or a
 * city without areas, closes the dialog and calls back with the chosen indexes
 * (province, city[, area]) into the list given to the constructor.
 */
public class AreaPickerView extends Dialog {
    /**
     * Colour of the tab being browsed and of the picked row in the list; COLOR_TEXT is used for
     * everything else.
     */
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_SELECTED = 0xFF2F7CF6;
    /**
     * Label of a tab whose level has no valid pick yet.
     */
    private static final String HINT = "请选择";

    /**
     * The province list; a null argument becomes an empty list, so itemsOf never returns null.
     */
    private final List<AddressBean> mData;
    /**
     * Chosen index per level, -1 = none.
     */
    private final int[] mSelected = {-1, -1, -1};
    /**
     * The level whose list is showing: 0 province, 1 city, 2 area.
     */
    private int mLevel;
    /**
     * Null until set; a finished pick then only dismisses the dialog.
     */
    private AreaPickerViewCallback mCallback;

    private final TextView[] mTabs = new TextView[3];
    private final RecyclerView mRecyclerView;
    private final ItemAdapter mAdapter = new ItemAdapter();

    /**
     * Builds the layout in code: a 48dp header, a row of three tabs, a 1px divider and a list
     * fixed at 320dp, so the sheet keeps one height whatever the size of a level.
     */
    public AreaPickerView(@NonNull Context context, int themeResId, List<AddressBean> data) {
        super(context, themeResId);
        mData = data != null ? data : Collections.<AddressBean>emptyList();
        Context ctx = getContext();

        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        FrameLayout header = new FrameLayout(ctx);
        TextView title = new TextView(ctx);
        title.setText("所在地区");
        title.setTextColor(COLOR_TEXT);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(ctx);
        close.setText("✕");
        close.setTextColor(0xFF999999);
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        close.setPadding(dp(16), dp(12), dp(16), dp(12));
        // Closing this way never calls the callback; the picks made so far stay in mSelected.
        close.setOnClickListener(v -> dismiss());
        header.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        LinearLayout tabs = new LinearLayout(ctx);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        tabs.setPadding(dp(8), 0, dp(8), 0);
        for (int i = 0; i < mTabs.length; i++) {
            TextView tab = new TextView(ctx);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setSingleLine(true);
            tab.setPadding(dp(8), dp(10), dp(8), dp(10));
            final int level = i;
            // Browsing back to an upper level keeps the picks below it; they are cleared only when
            // a row at that level is clicked (see onItemClick).
            tab.setOnClickListener(v -> {
                mLevel = level;
                refresh();
            });
            mTabs[i] = tab;
            tabs.addView(tab);
        }
        root.addView(tabs);

        View line = new View(ctx);
        line.setBackgroundColor(0xFFEEEEEE);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        mRecyclerView = new RecyclerView(ctx);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        mRecyclerView.setAdapter(mAdapter);
        root.addView(mRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(320)));

        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // First paint: every index is -1, so only the province tab shows, labelled with the hint.
        refresh();
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback callback) {
        mCallback = callback;
    }

    /**
     * Restores an earlier pick (the indexes a callback gave); null or empty starts afresh at the
     * province list with every tab on 请选择.
     */
    public void setSelect(int... pos) {
        // Example: setSelect(4, 0) gives mSelected {4, 0, -1} and mLevel 1, so the city list of
        // province 4 shows with row 0 highlighted; values beyond the third are ignored.
        Arrays.fill(mSelected, -1);
        mLevel = 0;
        if (pos != null) {
            int count = Math.min(pos.length, mSelected.length);
            System.arraycopy(pos, 0, mSelected, 0, count);
            mLevel = Math.max(count - 1, 0);
        }
        refresh();
    }

    /**
     * The nodes listed at a level, given the picks above it (empty when a parent is unpicked).
     */
    private List<? extends AreaNode> itemsOf(int level) {
        // Recursive: level 2 first resolves level 1's list, which resolves level 0's, so a pick is
        // read against the list its parent pick selects.
        if (level == 0) {
            return mData;
        }
        List<? extends AreaNode> parents = itemsOf(level - 1);
        int parent = mSelected[level - 1];
        // An unpicked (-1) or out-of-range parent index yields an empty list rather than an
        // exception.
        if (parent < 0 || parent >= parents.size()) {
            return Collections.<AreaNode>emptyList();
        }
        AreaNode node = parents.get(parent);
        // Any other node type, or a null child list, ends up as an empty list.
        List<? extends AreaNode> children = node instanceof AddressBean ? ((AddressBean) node).getChild()
                : node instanceof AddressBean.CityBean ? ((AddressBean.CityBean) node).getChild() : null;
        return children != null ? children : Collections.<AreaNode>emptyList();
    }

    private void onItemClick(int position) {
        // Clearing the lower levels keeps an old city or area index from being read against the
        // new parent's list.
        mSelected[mLevel] = position;
        for (int i = mLevel + 1; i < mSelected.length; i++) {
            mSelected[i] = -1;
        }
        // Moves down only when the next level has rows; the mLevel < 2 check keeps mLevel within
        // the three levels.
        if (mLevel < 2 && !itemsOf(mLevel + 1).isEmpty()) {
            mLevel++;
            refresh();
        } else if (mLevel == 0) {
            // A province without cities cannot be a pick on its own.
            refresh();
        } else {
            // Example: province 4, city 0, area 2 gives {4, 0, 2}; a city without areas at index 0
            // gives {4, 0}. The copy is taken before dismiss and is the form setSelect accepts
            // back.
            int[] pos = Arrays.copyOf(mSelected, mLevel + 1);
            dismiss();
            if (mCallback != null) {
                mCallback.callback(pos);
            }
        }
    }

    private void refresh() {
        for (int i = 0; i < mTabs.length; i++) {
            TextView tab = mTabs[i];
            // A tab after the first shows only when the level above is picked and has children, so
            // a city without areas never shows an area tab.
            boolean visible = i == 0 || (mSelected[i - 1] >= 0 && !itemsOf(i).isEmpty());
            tab.setVisibility(visible ? View.VISIBLE : View.GONE);
            List<? extends AreaNode> items = itemsOf(i);
            int sel = mSelected[i];
            // An index that does not fit the level's current list falls back to the hint.
            tab.setText(sel >= 0 && sel < items.size() ? items.get(sel).getLabel() : HINT);
            tab.setTextColor(i == mLevel ? COLOR_SELECTED : COLOR_TEXT);
        }
        mAdapter.notifyDataSetChanged();
        // Brings the picked row into view, or the top when the level has no valid pick.
        int sel = mSelected[mLevel];
        mRecyclerView.scrollToPosition(sel >= 0 && sel < mAdapter.getItemCount() ? sel : 0);
    }

    /**
     * Rounds to the nearest pixel: at density 2.625, dp(12) is 31.5 + 0.5, giving 32.
     */
    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Holds no list: the count and the rows come from itemsOf(mLevel) on every call, so the
     * notifyDataSetChanged in refresh is what makes a level change visible.
     */
    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView item = new TextView(parent.getContext());
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setPadding(dp(16), dp(12), dp(16), dp(12));
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // An anonymous subclass, since RecyclerView.ViewHolder is abstract.
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item) {
            };
            item.setOnClickListener(v -> {
                // Reads the position at click time, because the holder is reused for other rows;
                // NO_POSITION means the data is changing, and the click is dropped.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(position);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView item = (TextView) holder.itemView;
            item.setText(itemsOf(mLevel).get(position).getLabel());
            // The row matching this level's pick is drawn in the selected colour.
            item.setTextColor(position == mSelected[mLevel] ? COLOR_SELECTED : COLOR_TEXT);
        }

        @Override
        public int getItemCount() {
            return itemsOf(mLevel).size();
        }
    }

    /**
     * Receives two indexes for a city without areas or three for an area.
     */
    public interface AreaPickerViewCallback {
        void callback(int... pos);
    }
}
