/*
 * Shows one icon type's icons as a three-column grid read from the database. The user can add
 * icons from a picked image or a new photo, and can delete icons they added. The selection is held
 * in two places: selectedId here, seeded from the image_id argument, and the adapter's selected
 * position. selectIcon keeps the two in line, and refreshIcons re-announces the selection to the
 * parent dialog after each reload. Grid clicks go straight to the parent IconsDialogFragment, so
 * this fragment must be hosted by one, because getIconsDialog casts to it. The floating buttons
 * are optional bindings, and the code checks for them before using them.
 */
package com.belverio.tabletopgmhelper.dialog.icons.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.make_photo.MakePhotoActivity;
import com.belverio.tabletopgmhelper.dialog.icons.adapter.IconsAdapter;
import com.belverio.tabletopgmhelper.dialog.icons.model.IconData;
import com.belverio.tabletopgmhelper.dialog.icons.model.IconDataAdapter;
import com.belverio.tabletopgmhelper.utils.DrawableHelper;
import com.belverio.tabletopgmhelper.utils.FileShareHelper;
import com.belverio.tabletopgmhelper.utils.UiUtils;
import com.belverio.tabletopgmhelper.utils.UserIconManager;

import java.io.File;
import java.util.Collections;
import java.util.List;

import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

public class IconsFragment extends Fragment {
    @BindView(R.id.imagesRecyclerView)
    RecyclerView imagesRecyclerView;

    @BindView(R.id.menuFab)
    FloatingActionsMenu menuFab;
    @BindView(R.id.addFab)
    FloatingActionButton addFab;
    @BindView(R.id.deleteFab)
    FloatingActionButton deleteFab;
    @BindView(R.id.makePhotoFab)
    FloatingActionButton makePhotoFab;

    /**
     * Created in setupRecyclerView. refreshIcons and selectIcon do nothing while it is null.
     */
    protected IconsAdapter iconsAdapter;
    protected UserIconManager iconManager;
    /**
     * onCreateView seeds this from the arguments only while it is still null, so a later selection
     * survives the view being rebuilt.
     */
    protected String selectedId;

    /**
     * Returns the icons of this fragment's type, sorted by custom flag and then by id, both
     * ascending. For the type "Other", icons with no type are included too. A missing type
     * argument returns an empty list without running a query.
     */
    private List<IconData> loadIcons() {
        String type = getIconType();
        if (type == null) {
            return Collections.emptyList();
        }

        From query = new Select().from(IconData.class);
        Where selectQuery = query.where(IconDataAdapter.TYPE.eq(type));
        if (type.equals("Other")) {
            selectQuery.or(IconDataAdapter.TYPE.isNull());
        }
        selectQuery.orderBy(IconDataAdapter.CUSTOM, true)
                .orderBy(IconDataAdapter.ID, true);

        return selectQuery.queryList();
    }

    private String getIconType() {
        return getArguments().getString("type");
    }

    @Nullable
    private IconData selectIcon(String imageId) {
        // Recorded before the null checks, so the id is kept even when the adapter does not exist
        // yet.
        selectedId = imageId;

        if (iconsAdapter == null || imageId == null) {
            return null;
        }

        IconData result = iconsAdapter.selectById(imageId);

        return result;
    }

    public static IconsFragment newInstance(String imageId, String type) {
        IconsFragment result = new IconsFragment();

        Bundle bundle = new Bundle();

        bundle.putString("image_id", imageId);
        bundle.putString("type", type);

        result.setArguments(bundle);

        return result;
    }

    private void setupFabs() {
        // Only addFab is checked; the other two buttons are configured whenever it is present.
        if (addFab != null) {
            addFab.setSize(FloatingActionButton.SIZE_MINI);
            addFab.setIcon(R.drawable.ic_add_white_24dp);

            deleteFab.setSize(FloatingActionButton.SIZE_MINI);
            deleteFab.setIcon(R.drawable.ic_delete_white_24dp);

            makePhotoFab.setSize(FloatingActionButton.SIZE_MINI);
            makePhotoFab.setIcon(R.drawable.ic_camera_white_24dp);
        }

    }

    private void refreshIcons() {
        if (iconsAdapter != null) {
            iconsAdapter.setIcons(loadIcons());

            // The stored id is looked up again because positions can shift after an add or a
            // delete.
            int index = iconsAdapter.indexOfId(selectedId);

            // Re-announces the current selection so the dialog stays in sync with the new list
            if (index != -1) {
                iconsAdapter.notifyItemClicked(index);
            }
        }
    }

