/*
 * Provides a searchable icon picker on top of IconsFragment. Each edit of the search box runs a
 * LIKE query with the lowercased text over the tags, type and id columns of stored icons, limited
 * to non-custom ones. The matches are shown sorted by type, or a "nothing found" label is shown
 * instead. An input filter on the box lets only ASCII letters through, and the parent's selectedId
 * is reapplied after each successful search.
 */
package com.belverio.tabletopgmhelper.dialog.icons.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.icons.model.IconData;
import com.belverio.tabletopgmhelper.dialog.icons.model.IconDataAdapter;
import com.belverio.tabletopgmhelper.utils.SqlOrders;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.Select;

public class SearchIconsFragment extends IconsFragment {

    @BindView(R.id.searchEditText)
    EditText searchEditText;

    @BindView(R.id.nothingFoundTextView)
    TextView nothingFoundTextView;

    /**
     * A null id is allowed and is written to the bundle under "image_id" as null.
     */
    public static SearchIconsFragment newInstance(@Nullable String selectedId) {
        SearchIconsFragment fragment = new SearchIconsFragment();
        Bundle args = new Bundle();
        args.putString("image_id", selectedId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_icons;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Listeners are attached only after the parent call; searchEditText must already be bound
        // by then, or the next line throws a NullPointerException.
        View result = super.onCreateView(inflater, container, savedInstanceState);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every change, including deletions, so each keystroke triggers a
                // fresh database query on the thread that delivers text events.
                filterIcons(s.toString());
            }
        });

        searchEditText.setFilters(createInputFilters());

        return result;
    }

    private void filterIcons(String query) {
        // A blank query clears the list but keeps it visible, so the screen shows an empty list
        // rather than the "nothing found" label.
        if (TextFormatUtils.isBlank(query)) {
            iconsAdapter.setIcons(Collections.emptyList());
            imagesRecyclerView.setVisibility(View.VISIBLE);
            nothingFoundTextView.setVisibility(View.GONE);
        } else {
            String pattern = SqlOrders.toLikePattern(query.toLowerCase());

            // Matches the query against tags, type and id of the non-custom icons
            List<IconData> iconDataList = new Select().from(IconData.class)
                    .where(
                            OperatorGroup.clause(IconDataAdapter.TAGS.like(pattern))
                                    .or(IconDataAdapter.TYPE.like(pattern))
                                    .or(IconDataAdapter.ID.like(pattern)))
                    .and(IconDataAdapter.CUSTOM.eq(false))
                    .orderBy(IconDataAdapter.TYPE, true).queryList();

            // With no matches, the adapter keeps its previous icons; only visibility changes, so
            // the label takes the list's place on screen.
            if (iconDataList.isEmpty()) {
                imagesRecyclerView.setVisibility(View.GONE);
                nothingFoundTextView.setVisibility(View.VISIBLE);
            } else {
                iconsAdapter.setIcons(iconDataList);
                // This is called after setIcons so the selection is looked up among the new
                // matches.
                iconsAdapter.selectById(selectedId);
                imagesRecyclerView.setVisibility(View.VISIBLE);
                nothingFoundTextView.setVisibility(View.GONE);
            }
        }
    }

    private InputFilter[] createInputFilters() {
        // Drops every character that is not an ASCII letter
        InputFilter filter1 = new InputFilter() {
            private boolean isAsciiLetter(char character) {
                return Pattern.compile("^[a-zA-Z]+$")
                        .matcher(String.valueOf(character))
                        .matches();
            }

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder builder = new StringBuilder(end - start);
                // This stays true only while every character is a letter; returning null tells
                // Android to accept the source unchanged. For example, typing "ab" returns null,
                // while pasting "a1b" returns "ab".
                boolean returnNull = true;

                for (int i = start; i < end; i++) {
                    char character = source.charAt(i);
                    if (isAsciiLetter(character)) {
                        builder.append(character);
                    } else {
                        returnNull = false;
                    }
                }

                if (returnNull) {
                    return null;
                }

                // Spans are carried over only when the source has them, so styled input keeps its
                // markup; plain input gets the StringBuilder back directly.
                if (source instanceof Spanned) {
                    SpannableString sp = new SpannableString(builder);
                    TextUtils.copySpansFrom((Spanned) source, start, builder.length(), null, sp, 0);
                    return sp;
                } else {
                    return builder;
                }
            }
        };
        return new InputFilter[]{filter1};
    }

}
