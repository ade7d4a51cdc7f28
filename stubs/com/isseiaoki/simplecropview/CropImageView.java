// Stand-in for SimpleCropView's CropImageView: shows a picture and crops it centred by mode, ratio and rotation.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    // Ratio w:h per mode, by ordinal; 0:0 keeps the whole picture.
    private static final int[] W = {0, 1, 3, 4, 9, 16, 1, 1, 0};
    private static final int[] H = {0, 1, 4, 3, 16, 9, 1, 1, 0};
    private Bitmap source;
    private int ratioW, ratioH;
    private boolean circle;

    public enum CropMode { FREE, SQUARE, RATIO_3_4, RATIO_4_3, RATIO_9_16, RATIO_16_9, CIRCLE, CIRCLE_SQUARE, FIT_IMAGE }

    public enum RotateDegrees { ROTATE_90D, ROTATE_M90D }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        source = bm;
        super.setImageBitmap(bm);
    }

    public void setCropMode(CropMode mode) {
        ratioW = W[mode.ordinal()];
        ratioH = H[mode.ordinal()];
        circle = mode == CropMode.CIRCLE;
    }

    public void setCustomRatio(int w, int h) {
        ratioW = w;
        ratioH = h;
        circle = false;
    }

    public void rotateImage(RotateDegrees rotation) {
        if (source == null) {
            return;
        }
        Matrix m = new Matrix();
        m.postRotate(rotation == RotateDegrees.ROTATE_90D ? 90 : -90);
        setImageBitmap(Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true));
    }

    /**
     * The library crops to a frame the user drags. This stub has no frame and cuts the largest
     * centred area of the set ratio, or the whole picture when the ratio is 0:0 (FREE, FIT_IMAGE).
     * For example, 3:4 from 400x300 gives 225x300 starting at x 87.
     */
    public Bitmap getCroppedBitmap() {
        if (source == null) {
            return null;
        }
        int w = source.getWidth(), h = source.getHeight();
        if (ratioW > 0 && ratioH > 0) {
            if ((long) w * ratioH > (long) h * ratioW) {
                w = h * ratioW / ratioH;
            } else {
                h = w * ratioH / ratioW;
            }
        }
        Bitmap out = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        if (!circle) {
            return out;
        }
        Bitmap round = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(out, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(round).drawCircle(w / 2f, h / 2f, w / 2f, paint);
        return round;
    }
}
