/*
 * Counts how often each skill has been used and remembers the most recent one. It is Serializable
 * and marked @Parcel, which lets SkillsUsed$$Parcelable carry it across a Parcel.
 */
package com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter.skills;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcel;

@Parcel
public class SkillsUsed implements Serializable {
    private static final long serialVersionUID = 1066190758840984010L;
    private final Map<ScSkill, Integer> skillsUsedMap = new HashMap<>();
    private ScSkill lastUsedSkill = null;

    /**
     * Every skill starts at 0, so lookups never miss. A missing key would throw when unboxing in
     * playerUsedSkill; skillUsed counts no skill (null) as 0.
     */
    public SkillsUsed() {
        populateSkillsUsedMap();
    }

    private void populateSkillsUsedMap() {
        for (ScSkill skill : ScSkill.values()) {
            skillsUsedMap.put(skill, 0);
        }
    }

    public ScSkill getLastUsedSkill() {
        return lastUsedSkill;
    }

    /**
     * Callers get a read-only view, so the counts change only through playerUsedSkill.
     */
    public Map<ScSkill, Integer> getSkillsUsedMap() {
        return Collections.unmodifiableMap(skillsUsedMap);
    }

    public void playerUsedSkill(ScSkill lastUsedSkill) {
        // Adds one to the skill's count and makes it the last used skill. For example, STEALTH at
        // 2 becomes 3, and lastUsedSkill becomes STEALTH.
        skillsUsedMap.put(lastUsedSkill, skillsUsedMap.get(lastUsedSkill) + 1);
        this.lastUsedSkill = lastUsedSkill;
    }

    public int skillUsed(ScSkill skill) {
        return skillsUsedMap.getOrDefault(skill, 0);
    }
}
