/*
 * Draws a lightened, offset copy of its single child behind that child, which gives a shadow
 * effect. On each onDraw it either renders a hidden FontIconView copy of an icon child into a
 * bitmap or takes the bitmap of an ImageView child. It then scales that bitmap into a box shifted
 * from the child's bounds. A ViewGroup draws its own content before its children, so the copy
 * lands underneath the real child.
 */
package com.ralnovel.activities.utils.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;

public class ShadowViewContainerLayout extends PercentRelativeLayout {

    public static String TAG = "ShadowViewContainerLayout";

    /**
     * Off-screen icon view that is reused on every draw to render the shadow glyph. It is never
     * added to the layout.
     */
    private FontIconView tempChildView;

    public ShadowViewContainerLayout(Context context) {
        super(context);
        init();
    }

    public ShadowViewContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ShadowViewContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        Logger.d(TAG, "constructor");
        // ViewGroups skip onDraw by default, so without this call the shadow would never be
        // painted.
        setWillNotDraw(false);
        tempChildView = new FontIconView(getContext());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Logger.d(TAG, "onDraw");
        super.onDraw(canvas);
        int height = getHeight();
        // With zero children, or with more than one, nothing extra is drawn.
        if(getChildCount() == 1) {
            Bitmap bmp = null;
            try {
                if(getChildAt(0) instanceof FontIconView){
                    tempChildView.setText(((FontIconView) getChildAt(0)).getText());
                    tempChildView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ((FontIconView) getChildAt(0)).getTextSize());
                    tempChildView.setLayoutParams(getChildAt(0).getLayoutParams());
                    tempChildView.setTextColor(Utilities.getColor(getContext(), R.color.very_very_ligh_grey_light_icon_color));
                    // Unspecified specs let the copy take its natural size, and layout gives it
                    // bounds so the drawing cache has a size.
                    tempChildView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    tempChildView.layout(0, 0, tempChildView.getMeasuredWidth(),tempChildView.getMeasuredHeight());
                    tempChildView.setDrawingCacheEnabled(true);
                    tempChildView.buildDrawingCache();
                    bmp = tempChildView.getDrawingCache();
                } else if(getChildAt(0) instanceof ImageView) {
                    ImageView childImage = (ImageView)getChildAt(0);
                    // Only a BitmapDrawable works here. Any other drawable throws, the catch logs
                    // it, and the shadow is skipped.
                    bmp = ((BitmapDrawable)childImage.getDrawable()).getBitmap();
                }
                int bitmapWidth = bmp.getWidth();
                int bitmapHeight = bmp.getHeight();
                Rect rect = new Rect(0, 0, bitmapWidth, bitmapHeight);
                // The whole source bitmap is stretched into this box. For a child with top 10 and
                // right 50 in a container 60 px tall, the box is (0, 13, 47, 60).
                Rect myRect = new Rect(0, getChildAt(0).getTop() + 3, getChildAt(0).getRight() - 3, height );
                canvas.drawBitmap(bmp, rect, myRect, null);
            } catch (Exception e) {
                Logger.e(TAG, e.getMessage());
            }
        }
    }

}
