package com.belverio.tabletopgmhelper.encounters_list.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.base.BaseActivity;
import com.belverio.tabletopgmhelper.activity.base.ModuleActivity;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.ListItemsMenuActionAdapter;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.model.BaseListItem;

import listener.ItemListListener;

public abstract class ListFragment<I extends BaseListItem> extends Fragment implements ItemListListener<I> {
  @BindView(R.id.encountersRecyclerView)
  protected RecyclerView encountersRecyclerView;
  /**
   * Set by the subclass in initializeAdapter. It stays null until the first onResume, so
   * refreshItems needs onResume to have run.
   */
  protected ListItemsMenuActionAdapter<I, ?> adapter;

  protected abstract Intent getNewItemIntent();

  private void onFabClicked(View view) {
    startActivity(getNewItemIntent());
  }

  protected abstract boolean canAddItems();

  protected ModuleType getModuleType() {
    // Casts the host activity, so the fragment must be attached to a ModuleActivity or a
    // ClassCastException is thrown.
    return ((ModuleActivity) getActivity()).getModuleType();
  }

  protected abstract void initializeAdapter();

  protected void setupRecyclerView() {
    initializeAdapter();
    // The subclass must have assigned adapter in initializeAdapter, because it is used here right
    // away; deletes will ask for confirmation.
    adapter.setConfirmDelete(true);
    encountersRecyclerView.setAdapter(adapter);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_encounters_list, container, false);
    ButterKnife.bind(this, view);
    encountersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    setupFab(view, canAddItems());
    return view;
  }

  protected void refreshItems() {
    // Refreshing here only stores the current item order through the adapter.
    adapter.saveItemOrders();
  }

  @Override
  public void onResume() {
    super.onResume();
    setupRecyclerView();
  }

  protected void setupFab(View view, boolean fabEnabled) {
    if (fabEnabled) {
      // When adding is allowed, a tap on the button starts the subclass's new-item intent.
      // Otherwise the button is set to GONE so it takes up no layout space.
      view.findViewById(R.id.fab).setOnClickListener(this::onFabClicked);
    } else {
      view.findViewById(R.id.fab).setVisibility(View.GONE);
    }
  }

  protected BaseActivity getListener() {
    // Casts the host activity, so it must be a BaseActivity.
    return (BaseActivity) getActivity();
  }
}
