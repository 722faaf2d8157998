/*
 * Table row of animated icons in which the first iconsOn of iconsCount show the on drawable.
 * setIconsCount rebuilds the row with all icons off, and setIconsOn then flips only the icons
 * between the old and new count, so each one pulses. Set both drawables before setIconsCount,
 * because each icon takes the drawables held when it is built.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.belverio.tabletopgmhelper.utils.ViewUtils;

public class IconRowView extends TableRow {
	private Context context;
	private Drawable iconOffDrawable;
	private Drawable iconOnDrawable;

	private int iconsOn = 0;
	private int iconsCount = 0;

	public IconRowView(Context context) {
		super(context);
		init(context);
	}

	private ImageView createIcon() {
		AnimatedIconView iconView = new AnimatedIconView(context, iconOnDrawable, iconOffDrawable);
		TableRow.LayoutParams params = new TableRow.LayoutParams(
				TableRow.LayoutParams.WRAP_CONTENT,
				TableRow.LayoutParams.WRAP_CONTENT
		);
		// Eight dp on each side, converted to pixels for the device.
		int margin = (int) ViewUtils.dpToPx(8, context);
		params.setMargins(margin, margin, margin, margin);
		iconView.setLayoutParams(params);
		return iconView;
	}

	private ImageView newIconView() {
		return createIcon();
	}

	private void init(Context context) {
		this.context = context;
		this.setLayoutParams(new TableLayout.LayoutParams(
				TableRow.LayoutParams.MATCH_PARENT,
				TableRow.LayoutParams.WRAP_CONTENT
		));
	}

	/**
	 * With 5 icons, 7 becomes 5 and -2 becomes 0.
	 */
	private int clampCount(int count) {
		if (count > iconsCount)
			return iconsCount;
		if (count < 0)
			return 0;
		return count;
	}

	public void setIconOffDrawable(Drawable iconOffDrawable) {
		this.iconOffDrawable = iconOffDrawable;
	}

	public void setIconOnDrawable(Drawable iconOnDrawable) {
		this.iconOnDrawable = iconOnDrawable;
	}

	public void setIconsCount(int iconsCount) {
		this.iconsCount = iconsCount;
		this.iconsOn = 0;
		removeAllViews();
		for (int i = 0; i < iconsCount; i++) {
			addView(newIconView());
		}
	}

	public void setIconsOn(int iconsOn) {
		// The parameter shadows the field, which keeps the old count until the end.
		iconsOn = clampCount(iconsOn);

		if (this.iconsOn != iconsOn) {
			boolean decrease = iconsOn < this.iconsOn;

			int startValue = this.iconsOn;

			// From 4 to 2 turns off children 3 then 2; from 1 to 3 turns on children 1 then 2.
			while (startValue != iconsOn) {
				View child;
				if (decrease) {
					child = getChildAt(startValue - 1);
					((AnimatedIconView) child).showOffIcon();
					startValue--;
				} else {
					child = getChildAt(startValue);
					((AnimatedIconView) child).showOnIcon();
					startValue++;
				}
			}

			this.iconsOn = iconsOn;
		}
	}
}
