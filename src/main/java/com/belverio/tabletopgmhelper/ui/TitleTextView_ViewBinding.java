/*
 * Fills a TitleTextView's title and value fields from its layout. Both lookups are optional, so a
 * missing view leaves its field null instead of throwing. unbind nulls both fields and throws if
 * called a second time.
 */
package com.belverio.tabletopgmhelper.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import butterknife.internal.Utils;

public class TitleTextView_ViewBinding implements Unbinder
{
	private TitleTextView target;

	public TitleTextView_ViewBinding(TitleTextView target, View source)
	{
		this.target = target;

		target.titleTextView = Utils.findOptionalViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
		target.textView = Utils.findOptionalViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
	}

	@Override
	public void unbind()
	{
		TitleTextView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleTextView = null;
		target.textView = null;
	}

}
