/*
 * A Picasso transformation that scales a bitmap so its longer side matches the configured maximum
 * while keeping the aspect ratio. When a new bitmap is produced, the source is recycled.
 */
package app.export;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class ResizeTransformation implements Transformation {

    private final int maxWidth;
    private final int maxHeight;

    public ResizeTransformation(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public String key() {
        // Both limits go into the key so Picasso caches results separately for each size, for
        // example "200x100".
        return "" + maxWidth + "x" + maxHeight;
    }

    @Override
    public Bitmap transform(Bitmap source) {

        int targetWidth, targetHeight;
        double aspectRatio;
        // Landscape sources are fitted to maxWidth; portrait and square ones are fitted to
        // maxHeight. For example, a 400x200 source with maxWidth 100 becomes 100x50, with the
        // other side truncated by the int cast. Smaller sources are scaled up the same way.
        if (source.getWidth() > source.getHeight()) {
            targetWidth = maxWidth;
            aspectRatio = (double) source.getHeight() / (double) source.getWidth();
            targetHeight = (int) (targetWidth * aspectRatio);
        } else {
            targetHeight = maxHeight;
            aspectRatio = (double) source.getWidth() / (double) source.getHeight();
            targetWidth = (int) (targetHeight * aspectRatio);
        }
        Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
        if (result != source) {
            // Same bitmap is returned if sizes are the same
            source.recycle();
        }
        return result;
    }
}