    private void setupRecyclerView() {
        // Three icons per row.
        imagesRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        iconsAdapter = new IconsAdapter(loadIcons());
        // Grid clicks are reported to the parent dialog, not handled by this fragment.
        iconsAdapter.setListener(getIconsDialog());
        imagesRecyclerView.setAdapter(iconsAdapter);

        // Selects the seeded id in the new adapter and sets the delete button to match it.
        updateDeleteButton(selectedId);
    }

    private void showProcessingError() {
        UiUtils.showOkDialog(getContext(), "Error processing the image, please try again", null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK. The codes 20 and 30 are the request codes used by
        // onAddFabClick and onMakePhotoFabClick.
        if (resultCode == -1) {
            if (requestCode == 20) {
                Uri imageUri = data.getData();

                if (imageUri != null) {
                    // A null result from the icon manager means the image could not be processed;
                    // the grid is reloaded in either case.
                    if (iconManager.addUserIconFromUri(imageUri, getIconType()) == null) {
                        showProcessingError();
                    }

                    refreshIcons();
                }
            } else if (requestCode == 30) {
                // The photo screen returns the saved file's path in the "photo" extra, and only an
                // existing regular file is imported.
                File outputFile = new File(data.getStringExtra("photo"));
                if (outputFile.exists() && outputFile.isFile()) {
                    if (iconManager.addUserIconFromFile(outputFile, false, getIconType()) == null) {
                        showProcessingError();
                    }

                    refreshIcons();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View result = inflater.inflate(getLayoutResId(), container, false);

        ButterKnife.bind(this, result);

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (selectedId == null) {
                selectedId = bundle.getString("image_id");
            }
        }

        // Created each time the view is built and released in onDestroy.
        iconManager = new UserIconManager(getContext());

        setupFabs();
        setupRecyclerView();

        return result;
    }

    protected int getLayoutResId() {
        return R.layout.fragment_icons;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        iconManager = null;
    }

    @OnClick
    @Optional
    public void onAddFabClick() {
        FileShareHelper.pickImageFromFragment(IconsFragment.this, 20);
    }

    @OnClick
    @Optional
    public void onDeleteFabClick() {
        ImageView imageView = new ImageView(getContext());
        // Limits the preview in the confirmation dialog to 60 pixels each way.
        imageView.setMaxHeight(60);
        imageView.setMaxWidth(60);
        imageView.setImageDrawable(DrawableHelper.loadDrawable(getContext(), iconsAdapter.getSelectedId()));

        new androidx.appcompat.app.AlertDialog.Builder(getContext())
                .setTitle("Are you sure you want to delete this icon?")
                .setView(imageView)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The icon is removed only after the user confirms.
                        deleteSelectedIcon();
                    }
                })
                .setNegativeButton(R.string.no, null)
                .setCancelable(true)
                .create()
                .show();
    }

    @OnClick
    @Optional
    public void onMakePhotoFabClick() {
        MakePhotoActivity.start(this, 30);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (menuFab != null) {
            // Collapses the expanded button menu so it is not still open when the page is shown
            // again.
            menuFab.collapse();
        }
    }

    private void deleteSelectedIcon() {
        IconData iconData = iconsAdapter.getSelectedIcon();
        // A built-in icon is refused with an error dialog; updateDeleteButton disables the button
        // for such icons.
        if (!iconData.isCustom()) {
            UiUtils.showErrorDialog(new Exception("Tried to delete non-custom icon."), null);
            return;
        }

        iconManager.removeIcon(iconData);
        refreshIcons();
        // After the removal, the parent dialog is told that nothing is selected.
        getIconsDialog().onIconSelected(null);
    }

    private IconsDialogFragment getIconsDialog() {
        // Unchecked cast: the parent fragment must be an IconsDialogFragment.
        return (IconsDialogFragment) getParentFragment();
    }

    public void updateDeleteButton(String imageId) {
        // Updates selectedId and the adapter's selection before the button check, so this works
        // even when the layout has no delete button.
        IconData iconData = selectIcon(imageId);

        if (deleteFab == null) {
            return;
        }

        // Only user-added icons can be deleted
        if (iconData != null) {
            deleteFab.setEnabled(iconData.isCustom());
        } else {
            deleteFab.setEnabled(false);
        }
    }
}
