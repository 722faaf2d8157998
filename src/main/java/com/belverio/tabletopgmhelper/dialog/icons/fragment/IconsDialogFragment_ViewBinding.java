/*
 * Binds the icon dialog's tab row, pager and preview image by id, after the parent binding has
 * filled the generic dialog's fields. A missing view or one of the wrong class fails during
 * binding with an error naming the field.
 */
package com.belverio.tabletopgmhelper.dialog.icons.fragment;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.GenericDialogFragment_ViewBinding;

public class IconsDialogFragment_ViewBinding extends GenericDialogFragment_ViewBinding
{
  private IconsDialogFragment target;

  public IconsDialogFragment_ViewBinding(IconsDialogFragment target, View source)
  {
    super(target, source);
    this.target = target;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.highlightedImageView = Utils.findRequiredViewAsType(source, R.id.highlightedImageView, "field 'highlightedImageView'", ImageView.class);
  }
}
