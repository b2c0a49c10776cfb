package com.torrorex.photo.cleaner.listener;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

/**
 * The sticky grid only draws its headers and hands a tap on one to its header listener, not to
 * the header's views: a tap that lands on the header's target view is passed on to it, any other
 * tap on the header to its fallback view when there is one.
 */
public class HeaderTapRouter implements View.OnTouchListener, StickyGridHeadersGridView.OnHeaderClickListener {

    private final StickyGridHeadersGridView grid;
    private final int targetId;
    private final int fallbackId;
    private float touchX;

    private HeaderTapRouter(StickyGridHeadersGridView grid, int targetId, int fallbackId) {
        this.grid = grid;
        this.targetId = targetId;
        this.fallbackId = fallbackId;
    }

    /** fallbackId 0: a tap beside the target does nothing. */
    public static void route(StickyGridHeadersGridView grid, int targetId, int fallbackId) {
        HeaderTapRouter router = new HeaderTapRouter(grid, targetId, fallbackId);
        grid.setOnTouchListener(router);
        grid.setOnHeaderClickListener(router);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX() - grid.getPaddingLeft();
        }
        return false;
    }

    @Override
    public void onHeaderClick(AdapterView<?> parent, View header, long headerId) {
        View target = header.findViewById(targetId);
        int left = 0;
        for (View view = target; view != header; view = (View) view.getParent()) {
            left += view.getLeft();
        }
        if (touchX >= left && touchX < left + target.getWidth()) {
            target.performClick();
        } else if (fallbackId != 0) {
            header.findViewById(fallbackId).performClick();
        }
    }
}
