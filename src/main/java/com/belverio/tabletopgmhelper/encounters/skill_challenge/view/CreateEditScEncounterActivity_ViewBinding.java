/*
 * Connects CreateEditScEncounterActivity to its layout. After the base binding runs, it looks up
 * the two count fields and the players list by id and assigns them into the activity. It also
 * routes taps on addPlayerButton to onAddPlayerButton.
 */
package com.belverio.tabletopgmhelper.encounters.skill_challenge.view;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.view.CreateEditDataActivity_ViewBinding;

public class CreateEditScEncounterActivity_ViewBinding extends CreateEditDataActivity_ViewBinding {
  private CreateEditScEncounterActivity target;

  private View addPlayerButton;

  public CreateEditScEncounterActivity_ViewBinding(CreateEditScEncounterActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Required lookups fail when the layout lacks the id, and the message names the activity field
    // being bound.
    target.successesEditText = Utils.findRequiredViewAsType(source, R.id.successesEditText, "field 'successesEditText'", EditText.class);
    target.failuresEditText = Utils.findRequiredViewAsType(source, R.id.failuresEditText, "field 'failuresEditText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.scPlayersRecyclerView, "field 'recyclerView'", RecyclerView.class);
    addPlayerButton = Utils.findRequiredView(source, R.id.addPlayerButton, "method 'onAddPlayerButton'");
    // DebouncingOnClickListener ignores rapid repeated taps, so a quick double tap does not open
    // two player editors.
    addPlayerButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAddPlayerButton();
      }
    });
  }
}
