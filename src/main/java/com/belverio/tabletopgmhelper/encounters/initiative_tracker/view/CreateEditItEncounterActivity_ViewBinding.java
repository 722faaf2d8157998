/*
 * Wires CreateEditItEncounterActivity to its layout: the constructor first lets the base binding
 * bind the shared form views, then looks up the two participant RecyclerViews and stores them in
 * the activity's fields. It also attaches debouncing click listeners to the add-player, add-enemy,
 * search-players and search-enemies buttons, each calling the matching activity handler. The
 * button views are kept in fields of this binding.
 */
package com.belverio.tabletopgmhelper.encounters.initiative_tracker.view;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.view.CreateEditDataActivity_ViewBinding;

public class CreateEditItEncounterActivity_ViewBinding extends CreateEditDataActivity_ViewBinding {
  private CreateEditItEncounterActivity target;

  private View addPlayerButton;

  private View addEnemyButton;

  private View searchPlayersButton;

  private View searchEnemiesButton;

  public CreateEditItEncounterActivity_ViewBinding(CreateEditItEncounterActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.playersRecyclerView = Utils.findRequiredViewAsType(source, R.id.playersRecyclerView, "field 'playersRecyclerView'", RecyclerView.class);
    target.enemiesRecyclerView = Utils.findRequiredViewAsType(source, R.id.enemiesRecyclerView, "field 'enemiesRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.addPlayerButton, "method 'onAddPlayerButtonClick'");
    addPlayerButton = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one tap starts one editor or search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPlayerButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.addEnemyButton, "method 'onAddEnemyButtonClick'");
    addEnemyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddEnemyButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchPlayersButton, "method 'searchForPlayers'");
    searchPlayersButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchForPlayers();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchEnemiesButton, "method 'searchForEnemies'");
    searchEnemiesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchForEnemies();
      }
    });
  }
}
