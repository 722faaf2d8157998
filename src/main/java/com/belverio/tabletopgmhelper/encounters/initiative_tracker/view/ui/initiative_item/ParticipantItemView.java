/*
 * Builds and drives one row of the initiative tracker, showing a participant's name, description,
 * icon, optional note and an editable number field. The constructor inflates the row layout and
 * binds its child views, then fills them from the participant. Typing in the number field, or
 * applying an add or subtract amount through adjustNumber, writes the text back to the
 * participant. Clicks and long presses are forwarded to the hosting ItModuleActivity, and the add
 * and subtract buttons open input dialogs tagged with this row's unique tags. setHighlightedState
 * and setNormalState switch between two looks by animating margins, colors and icon highlights,
 * and they share the current-color fields as the starting point for each next animation.
 */
package com.belverio.tabletopgmhelper.encounters.initiative_tracker.view.ui.initiative_item;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.ItParticipant;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.view.ItModuleActivity;
import com.belverio.tabletopgmhelper.note.model.ItNote;
import com.belverio.tabletopgmhelper.utils.ViewUtils;
import com.belverio.tabletopgmhelper.utils.DrawableHelper;
import app.animation.ViewAnimatorBuilder;
import app.item.colors.ItemColors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class ParticipantItemView extends FrameLayout {
    /**
     * A random UUID makes each row's tag distinct, so dialogs opened from two rows never share a
     * tag; onAddButtonClick passes this one to the dialog and getAddUserInputTag exposes it.
     */
    private final String addUserInputTag = "user_input_" + UUID.randomUUID().toString();
    private final String subtractUserInputTag = "user_input_" + UUID.randomUUID().toString();
    @BindView(R.id.clickableAreaLayout)
    ViewGroup clickableAreaLayout;
    @BindView(R.id.iconImageView)
    ImageView iconImageView;
    @BindView(R.id.noteTitleTextView)
    TextView noteTitleTextView;
    @BindView(R.id.noteTypeTextView)
    TextView noteTypeTextView;
    @BindView(R.id.descriptionTextView)
    TextView descriptionTextView;
    @BindView(R.id.noteImageViewHighlight)
    ImageView noteImageViewHighlight;
    @BindView(R.id.nameTextView)
    TextView nameTextView;
    @BindView(R.id.participantEditText)
    EditText participantEditText;
    @BindView(R.id.addButtonHighlight)
    ImageView addButtonHighlight;
    @BindView(R.id.subtractButtonHighlight)
    ImageView subtractButtonHighlight;
    @BindView(R.id.backgroundLayout)
    View backgroundLayout;
    @BindView(R.id.noteInfoLayout)
    ViewGroup noteInfoLayout;
    /**
     * Built lazily by getIconHighlightViews, because the bound view fields are still null until
     * ButterKnife.bind runs in populateViews.
     */
    private List<View> iconHighlightViews;
    private final ItParticipant participant;
    private final ItemColors colorTheme;
    private boolean highlighted;
    /**
     * Duration in milliseconds for every transition here; setHighlightedState and setNormalState
     * drop it to 0 during a reset and then restore 700.
     */
    private int animationDuration = 700;
    /**
     * Holds the last color written to the background, so the next animation starts from the shade
     * on screen even if the previous one was cancelled halfway.
     */
    private int backgroundColor;
    private ValueAnimator backgroundAnimator;
    private ValueAnimator editTextAnimator;
    /**
     * One animator per TextView found under clickableAreaLayout; they are kept so that the next
     * color change can cancel all of them together.
     */
    private final List<ValueAnimator> textAnimators = new ArrayList<>();
    /**
     * Shared by all text animators: each update listener writes it, and the next transition reads
     * it as its start color.
     */
    private int clickableTextColor;
    private int editTextColor;
    /**
     * Sent to ItModuleActivity.highlightParticipant when the row is long-pressed.
     */
    private final int position;

    public ParticipantItemView(AppCompatActivity context, ItParticipant participant, int position, ItemColors colorTheme) {
        super(context);
        this.participant = participant;
        this.position = position;
        this.colorTheme = colorTheme;
        // Starting colors match the normal theme, which agrees with highlighted starting as false.
        this.backgroundColor = colorTheme.getBackgroundNormal();
        this.clickableTextColor = colorTheme.getTextNormal();
        this.editTextColor = colorTheme.getEditNormal();
        populateViews();
    }

    private List<View> getIconHighlightViews() {
        if (iconHighlightViews == null) {
            iconHighlightViews = Arrays.asList(addButtonHighlight, subtractButtonHighlight, noteImageViewHighlight);
        }

        return iconHighlightViews;
    }

    /**
     * Cancelling the previous animator first keeps two update listeners from writing the
     * background at the same time; the new one starts from backgroundColor, which holds the last
     * animated value.
     */
    private void animateBackgroundColor(int destinationColor) {
        backgroundLayout.clearAnimation();
        if (backgroundAnimator != null) {
            backgroundAnimator.cancel();
        }
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), backgroundColor, destinationColor);
        colorAnimation.setDuration(animationDuration);
        colorAnimation.addUpdateListener(animatedColor -> {
            backgroundColor = (int) animatedColor.getAnimatedValue();
            backgroundLayout.setBackgroundColor(backgroundColor);
        });

        backgroundAnimator = colorAnimation;
        colorAnimation.start();
    }

    private void animateEditTextColor(int destinationColor) {
        participantEditText.clearAnimation();
        if (editTextAnimator != null) {
            editTextAnimator.cancel();
        }
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), editTextColor, destinationColor);
        colorAnimation.setDuration(animationDuration);
        colorAnimation.addUpdateListener(animatedColor -> {
            editTextColor = (int) animatedColor.getAnimatedValue();
            participantEditText.setTextColor(editTextColor);
        });

        editTextAnimator = colorAnimation;
        colorAnimation.start();
    }

    /**
     * Fades the add, subtract and note highlight icons together, to full opacity when shown and to
     * zero when hidden.
     */
    private void animateIconHighlight(boolean shouldAppear) {
        float alpha = shouldAppear ? 1.0f : 0.0f;

        for (View view : getIconHighlightViews()) {
            view.clearAnimation();
            view.animate().alpha(alpha).setDuration(animationDuration).start();
        }
    }

    /**
     * Despite the name, this animates the margins of backgroundLayout; each dp value is converted
     * to pixels first, for example 16 dp becomes 32 px on a screen with a density of 2.
     */
    private void setBackgroundPadding(int dpTop, int dpBottom, int dpLeft, int dpRight) {
        ViewAnimatorBuilder.of(backgroundLayout)
                .interpolator(new AccelerateDecelerateInterpolator())
                .topMargin((int) ViewUtils.dpToPx(dpTop, getContext()))
                .bottomMargin((int) ViewUtils.dpToPx(dpBottom, getContext()))
                .leftMargin((int) ViewUtils.dpToPx(dpLeft, getContext()))
                .rightMargin((int) ViewUtils.dpToPx(dpRight,getContext()))
                .duration(animationDuration)
                .start();
    }

    /**
     * Every text view starts from the shared clickableTextColor; the animator is recorded in
     * textAnimators so animateClickableAreaTextColor can cancel it later.
     */
    private void animateTextColor(TextView textView, int destinationColor) {
        textView.clearAnimation();
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), clickableTextColor, destinationColor);
        colorAnimation.setDuration(animationDuration);
        colorAnimation.addUpdateListener(animatedColor -> {
            clickableTextColor = (int) animatedColor.getAnimatedValue();
            textView.setTextColor(clickableTextColor);
        });

        textAnimators.add(colorAnimation);
        colorAnimation.start();
    }

    /**
     * Clears the previous set of text animators before starting new ones, so older listeners
     * cannot overwrite the new colors.
     */
    private void animateClickableAreaTextColor(int destinationColor) {
        for (ValueAnimator animator : textAnimators) {
            animator.cancel();
        }
        textAnimators.clear();
        animateTextColorRecursive(clickableAreaLayout, destinationColor);
    }

    /**
     * Depth-first walk: any TextView, including subclasses such as EditText or Button, gets its
     * own animator, and other ViewGroups are searched further down.
     */
    private void animateTextColorRecursive(ViewGroup parent, int destinationColor) {
        int childCount = parent.getChildCount();
        if (childCount == 0) {
            return;
        }

        for (int i = 0; i < childCount; i++) {
            View currentChild = parent.getChildAt(i);
            if (currentChild instanceof TextView) {
                animateTextColor((TextView)currentChild, destinationColor);
            } else if (currentChild instanceof ViewGroup) {
                animateTextColorRecursive((ViewGroup) currentChild, destinationColor);
            }
        }
    }

    /**
     * The layout is inflated into this view before binding, because ButterKnife looks up the
     * annotated fields among the inflated children.
     */
    private void populateViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.participant_item, this);
        ButterKnife.bind(this);

        nameTextView.setText(participant.getName());
        descriptionTextView.setText(participant.getDescription());
        iconImageView.setImageDrawable(DrawableHelper.loadDrawable(getContext(), participant.getIconId()));

        ItNote note = participant.getNote();
        if (note != null) {
            noteTitleTextView.setText(note.getTitle());
            noteTypeTextView.setText(note.getNoteType().getNoteName());
            noteInfoLayout.setVisibility(VISIBLE);
        } else {
            noteTitleTextView.setText(null);
            noteTypeTextView.setText(null);
            noteInfoLayout.setVisibility(GONE);
        }

        // The note is captured here, so a click on a participant with no note does nothing.
        clickableAreaLayout.setOnClickListener(v -> onNoteClick(note, v));
        clickableAreaLayout.setOnLongClickListener(this::onClickableAreaLongClick);

        // Content that is empty or only whitespace leaves the field blank instead of showing the
        // spaces.
        if (!participant.getEditTextContent().trim().isEmpty()) {
            participantEditText.setText(participant.getEditTextContent());
        } else {
            participantEditText.setText(null);
        }

        // Every edit, including the setText done in adjustNumber, is written straight back to the
        // participant.
        participantEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // A NumberFormatException from setEditTextContent is ignored, so the typed
                    // text stays in the field.
                    participant.setEditTextContent(s.toString());
                } catch (NumberFormatException nfe) { }
            }
        });
    }

    /**
     * Assumes the hosting context is an ItModuleActivity; any other host makes the cast throw.
     */
    private void onNoteClick(ItNote note, View view) {
        if (note != null) {
            ((ItModuleActivity) getContext()).showNoteFragment(note);
        }
    }

    /**
     * Returning true consumes the long press, so no regular click is also delivered.
     */
    private boolean onClickableAreaLongClick(View view) {
        ((ItModuleActivity) getContext()).highlightParticipant(position);
        return true;
    }


    public String getAddUserInputTag() {
        return addUserInputTag;
    }

    public ItParticipant getParticipant() {
        return participant;
    }

    public String getSubtractUserInputTag() {
        return subtractUserInputTag;
    }

    /**
     * Blank or unparsable text counts as 0, and the sum is clamped to the range -99 to 999; for
     * example "995" plus 10 gives 999, and "abc" plus 5 gives 5.
     */
    public void adjustNumber(int number) {
        String editTextNumberStr = participantEditText.getText().toString();
        int editTextNumber = 0;
        if (!editTextNumberStr.trim().isEmpty()) {
            try {
                editTextNumber = Integer.parseInt(editTextNumberStr);
            } catch (NumberFormatException nfe) { }
        }

        editTextNumber += number;
        if (editTextNumber > 999) {
            editTextNumber = 999;
        } else if (editTextNumber < -99) {
            editTextNumber = -99;
        }

        // Setting the text fires the TextWatcher, which stores the new value in the participant.
        participantEditText.setText(String.valueOf(editTextNumber));
    }

    @OnClick(R.id.addButton)
    public void onAddButtonClick() {
        // The row's add tag goes to the dialog so the result can be traced back to this row
        // through getAddUserInputTag.
        UserInputDialogFragment.with(((AppCompatActivity)getContext()).getSupportFragmentManager()).setContent("Add number:", addUserInputTag, "Number", "numeric_type").show();
    }

    @OnClick(R.id.subtractButton)
    public void onSubtractButtonClick() {
        UserInputDialogFragment.with(((AppCompatActivity)getContext()).getSupportFragmentManager()).setContent("Subtract number:", subtractUserInputTag, "Number", "numeric_type").show();
    }

    /**
     * Does nothing while already highlighted, so repeated calls do not restart animations; pass
     * reset as true to apply the state at once.
     */
    public void setHighlightedState(boolean reset) {
        if (!highlighted) {
            // A zero duration applies the state without a visible animation
            if (reset) {
                animationDuration = 0;
            }

            // The highlighted state uses half the normal margins (8/8/16/16 dp against
            // 16/16/32/32), so the background fills more of the row.
            setBackgroundPadding(8, 8, 16, 16);
            animateBackgroundColor(colorTheme.getBackgroundHighlight());
            animateClickableAreaTextColor(colorTheme.getTextHighlight());
            animateEditTextColor(colorTheme.getEditHighlight());
            animateIconHighlight(true);

            highlighted = true;
            if (reset) {
                animationDuration = 700;
            }
        }
    }

    /**
     * The reverse of setHighlightedState: it works only while highlighted and restores the wider
     * margins, the normal theme colors and hidden icon highlights.
     */
    public void setNormalState(boolean reset) {
        if (highlighted) {
            // A zero duration applies the state without a visible animation
            if (reset) {
                animationDuration = 0;
            }

            setBackgroundPadding(16, 16, 32, 32);
            animateBackgroundColor(colorTheme.getBackgroundNormal());
            animateClickableAreaTextColor(colorTheme.getTextNormal());
            animateEditTextColor(colorTheme.getEditNormal());
            animateIconHighlight(false);

            highlighted = false;
            if (reset) {
                animationDuration = 700;
            }
        }
    }
}
