/*
 * Stand-in for org.adw DiscreteSeekBar (org.adw.library:discreteSeekBar, not served): a working
 * seek bar view with integer steps from min to max. It draws a track, the scrubbed part and a
 * thumb, follows touch drags, reports changes to its listener, and while dragged shows the
 * NumericTransformer's value above the thumb (the library's bubble).
 */
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Seek bar over the integers min..max. */
public class DiscreteSeekBar extends View {

    /** Receives progress changes and drag start/stop. */
    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }

    /** Turns the progress into the value shown in the bubble. */
    public static abstract class NumericTransformer {
        public abstract int transform(int value);

        public String transformToString(int value) {
            return String.valueOf(value);
        }

        public boolean useStringTransform() {
            return false;
        }
    }

    private static class DefaultNumericTransformer extends NumericTransformer {
        @Override
        public int transform(int value) {
            return value;
        }
    }

    private int min = 0;
    private int max = 100;
    private int value = 0;
    private boolean dragging;
    private NumericTransformer numericTransformer = new DefaultNumericTransformer();
    private OnProgressChangeListener listener;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scrubberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int thumbColor = 0xff009688;
    private int thumbPressedColor = 0xff009688;
    private final float density;

    public DiscreteSeekBar(Context context) {
        this(context, null);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The library reads its dsb_ attributes (min, max, value and colours) from the layout. This
     * constructor passes attrs only to View, so a bar declared in XML starts at 0..100 with value
     * 0 and the default colours until setMin, setMax, setProgress or the colour setters run.
     */
    public DiscreteSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.GRAY);
        scrubberPaint.setColor(thumbColor);
        thumbPaint.setColor(thumbColor);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
        setFocusable(true);
        setClickable(true);
    }

    public void setNumericTransformer(NumericTransformer transformer) {
        numericTransformer = transformer != null ? transformer : new DefaultNumericTransformer();
        invalidate();
    }

    public NumericTransformer getNumericTransformer() {
        return numericTransformer;
    }

    /** Sets the largest value; min and progress are brought into range. */
    public void setMax(int max) {
        this.max = max;
        if (this.max < min) {
            setMin(this.max - 1);
        }
        if (value < min || value > this.max) {
            setProgress(Math.max(min, Math.min(value, this.max)));
        }
        invalidate();
    }

    public int getMax() {
        return max;
    }

    /** Sets the smallest value; max and progress are brought into range. */
    public void setMin(int min) {
        this.min = min;
        if (this.min > max) {
            setMax(this.min + 1);
        }
        if (value < this.min || value > max) {
            setProgress(Math.max(this.min, Math.min(value, max)));
        }
        invalidate();
    }

    public int getMin() {
        return min;
    }

    /** Moves the thumb to the value (clamped to min..max); the listener hears it with fromUser false. */
    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    private void setProgress(int progress, boolean fromUser) {
        progress = Math.max(min, Math.min(max, progress));
        if (progress != value) {
            value = progress;
            if (listener != null) {
                listener.onProgressChanged(this, value, fromUser);
            }
            invalidate();
        }
    }

    public int getProgress() {
        return value;
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public void setThumbColor(int startColor, int pressedColor) {
        thumbColor = startColor;
        thumbPressedColor = pressedColor;
        thumbPaint.setColor(dragging ? thumbPressedColor : thumbColor);
        invalidate();
    }

    public void setScrubberColor(int color) {
        scrubberPaint.setColor(color);
        invalidate();
    }

    public void setTrackColor(int color) {
        trackPaint.setColor(color);
        invalidate();
    }

    public boolean isDragging() {
        return dragging;
    }

    /** The text the bubble shows for the current progress. */
    public String getIndicatorText() {
        return numericTransformer.useStringTransform() ? numericTransformer.transformToString(value)
                : String.valueOf(numericTransformer.transform(value));
    }

    private float thumbRadius() {
        return 8 * density;
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    private float thumbX() {
        float fraction = max > min ? (value - min) / (float) (max - min) : 0f;
        return trackStart() + fraction * (trackEnd() - trackStart());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius() * 2 + 32 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() - getPaddingBottom() - thumbRadius() * 2;
        float x = thumbX();
        canvas.drawRect(trackStart(), cy - density, trackEnd(), cy + density, trackPaint);
        canvas.drawRect(trackStart(), cy - 2 * density, x, cy + 2 * density, scrubberPaint);
        canvas.drawCircle(x, cy, dragging ? thumbRadius() * 1.5f : thumbRadius(), thumbPaint);
        if (dragging) {
            float bubbleY = cy - thumbRadius() * 3;
            canvas.drawCircle(x, bubbleY, 14 * density, thumbPaint);
            canvas.drawText(getIndicatorText(), x, bubbleY + textPaint.getTextSize() / 3, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                thumbPaint.setColor(thumbPressedColor);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                updateFromTouch(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    updateFromTouch(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    thumbPaint.setColor(thumbColor);
                    if (listener != null) {
                        listener.onStopTrackingTouch(this);
                    }
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void updateFromTouch(float x) {
        float width = trackEnd() - trackStart();
        float fraction = width > 0 ? (x - trackStart()) / width : 0f;
        fraction = Math.max(0f, Math.min(1f, fraction));
        setProgress(Math.round(min + fraction * (max - min)), true);
        invalidate();
    }
}
