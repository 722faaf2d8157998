/*
 * Extends the modal base binding. It assigns the list and title views of an
 * ItemBonusesModalFragment, attaches a debouncing click listener on the fab view that calls
 * addBonus, and undoes all of this on unbind before letting the base binding clean up.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.fragment.modal.AbstractModalFragment_ViewBinding;

public class ItemBonusesModalFragment_ViewBinding extends AbstractModalFragment_ViewBinding {
  private ItemBonusesModalFragment target;

  private View fabView;

  public ItemBonusesModalFragment_ViewBinding(final ItemBonusesModalFragment target,
      View source) {
    // The base binding runs first, so views bound by the parent class are set before this class
    // binds its own.
    super(target, source);
    this.target = target;

    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);

    // Throws if the layout has no fab view, so every layout for this fragment must contain one.
    fabView = butterknife.internal.Utils.findRequiredView(source, R.id.fab, "method 'addBonus'");
    fabView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addBonus();
      }
    });
  }

  @Override
  public void unbind() {
    ItemBonusesModalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTextView = null;

    // fabView is not null-checked, because a successful constructor always assigned it.
    fabView.setOnClickListener(null);
    fabView = null;

    // The base binding is unbound last, reversing the order in which the constructor bound things.
    super.unbind();
  }
}
