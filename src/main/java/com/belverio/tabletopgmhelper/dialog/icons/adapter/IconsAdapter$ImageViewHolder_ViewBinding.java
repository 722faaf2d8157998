package com.belverio.tabletopgmhelper.dialog.icons.adapter;

import a2.c_2;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class IconsAdapter$ImageViewHolder_ViewBinding implements Unbinder
{
  private IconsAdapter.ImageViewHolder holder;

  public IconsAdapter$ImageViewHolder_ViewBinding(IconsAdapter.ImageViewHolder target, View source)
  {
    this.holder = target;
    target.imageView = c_2.d(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // Bound with no class argument, matching its plain View field type, unlike imageView.
    target.imagesRecyclerView = c_2.c(source, R.id.imagesRecyclerView, "field 'imagesRecyclerView'");
  }
}
