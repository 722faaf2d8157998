/*
 * Touches feed two detectors that share one matrix: the scale detector zooms around the pinch
 * focus and the gesture detector pans with a one-finger drag or reports a tap as a click. After
 * each change, applyMatrix pulls the image back inside the view before the matrix is set. setZoom
 * rebuilds the matrix from a centred fit whenever the view size or drawable changes, so the zoom
 * level survives but any pan is reset.
 */
package com.belverio.tabletopgmhelper.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that can be zoomed with two fingers and moved with one. Zoom 1 shows the whole image
 * centred; it goes up to MAX_ZOOM. A tap still counts as a click.
 */
public class TouchImageView extends AppCompatImageView {

	private static final float MIN_ZOOM = 1f;
	private static final float MAX_ZOOM = 4f;

	private final Matrix imageMatrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;
	private float zoom = 1f;

	public TouchImageView(Context context) {
		this(context, null);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// The factor applied is the ratio of the clamped zoom to the old one, so the
				// matrix never goes past the limits: at zoom 3.5 with a factor of 1.5, 5.25 is
				// clamped to 4 and the matrix is scaled by 4 / 3.5, about 1.14.
				float newZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
				float factor = newZoom / zoom;
				zoom = newZoom;
				imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				applyMatrix();
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// The detector's distances are the old position minus the new one, so they are
				// negated to make the image follow the finger.
				imageMatrix.postTranslate(-distanceX, -distanceY);
				applyMatrix();
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				return performClick();
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		// Returning true for every event keeps the later events of the gesture coming to this
		// view.
		return true;
	}

	@Override
	public boolean performClick() {
		return super.performClick();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		setZoom(zoom);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		setZoom(zoom);
	}

	/**
	 * Shows the whole image centred and then zooms it by the given factor around the centre.
	 */
	public void setZoom(float scale) {
		zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, scale));
		Drawable drawable = getDrawable();
		int viewWidth = getWidth();
		int viewHeight = getHeight();
		// The clamped zoom is still stored when there is nothing to lay out yet; the later size
		// change or drawable sets the matrix then.
		if (drawable == null || viewWidth == 0 || viewHeight == 0
				|| drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			return;
		}
		// setRectToRect replaces the whole matrix, so earlier pans and scales are dropped before
		// the zoom is applied around the view centre.
		imageMatrix.setRectToRect(
				new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
				new RectF(0, 0, viewWidth, viewHeight),
				Matrix.ScaleToFit.CENTER);
		imageMatrix.postScale(zoom, zoom, viewWidth / 2f, viewHeight / 2f);
		applyMatrix();
	}

	public float getCurrentZoom() {
		return zoom;
	}

	/**
	 * Keeps the image from leaving the view: a smaller image stays centred, a larger one cannot
	 * show empty space at its edges.
	 */
	private void applyMatrix() {
		Drawable drawable = getDrawable();
		if (drawable != null) {
			// The corrections are taken from the image's current on-screen bounds, found by
			// mapping its intrinsic rectangle through the matrix.
			RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			imageMatrix.mapRect(bounds);
			imageMatrix.postTranslate(
					correction(bounds.left, bounds.right, getWidth()),
					correction(bounds.top, bounds.bottom, getHeight()));
		}
		setImageMatrix(imageMatrix);
	}

	private static float correction(float start, float end, float viewSize) {
		float size = end - start;
		if (size <= viewSize) {
			// For a view of 100 and bounds 10 to 70, the result is 40 / 2 - 10 = 10, which moves
			// the image to 20 to 80.
			return (viewSize - size) / 2f - start;
		}
		// A gap before the start is closed by moving back by start; a gap after the end by moving
		// forward, e.g. view 100, bounds -50 to 90 gives +10.
		if (start > 0) {
			return -start;
		}
		if (end < viewSize) {
			return viewSize - end;
		}
		return 0;
	}
}
