/*
 * Draws an animated three-slice pie of photo, other and free space that grows 10 degrees per
 * frame. setData turns SpaceUsage angles into cumulative limits, and onDraw then calls drawAll
 * each frame, which draws every slice from the top of the circle and advances it through
 * drawSegment. onDraw keeps invalidating until the last slice is complete, then notifies the
 * listener once per data set.
 */
package com.torrorex.photo.cleanmaster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.torrorex.photo.cleanmaster.R;
import com.torrorex.photo.cleanmaster.storage.SpaceUsage;

public class PieChart extends View {

    /**
     * One fill paint per slice, colored from COLORS in the same index order as the angle arrays.
     */
    Paint[] paints;
    /**
     * Created from the view size on the first drawn frame and reused afterwards.
     */
    RectF bounds;

    /** 已扫描角度 */
    int[] sweepAngles = new int[] {0, 0, 0};
    /** 每次扫描位移角度 */
    private static final float SWEEP_STEP = 10f;
    /** 绘制限定角度 */
    int[] sweepLimits;
    /** 颜色 */
    private static final int COLORS[] = new int[] {
            R.color.space_photo,
            R.color.space_other,
            R.color.space_free
    };

    /** 绘制是否结束 */
    boolean finished;
    OnDrawOverListener onDrawOverListener;

    public PieChart(Context context) {
        super(context);
        initPaints();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        finished = false;
        paints = new Paint[sweepAngles.length];
        for (int i = 0; i < sweepAngles.length; i ++) {
            paints[i] = new Paint();
            paints[i].setAntiAlias(true);
            paints[i].setFilterBitmap(true);
            paints[i].setStyle(Paint.Style.FILL);
            paints[i].setColor(getContext().getResources().getColor(COLORS[i]));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sweepLimits == null) {
            return;
        }

        // 清除画布
        canvas.drawColor(Color.TRANSPARENT);

        // 确定绘制范围
        if (bounds == null) {
            bounds = new RectF(0, 0, getWidth(), getHeight());
        }

        boolean wasFinished = finished;
        drawAll(canvas);
        // Redraws are requested until the pie is whole; the listener is called once, on that frame.
        if (!finished) {
            invalidate();
        } else if (!wasFinished && onDrawOverListener != null) {
            onDrawOverListener.onDrawOver();
        }
    }

    @Deprecated
    private void drawSequential(Canvas canvas) {
        int accumulate = -90;
        int previous;

        previous = accumulate;
        accumulate = sweepLimits[0] - 90;
        if (!drawSegment(canvas, 0, previous)) {
            return;
        }

        previous = accumulate;
        accumulate = sweepLimits[1] + previous;
        if (!drawSegment(canvas, 1, previous)) {
            return;
        }

        previous = accumulate;
        finished = drawSegment(canvas, 2, previous);
    }

    private void drawAll(Canvas canvas) {
        // Every slice starts at -90 degrees, which is the top of the circle in drawArc's clockwise
        // angles.
        int originPhoto = -90;
        boolean last;
        // Draws index 2 (a full 360) first and index 0 last, so each smaller wedge covers the
        // start of the one beneath it. finished follows only the last index.
        for (int i = sweepLimits.length - 1; i >=0; i--) {
            last = drawSegment(canvas, i, originPhoto);
            if (i == sweepLimits.length - 1) {
                finished = last;
            }
        }
    }

    /**
     * Draws at the current angle, then advances by SWEEP_STEP and clamps to the limit, returning
     * true once clamped. With a limit of 360, frames draw 0, 10 and so on up to 360, and the 37th
     * returns true.
     */
    private synchronized boolean drawSegment(Canvas canvas, int what, int origin) {
        canvas.drawArc(bounds, origin, sweepAngles[what], true, paints[what]);
        sweepAngles[what] += SWEEP_STEP;
        if (sweepAngles[what] > sweepLimits[what]) {
            sweepAngles[what] = sweepLimits[what];
            return true;
        }
        return false;
    }

    /**
     * Restarts the animation and resets finished, so the listener fires again. Example: album 90
     * and other 120 give limits 90, 210 and 360, so the visible other slice spans 120 degrees.
     */
    public void setData(SpaceUsage spaceUsage) {
        finished = false;
        sweepAngles = new int[] {0, 0, 0};
        sweepLimits = new int[] {
                spaceUsage.getAlbumAngle(),
                spaceUsage.getAlbumAngle() + spaceUsage.getOtherAngle(),
                360
        };
        invalidate();
    }

    public void setOnDrawOverListener(OnDrawOverListener onDrawOverListener) {
        this.onDrawOverListener = onDrawOverListener;
    }

    public interface OnDrawOverListener {
        void onDrawOver();
    }

}
