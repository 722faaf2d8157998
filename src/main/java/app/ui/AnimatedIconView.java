/*
 * Image view that holds an on and an off drawable, starts off, and plays a pulse whenever it
 * switches: a 300 ms linear grow to 1.6 times its size, then a 300 ms shrink back.
 */
package app.ui;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class AnimatedIconView extends AppCompatImageView {
	private Drawable iconOnDrawable;
	private Drawable iconOffDrawable;

	private final float enlargedScale = 1.6f;
	private final float normalScale = 1f;

	public AnimatedIconView(Context context, Drawable iconOnDrawable, Drawable iconOffDrawable) {
		super(context);
		this.iconOnDrawable = iconOnDrawable;
		this.iconOffDrawable = iconOffDrawable;
		// No pulse at construction; only the show methods animate.
		setImageDrawable(iconOffDrawable);
	}

	public void showOffIcon() {
		setImageDrawable(iconOffDrawable);
		animatePulse();
	}

	public void showOnIcon() {
		setImageDrawable(iconOnDrawable);
		animatePulse();
	}

	/**
	 * Both steps run on the view's single property animator, so the listener set here stays
	 * attached until the shrink step clears it.
	 */
	public void animatePulse() {
		animate()
				.scaleX(enlargedScale)
				.scaleY(enlargedScale)
				.setDuration(300)
				.setInterpolator(new LinearInterpolator())
				.setListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						// Starts from the grown scale, so a full pulse lasts 600 ms.
						animate()
								.scaleX(normalScale)
								.scaleY(normalScale)
								.setDuration(300)
								.setInterpolator(new LinearInterpolator())
								// The animator keeps its listener: without this the shrink's end
								// would start it again, without end.
								.setListener(null)
								.start();
					}

					@Override
					public void onAnimationCancel(Animator animation) {
					}

					@Override
					public void onAnimationRepeat(Animator animation) {
					}
				})
				.start();
	}

}
