package participants;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.ItParticipant;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.presenter.InitiativeTrackerEncounterManager;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.view.ui.initiative_item.ParticipantItemView;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

import app.item.colors.ItemColors;

/**
 * Shows the participants in initiative order inside the scroll view and keeps track of whose turn
 * it is. The participant whose turn it is stays highlighted and is stored in the encounter manager,
 * so the turn survives leaving the screen.
 */
public class ParticipantsHighlighter {

    private AppCompatActivity activity;
    private ScrollView scrollView;
    private InitiativeTrackerEncounterManager encounterManager;
    private final List<ParticipantItemView> participantViews = new ArrayList<>();
    private ItemColors colors;
    /**
     * -1 while nobody is highlighted.
     */
    private int highlightedIndex = -1;

    public ParticipantsHighlighter(AppCompatActivity activity, ScrollView scrollView, InitiativeTrackerEncounterManager encounterManager, List<ItParticipant> participants) {
        this.activity = activity;
        this.scrollView = scrollView;
        this.encounterManager = encounterManager;
        this.colors = new ItemColors(activity);
        refresh(participants);
    }

    /**
     * Rebuilds the rows for the given order. The participant highlighted before keeps the
     * highlight if still listed; otherwise the first participant gets it.
     */
    public void refresh(List<ItParticipant> participants) {
        if (activity == null) {
            return;
        }
        ItParticipant highlighted = encounterManager.getHighlightedParticipant();
        encounterManager.setParticipants(participants);

        ViewGroup container = getContainer();
        container.removeAllViews();
        participantViews.clear();
        highlightedIndex = -1;
        for (int i = 0; i < participants.size(); i++) {
            ParticipantItemView view = new ParticipantItemView(activity, participants.get(i), i, colors);
            participantViews.add(view);
            container.addView(view);
        }

        if (participants.isEmpty()) {
            encounterManager.setHighlightedParticipant(null);
            return;
        }
        int index = highlighted == null ? -1 : participants.indexOf(highlighted);
        setHighlighted(index == -1 ? 0 : index, true);
    }

    /**
     * Gives the turn to the participant at the given position.
     */
    public void highlight(int index) {
        if (index < 0 || index >= participantViews.size()) {
            return;
        }
        setHighlighted(index, false);
        scrollToHighlighted();
        encounterManager.saveEncounter();
    }

    /**
     * Gives the turn to the next participant; after the last one it goes back to the first.
     */
    public void nextTurn() {
        if (participantViews.isEmpty()) {
            return;
        }
        highlight((highlightedIndex + 1) % participantViews.size());
    }

    /**
     * Removes the highlight; nobody has the turn afterwards.
     */
    public void clear() {
        if (highlightedIndex != -1 && highlightedIndex < participantViews.size()) {
            participantViews.get(highlightedIndex).setNormalState(false);
        }
        highlightedIndex = -1;
        if (encounterManager != null) {
            encounterManager.setHighlightedParticipant(null);
        }
    }

    public void scrollToHighlighted() {
        if (scrollView == null || highlightedIndex == -1 || highlightedIndex >= participantViews.size()) {
            return;
        }
        View view = participantViews.get(highlightedIndex);
        scrollView.post(() -> {
            if (scrollView != null) {
                scrollView.smoothScrollTo(0, view.getTop());
            }
        });
    }

    /**
     * Applies a number entered in a row's add or subtract dialog; tag tells which row and which
     * direction.
     */
    public void onConfirm(String tag, List<String> values) {
        if (values == null || values.isEmpty()) {
            return;
        }
        int number = TextFormatUtils.parseIntOrZero(values.get(0));
        for (ParticipantItemView view : participantViews) {
            if (view.getAddUserInputTag().equals(tag)) {
                view.adjustNumber(number);
                return;
            }
            if (view.getSubtractUserInputTag().equals(tag)) {
                view.adjustNumber(-number);
                return;
            }
        }
    }

    /**
     * Drops the screen references; call when the screen is destroyed.
     */
    public void release() {
        participantViews.clear();
        activity = null;
        scrollView = null;
        encounterManager = null;
        colors = null;
    }

    private void setHighlighted(int index, boolean reset) {
        if (highlightedIndex != -1 && highlightedIndex != index && highlightedIndex < participantViews.size()) {
            participantViews.get(highlightedIndex).setNormalState(reset);
        }
        highlightedIndex = index;
        ParticipantItemView view = participantViews.get(index);
        view.setHighlightedState(reset);
        encounterManager.setHighlightedParticipant(view.getParticipant());
    }

    /**
     * The scroll view holds one vertical list of rows; it is created when missing.
     */
    private ViewGroup getContainer() {
        if (scrollView.getChildCount() > 0 && scrollView.getChildAt(0) instanceof LinearLayout) {
            return (ViewGroup) scrollView.getChildAt(0);
        }
        scrollView.removeAllViews();
        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(container, new ScrollView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return container;
    }
}
