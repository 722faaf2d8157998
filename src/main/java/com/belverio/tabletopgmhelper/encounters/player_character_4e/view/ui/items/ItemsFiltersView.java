/*
 * Builds a filter panel for item lists that exposes its spinners and section layouts through
 * getters, so outside code can fill and read them. getLayoutId and isCloseable supply the layout
 * and closeability to the base FiltersView. The initView override marks the panel open but makes
 * the content and background fully transparent. animateIn then fades both to opaque over 200 ms,
 * and only on its first call.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.FiltersView;

import app.animation.ViewAnimatorBuilder;

public class ItemsFiltersView extends FiltersView {

    @BindView(R.id.itemTypeLayout)
    ViewGroup itemTypeLayout;
    @BindView(R.id.weaponLayout)
    ViewGroup weaponLayout;
    @BindView(R.id.armorLayout)
    ViewGroup armorLayout;
    @BindView(R.id.implementLayout)
    ViewGroup implementLayout;
    @BindView(R.id.enhancementLayout)
    ViewGroup enhancementLayout;
    @BindView(R.id.sortLayout)
    ViewGroup sortLayout;
    @BindView(R.id.mainLayout)
    ViewGroup mainLayout;
    @BindView(R.id.backgroundView)
    View backgroundView;
    @BindView(R.id.generalItemTypeSpinner)
    AppCompatSpinner generalItemTypeSpinner;
    @BindView(R.id.itemTypeSpinner)
    AppCompatSpinner itemTypeSpinner;
    @BindView(R.id.weaponTypeSpinner)
    AppCompatSpinner weaponTypeSpinner;
    @BindView(R.id.armorTypeSpinner)
    AppCompatSpinner armorTypeSpinner;
    @BindView(R.id.implementTypeSpinner)
    AppCompatSpinner implementTypeSpinner;
    @BindView(R.id.enhancementSpinner)
    AppCompatSpinner enhancementSpinner;
    @BindView(R.id.sortSpinner)
    AppCompatSpinner sortSpinner;
    @BindView(R.id.sortOrderingSpinner)
    AppCompatSpinner sortOrderingSpinner;
    @BindView(R.id.levelLayout)
    ViewGroup levelLayout;
    @BindView(R.id.minLevelSpinner)
    AppCompatSpinner minLevelSpinner;
    @BindView(R.id.maxLevelSpinner)
    AppCompatSpinner maxLevelSpinner;

    /**
     * Set on the first animateIn call and never reset, so the fade plays once per view instance.
     */
    private boolean animated;

    public ItemsFiltersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Animates alpha from its current value to 1 over 200 ms.
     */
    private void fadeIn(View v) {
        ViewAnimatorBuilder.of(v)
                .alpha(1)
                .duration(200)
                .start();
    }

    @Override
    protected void initView() {
        // The base setup runs before the state and alpha changes below.
        super.initView();
        // Marks the panel open even though it is still invisible; it becomes visible only through
        // animateIn.
        status = VisibilityStatus.OPEN;
        // Starts transparent; animateIn() fades the content in
        mainLayout.setAlpha(0f);
        backgroundView.setAlpha(0f);
    }

    /**
     * Getters return the bound views themselves, so callers attach adapters and listeners directly
     * to them.
     */
    public ViewGroup getArmorLayout() {
        return armorLayout;
    }

    public AppCompatSpinner getArmorTypeSpinner() {
        return armorTypeSpinner;
    }

    public ViewGroup getEnhancementLayout() {
        return enhancementLayout;
    }

    public AppCompatSpinner getEnhancementSpinner() {
        return enhancementSpinner;
    }

    public AppCompatSpinner getGeneralItemTypeSpinner() {
        return generalItemTypeSpinner;
    }

    public ViewGroup getImplementLayout() {
        return implementLayout;
    }

    public AppCompatSpinner getImplementTypeSpinner() {
        return implementTypeSpinner;
    }

    public ViewGroup getItemTypeLayout() {
        return itemTypeLayout;
    }

    public AppCompatSpinner getItemTypeSpinner() {
        return itemTypeSpinner;
    }

    public ViewGroup getLevelLayout() {
        return levelLayout;
    }

    public AppCompatSpinner getMaxLevelSpinner() {
        return maxLevelSpinner;
    }

    public AppCompatSpinner getMinLevelSpinner() {
        return minLevelSpinner;
    }

    public ViewGroup getSortLayout() {
        return sortLayout;
    }

    public AppCompatSpinner getSortOrderingSpinner() {
        return sortOrderingSpinner;
    }

    public AppCompatSpinner getSortSpinner() {
        return sortSpinner;
    }

    public ViewGroup getWeaponLayout() {
        return weaponLayout;
    }

    public AppCompatSpinner getWeaponTypeSpinner() {
        return weaponTypeSpinner;
    }

    /**
     * Guarded by animated: later calls return at once, so showing the panel again does not restart
     * the fade from an already opaque state.
     */
    public void animateIn() {
        if (animated) {
            return;
        }
        animated = true;
        fadeIn(mainLayout);
        fadeIn(backgroundView);
    }

    @Override
    protected boolean isCloseable() {
        // Always reports the panel as closeable to the base class.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.items_filters_view;
    }
}
