-- The 4e rules the app ships: DBFlow copies src/main/assets/EncountersDatabase.db into place when the
-- app's database has no file yet (its prepackaged database), and the app reads the rules tables of
-- it. A few entries each, in the tables and columns the models' adapters create. Rebuild the asset:
--   rm -f src/main/assets/EncountersDatabase.db
--   sqlite3 src/main/assets/EncountersDatabase.db < build/EncountersDatabase.sql
-- Its user_version stays 0, so the app creates its other tables on the first open.
PRAGMA page_size = 1024;

CREATE TABLE IF NOT EXISTS `Class`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `nodes` TEXT, `flavor` TEXT);
INSERT INTO `Class`(`name`,`source`,`internalId`,`nodes`,`flavor`) VALUES
('Fighter', 'Player''s Handbook', 'ID_FMP_CLASS_4',
 '[{"n":"Role","c":"Defender"},{"n":"Power Source","c":"Martial"},{"n":"Key Abilities","c":"Strength, Dexterity, Wisdom, Constitution"},{"n":"Armor Proficiencies","c":"Cloth, leather, hide, chainmail, scale; light shield, heavy shield"},{"n":"Weapon Proficiencies","c":"Simple melee, military melee, simple ranged, military ranged"},{"n":"Bonus to Defense","c":"+2 Fortitude"},{"n":"Hit Points at 1st Level","c":"15 + Constitution score"},{"n":"Hit Points per Level Gained","c":"6"},{"n":"Healing Surges","c":"9 + Constitution modifier"},{"n":"Trained Skills","c":"From the class skills list below, choose 3 trained skills at 1st level."}]',
 'Fighters are weapon masters who hold the front line.'),
('Wizard', 'Player''s Handbook', 'ID_FMP_CLASS_8',
 '[{"n":"Role","c":"Controller"},{"n":"Power Source","c":"Arcane"},{"n":"Key Abilities","c":"Intelligence, Wisdom, Dexterity"},{"n":"Armor Proficiencies","c":"Cloth"},{"n":"Weapon Proficiencies","c":"Dagger, quarterstaff"},{"n":"Implements","c":"Orbs, staffs, wands"},{"n":"Bonus to Defense","c":"+2 Will"},{"n":"Hit Points at 1st Level","c":"10 + Constitution score"},{"n":"Hit Points per Level Gained","c":"4"},{"n":"Healing Surges","c":"6 + Constitution modifier"},{"n":"Trained Skills","c":"Arcana. From the class skills list below, choose 3 more trained skills at 1st level."}]',
 'Wizards are masters of arcane spells.');

CREATE TABLE IF NOT EXISTS `HybridClass`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `nodes` TEXT, `flavor` TEXT);
INSERT INTO `HybridClass`(`name`,`source`,`internalId`,`nodes`,`flavor`) VALUES
('Hybrid Fighter', 'Player''s Handbook 3', 'ID_FMP_HYBRID_CLASS_1',
 '[{"n":"Role","c":"Defender"},{"n":"Power Source","c":"Martial"},{"n":"Hit Points at 1st Level","c":"7.5 + Constitution score"},{"n":"Hit Points per Level Gained","c":"3"},{"n":"Healing Surges","c":"4.5 + Constitution modifier"}]',
 'Half a fighter: the weapon training without the whole of the front line.'),
('Hybrid Wizard', 'Player''s Handbook 3', 'ID_FMP_HYBRID_CLASS_2',
 '[{"n":"Role","c":"Controller"},{"n":"Power Source","c":"Arcane"},{"n":"Hit Points at 1st Level","c":"5 + Constitution score"},{"n":"Hit Points per Level Gained","c":"2"},{"n":"Healing Surges","c":"3 + Constitution modifier"}]',
 'Half a wizard: a few arcane spells beside another calling.');

CREATE TABLE IF NOT EXISTS `Power`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `nodes` TEXT, `flavor` TEXT, `powerUsage` TEXT, `display` TEXT, `keywords` TEXT, `actionType` TEXT, `attackType` TEXT, `powerType` TEXT, `level` INTEGER, `classId` TEXT);
INSERT INTO `Power`(`name`,`source`,`internalId`,`nodes`,`flavor`,`powerUsage`,`display`,`keywords`,`actionType`,`attackType`,`powerType`,`level`,`classId`) VALUES
('Cleave', 'Player''s Handbook', 'ID_FMP_POWER_1',
 '[{"n":"Target","c":"One creature"},{"n":"Attack","c":"Strength vs. AC"},{"n":"Hit","c":"1[W] + Strength modifier damage, and an enemy adjacent to you takes damage equal to your Strength modifier."}]',
 'You hit one enemy, then cleave into another.', 'At-Will', 'Fighter Attack 1', 'Martial, Weapon', 'Standard Action', 'Melee weapon', 'Attack', 1, 'ID_FMP_CLASS_4'),
