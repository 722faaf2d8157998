/*
 * Fills an icon item holder's two view fields from its item view, and nulls them again on unbind.
 * A second unbind throws, because the first one clears the holder reference.
 */
package com.belverio.tabletopgmhelper.dialog.icons.adapter;

import butterknife.internal.Utils;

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
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // Bound as a plain View with no class check, since the holder only sets its background.
    target.imagesRecyclerView = Utils.findRequiredView(source, R.id.imagesRecyclerView, "field 'imagesRecyclerView'");
  }

  @Override
  public void unbind() {
    IconsAdapter.ImageViewHolder target = this.holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.imageView = null;
    target.imagesRecyclerView = null;
  }
}
