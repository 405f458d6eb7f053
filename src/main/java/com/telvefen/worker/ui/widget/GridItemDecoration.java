/*
 * getItemOffsets reserves pixel strips around each cell from its column and row. onDraw reads
 * those strips back through the layout manager and fills them with mPaint, so the painting follows
 * whatever space was reserved. Three static helpers ask the GridLayoutManager for span count,
 * column and row; with any other layout manager they answer one column and compare against the
 * last adapter position. Builder turns dimen and colour resources into pixels and an ARGB value
 * before the immutable decoration is made.
 */
package com.telvefen.worker.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid (GridLayoutManager; any other layout counts as one column),
 * painted in one colour. horizontalSpan is the gap between columns, verticalSpan the gap between
 * rows; the gap under the last row is added only with showLastLine. No gap runs along the left
 * and right edges, and every cell of a row gets the same width.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHorizontalSpan;
    private final int mVerticalSpan;
    private final boolean mShowLastLine;
    /**
     * FILL paint in the builder's colour; its alpha decides whether onDraw paints at all.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private GridItemDecoration(int horizontalSpan, int verticalSpan, int color, boolean showLastLine) {
        mHorizontalSpan = horizontalSpan;
        mVerticalSpan = verticalSpan;
        mShowLastLine = showLastLine;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Views being removed or not yet bound have no adapter position and are left without
        // offsets from this decoration.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int column = getSpanIndex(parent, position, spanCount);
        // Splits the (spanCount - 1) column gaps so that each cell loses the same width.
        outRect.left = column * mHorizontalSpan / spanCount;
        outRect.right = mHorizontalSpan - (column + 1) * mHorizontalSpan / spanCount;
        // The last row keeps its bottom gap unless showLastLine was turned off.
        outRect.bottom = !mShowLastLine && isLastRow(parent, position, spanCount) ? 0 : mVerticalSpan;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With no colour set the colour is 0, which is fully transparent, so drawing is skipped
        // while the gaps stay.
        if (mPaint.getAlpha() == 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Reads back the insets recorded for this child, so the strips drawn match the space
            // getItemOffsets reserved.
            layoutManager.calculateItemDecorationsForChild(child, offsets);
            int left = child.getLeft() - offsets.left;
            int right = child.getRight() + offsets.right;
            if (offsets.left > 0) {
                c.drawRect(left, child.getTop(), child.getLeft(), child.getBottom(), mPaint);
            }
            if (offsets.right > 0) {
                c.drawRect(child.getRight(), child.getTop(), right, child.getBottom(), mPaint);
            }
            if (offsets.bottom > 0) {
                // The bottom strip runs from the outer edge of the left strip to the outer edge of
                // the right strip, so the corners under a column gap are filled; no top strip is
                // needed since no top offset is ever set.
                c.drawRect(left, child.getBottom(), right, child.getBottom() + offsets.bottom, mPaint);
            }
        }
    }

    /**
     * Anything but a grid counts as one column, which gives every cell zero side offsets: column 0
     * of 1 yields left 0 and right span minus span.
     */
    private static int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    /**
     * The column where the cell starts, taken from the grid's span size lookup.
     */
    private static int getSpanIndex(RecyclerView parent, int position, int spanCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanSizeLookup().getSpanIndex(position, spanCount);
        }
        return 0;
    }

    /**
     * Example: 7 one-span items in 3 columns lie in rows 0, 0, 0, 1, 1, 1, 2; only position 6
     * shares the row of the last position, so only it is in the last row.
     */
    private static boolean isLastRow(RecyclerView parent, int position, int spanCount) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Without an adapter no row counts as last, so the bottom gap stays.
        if (adapter == null) {
            return false;
        }
        int last = adapter.getItemCount() - 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            return lookup.getSpanGroupIndex(position, spanCount) == lookup.getSpanGroupIndex(last, spanCount);
        }
        return position == last;
    }

    public static class Builder {
        private final Context mContext;
        private int mHorizontalSpan;
        private int mVerticalSpan;
        private int mColor;
        /**
         * Unset spans and colour stay 0: no gaps and a transparent paint that onDraw skips.
         */
        private boolean mShowLastLine = true;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Gap between rows, as a dimen resource.
         */
        public Builder setVerticalSpan(@DimenRes int vertical) {
            // getDimensionPixelSize turns the dimen into whole pixels for the current density.
            mVerticalSpan = mContext.getResources().getDimensionPixelSize(vertical);
            return this;
        }

        /**
         * Gap between columns, as a dimen resource.
         */
        public Builder setHorizontalSpan(@DimenRes int horizontal) {
            mHorizontalSpan = mContext.getResources().getDimensionPixelSize(horizontal);
            return this;
        }

        public Builder setColorResource(@ColorRes int color) {
            // Resolved to an ARGB int here; its alpha later gates onDraw.
            mColor = ContextCompat.getColor(mContext, color);
            return this;
        }

        /**
         * Whether the last row also gets the gap underneath (default true).
         */
        public Builder setShowLastLine(boolean show) {
            mShowLastLine = show;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(mHorizontalSpan, mVerticalSpan, mColor, mShowLastLine);
        }
    }
}