('Reaping Strike', 'Player''s Handbook', 'ID_FMP_POWER_2',
 '[{"n":"Target","c":"One creature"},{"n":"Attack","c":"Strength vs. AC"},{"n":"Hit","c":"1[W] + Strength modifier damage."},{"n":"Miss","c":"Half Strength modifier damage."}]',
 'You punctuate your scything attacks with wicked jabs.', 'At-Will', 'Fighter Attack 1', 'Martial, Weapon', 'Standard Action', 'Melee weapon', 'Attack', 1, 'ID_FMP_CLASS_4'),
('Magic Missile', 'Player''s Handbook', 'ID_FMP_POWER_3',
 '[{"n":"Target","c":"One creature"},{"n":"Hit","c":"2 + Intelligence modifier force damage."}]',
 'A glowing blue bolt of magical energy hurtles from your finger.', 'At-Will', 'Wizard Attack 1', 'Arcane, Force, Implement', 'Standard Action', 'Ranged 20', 'Attack', 1, 'ID_FMP_CLASS_8');

CREATE TABLE IF NOT EXISTS `Feat`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `tier` TEXT, `prereqs` TEXT, `special` TEXT, `description` TEXT);
INSERT INTO `Feat`(`name`,`source`,`internalId`,`tier`,`prereqs`,`special`,`description`) VALUES
('Toughness', 'Player''s Handbook', 'ID_FMP_FEAT_1', 'Heroic', '', '', 'You gain additional hit points equal to 5 per tier.'),
('Weapon Focus', 'Player''s Handbook', 'ID_FMP_FEAT_2', 'Heroic', '', '', 'Choose a weapon group. You gain a +1 feat bonus to damage rolls with weapons of that group.'),
('Durable', 'Player''s Handbook', 'ID_FMP_FEAT_3', 'Heroic', '', '', 'Increase your number of healing surges by two.');

CREATE TABLE IF NOT EXISTS `ClassFeature`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `description` TEXT, `level` TEXT, `powers` TEXT, `type` TEXT, `class` TEXT, `category` TEXT);
INSERT INTO `ClassFeature`(`name`,`source`,`internalId`,`description`,`level`,`powers`,`type`,`class`,`category`) VALUES
('Combat Superiority', 'Player''s Handbook', 'ID_FMP_CLASS_FEATURE_1', 'You gain a bonus to opportunity attacks equal to your Wisdom modifier. An enemy struck by your opportunity attack stops moving.', '1', '', 'Class Feature', 'ID_FMP_CLASS_4', ''),
('Combat Challenge', 'Player''s Handbook', 'ID_FMP_CLASS_FEATURE_2', 'Every time you attack an enemy, you can mark that target until the end of your next turn.', '1', '', 'Class Feature', 'ID_FMP_CLASS_4', ''),
('Arcane Implement Mastery', 'Player''s Handbook', 'ID_FMP_CLASS_FEATURE_3', 'You specialize in the use of one kind of implement.', '1', '', 'Class Feature', 'ID_FMP_CLASS_8', '');

CREATE TABLE IF NOT EXISTS `Ritual`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `category` TEXT, `keySkill` TEXT, `componentCost` TEXT, `duration` TEXT, `level` TEXT, `time` TEXT, `marketPrice` TEXT, `relatedItems` TEXT, `prerequisite` TEXT, `type` TEXT, `description` TEXT);
INSERT INTO `Ritual`(`name`,`source`,`internalId`,`category`,`keySkill`,`componentCost`,`duration`,`level`,`time`,`marketPrice`,`relatedItems`,`prerequisite`,`type`,`description`) VALUES
('Comrade''s Succor', 'Player''s Handbook', 'ID_FMP_RITUAL_1', 'Restoration', 'Heal', '20 gp', 'Permanent', '1', '10 minutes', '50 gp', '', '', 'Ritual', 'You take on the wounds of a nearby ally.'),
('Make Whole', 'Player''s Handbook', 'ID_FMP_RITUAL_2', 'Creation', 'Arcana', 'Special', 'Permanent', '1', '1 hour', '50 gp', '', '', 'Ritual', 'You repair an object that has been damaged.'),
('Tenser''s Floating Disk', 'Player''s Handbook', 'ID_FMP_RITUAL_3', 'Creation', 'Arcana', '10 gp', '24 hours', '1', '10 minutes', '50 gp', '', '', 'Ritual', 'A slightly concave, circular plane of force hovers near you and carries your load.');

