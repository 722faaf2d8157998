/*
 * Instances come only from Builder.build, since the constructor is private. Label and colour stay
 * fixed, while draw sizes the circle and text from the current bounds on every call.
 */
package drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A filled circle in one colour with a short label (such as a side's number) centred on it in white.
 */
public class LabelDrawable extends Drawable {

    private final String label;
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private LabelDrawable(String label, int color) {
        this.label = label;
        shapePaint.setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawOval(new RectF(bounds), shapePaint);
        // Text height follows the bounds: bounds 48 px high give 24 px text.
        textPaint.setTextSize(bounds.height() / 2f);
        // Shifts the baseline by half of descent plus ascent (ascent is negative) so the glyphs'
        // middle sits on the centre; ascent -20 and descent 5 put the baseline 7.5 below centre.
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(label, bounds.exactCenterX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        shapePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the circle is filtered; the white text keeps its colour.
        shapePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static final class Builder {
        public LabelDrawable build(String label, int color) {
            return new LabelDrawable(label, color);
        }
    }
}
