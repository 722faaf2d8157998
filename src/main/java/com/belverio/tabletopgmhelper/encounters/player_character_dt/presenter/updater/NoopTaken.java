/*
 * Empty model type that fills the taken-entry parameter for ClassSchemaUpdater, which has no taken
 * entries.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.updater;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class NoopTaken extends BaseModel {
}