CREATE TABLE IF NOT EXISTS `ParagonPath`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `nodes` TEXT, `prereqs` TEXT, `powerName` TEXT, `classFeatures` TEXT, `powers` TEXT, `flavor` TEXT);
INSERT INTO `ParagonPath`(`name`,`source`,`internalId`,`nodes`,`prereqs`,`powerName`,`classFeatures`,`powers`,`flavor`) VALUES
('Pit Fighter', 'Player''s Handbook', 'ID_FMP_PARAGON_PATH_1', '[]', 'Fighter, Wisdom 13', 'Power', 'ID_FMP_CLASS_FEATURE_4, ID_FMP_CLASS_FEATURE_5', '', 'You fight to win, using every trick you know.');
INSERT INTO `ClassFeature`(`name`,`source`,`internalId`,`description`,`level`,`powers`,`type`,`class`,`category`) VALUES
('Armor Optimization', 'Player''s Handbook', 'ID_FMP_CLASS_FEATURE_4', 'While wearing light armor or chainmail, you gain a +1 bonus to AC.', '11', '', 'Paragon Path Feature', 'ID_FMP_PARAGON_PATH_1', ''),
('Pit Fighter Action', 'Player''s Handbook', 'ID_FMP_CLASS_FEATURE_5', 'When you spend an action point to make an extra attack, you also gain a bonus to the damage roll equal to your Wisdom modifier.', '11', '', 'Paragon Path Feature', 'ID_FMP_PARAGON_PATH_1', '');

CREATE TABLE IF NOT EXISTS `Weapon`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `weight` TEXT, `gold` TEXT, `range` TEXT, `damage` TEXT, `proficiencyBonus` TEXT, `weaponCategory` TEXT, `handsRequired` TEXT, `itemSlot` TEXT, `weaponGroup` TEXT, `properties` TEXT, `description` TEXT);
INSERT INTO `Weapon`(`name`,`source`,`internalId`,`weight`,`gold`,`range`,`damage`,`proficiencyBonus`,`weaponCategory`,`handsRequired`,`itemSlot`,`weaponGroup`,`properties`,`description`) VALUES
('Longsword', 'Player''s Handbook', 'ID_FMP_WEAPON_1', '4', '15', '', '1d8', '+3', 'Military Melee', 'One-Handed', 'Main Hand', 'Heavy Blade', 'Versatile', NULL),
('Dagger', 'Player''s Handbook', 'ID_FMP_WEAPON_2', '1', '1', '5/10', '1d4', '+3', 'Simple Melee', 'One-Handed', 'Main Hand', 'Light Blade', 'Off-hand, light thrown', NULL);

CREATE TABLE IF NOT EXISTS `Armor`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `weight` TEXT, `gold` TEXT, `armorBonus` TEXT, `minimumEnhancementBonus` TEXT, `armorCheck` TEXT, `speed` TEXT, `special` TEXT, `armorType` TEXT, `itemSlot` TEXT, `armorCategory` TEXT, `description` TEXT);
INSERT INTO `Armor`(`name`,`source`,`internalId`,`weight`,`gold`,`armorBonus`,`minimumEnhancementBonus`,`armorCheck`,`speed`,`special`,`armorType`,`itemSlot`,`armorCategory`,`description`) VALUES
('Leather Armor', 'Player''s Handbook', 'ID_FMP_ARMOR_1', '15', '25', '2', '0', '0', '0', '', 'Light', 'Armor', 'Leather', NULL);

CREATE TABLE IF NOT EXISTS `Gear`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `weight` TEXT, `gold` TEXT, `silver` TEXT, `copper` TEXT, `category` TEXT, `count` TEXT, `monster` TEXT, `description` TEXT);
INSERT INTO `Gear`(`name`,`source`,`internalId`,`weight`,`gold`,`silver`,`copper`,`category`,`count`,`monster`,`description`) VALUES
('Adventurer''s Kit', 'Player''s Handbook', 'ID_FMP_GEAR_1', '33', '15', '', '', 'Standard', '1', '', 'A backpack, bedroll, flint and steel, belt pouch, two sunrods, ten days of trail rations, 50 feet of hempen rope and a waterskin.');
