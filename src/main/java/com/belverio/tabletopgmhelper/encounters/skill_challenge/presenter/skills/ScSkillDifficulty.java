/*
 * Pairs each difficulty level with a display name and a difficulty check number, in steps of 5
 * from 5 to 30.
 */
package com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter.skills;

public enum ScSkillDifficulty {
    VERY_EASY("Very easy", 5),
    EASY("Easy", 10),
    MEDIUM("Medium", 15),
    HARD("Hard", 20),
    VERY_HARD("Very hard", 25),
    NEARLY_IMPOSSIBLE("Impossible", 30);

    private final String name;
    private final int difficultyCheck;

    ScSkillDifficulty(String name, int difficultyCheck) {

        this.name = name;
        this.difficultyCheck = difficultyCheck;
    }

    public int getDifficultyCheck() {
        return difficultyCheck;
    }

    @Override
    public String toString() {
        // Prints two lines, label then value: MEDIUM prints "Medium" over "(15 DC)", and
        // NEARLY_IMPOSSIBLE prints "Impossible" over "(30 DC)".
        return String.format("%s\n(%d DC)", name, difficultyCheck);
    }
}
