/*
 * Spaces grid items so that each gap between columns and between rows is mSpace pixels, with
 * nothing added on the outer left, right or top edges.
 */
package com.jason.allpeopleexchange.base;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的间距：列与列之间、行与行之间都是space像素
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;
    private int mSpanCount;

    public RecyclerItemDecoration(int space, int spanCount) {
        mSpace = space;
        mSpanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % mSpanCount;
        // Across one row the column offsets sum to mSpace at each gap. Example with space 30 and 3
        // columns: columns 0, 1 and 2 get left 0, 10, 20 and right 20, 10, 0, so 20+10 and 10+20
        // each make 30. Integer division still sums exactly, because right(c) + left(c+1) =
        // mSpace.
        outRect.left = column * mSpace / mSpanCount;
        outRect.right = mSpace - (column + 1) * mSpace / mSpanCount;
        // Items in the first row (positions below spanCount) get no top offset, so vertical space
        // appears only between rows.
        if (position >= mSpanCount) {
            outRect.top = mSpace;
        }
    }
}
