-- The 5e class, subclass and other features the app ships: DBFlow copies
-- src/main/assets/Sources5eDatabase.db into place when the 5e sources database has no file yet (its
-- prepackaged database), and the features screens read these tables. A few SRD entries for two
-- classes, in the tables and columns the models' adapters create. Rebuild the asset:
--   rm -f src/main/assets/Sources5eDatabase.db
--   sqlite3 src/main/assets/Sources5eDatabase.db < build/Sources5eDatabase.sql
-- Its user_version stays 0, so the app creates its other 5e source tables on the first open, and
-- SplashActivity's preload seeds the spells beside these.
PRAGMA page_size = 1024;

CREATE TABLE IF NOT EXISTS `classfeature`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `className` TEXT, `level` INTEGER, `features` TEXT, `featuresTypeName` TEXT, `optionalInfo` TEXT, `sourcePage` TEXT, `custom` INTEGER, `nodes` TEXT);
INSERT INTO `classfeature`(`name`,`source`,`className`,`level`,`features`,`featuresTypeName`,`optionalInfo`,`sourcePage`,`custom`,`nodes`) VALUES
('Fighting Style', 'PHB', 'Fighter', 1, '["Archery","Defense"]', 'Fighting Style', NULL, '72', 0,
 '[{"n":"Fighting Style","c":"You adopt a particular style of fighting as your specialty. Choose one of the following options. You can''t take a Fighting Style option more than once, even if you later get to choose again."}]'),
('Second Wind', 'PHB', 'Fighter', 1, NULL, NULL, NULL, '72', 0,
 '[{"n":"Second Wind","c":"You have a limited well of stamina that you can draw on to protect yourself from harm. On your turn, you can use a bonus action to regain hit points equal to 1d10 + your fighter level. Once you use this feature, you must finish a short or long rest before you can use it again."}]'),
('Action Surge', 'PHB', 'Fighter', 2, NULL, NULL, NULL, '72', 0,
 '[{"n":"Action Surge","c":"Starting at 2nd level, you can push yourself beyond your normal limits for a moment. On your turn, you can take one additional action. Once you use this feature, you must finish a short or long rest before you can use it again."}]'),
('Martial Archetype', 'PHB', 'Fighter', 3, NULL, NULL, NULL, '72', 0,
 '[{"n":"Martial Archetype","c":"At 3rd level, you choose an archetype that you strive to emulate in your combat styles and techniques, such as the Champion."}]'),
('Spellcasting', 'PHB', 'Wizard', 1, NULL, NULL, NULL, '114', 0,
 '[{"n":"Spellcasting","c":"As a student of arcane magic, you have a spellbook containing spells that show the first glimmerings of your true power. Intelligence is your spellcasting ability for your wizard spells."}]'),
('Arcane Recovery', 'PHB', 'Wizard', 1, NULL, NULL, NULL, '115', 0,
 '[{"n":"Arcane Recovery","c":"Once per day when you finish a short rest, you can choose expended spell slots to recover. The spell slots can have a combined level that is equal to or less than half your wizard level (rounded up), and none of the slots can be 6th level or higher."}]'),
('Arcane Tradition', 'PHB', 'Wizard', 2, NULL, NULL, NULL, '115', 0,
 '[{"n":"Arcane Tradition","c":"When you reach 2nd level, you choose an arcane tradition, shaping your practice of magic through one of the schools, such as Evocation."}]');

CREATE TABLE IF NOT EXISTS `subclassfeature`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `className` TEXT, `subclassName` TEXT, `level` INTEGER, `features` TEXT, `featuresTypeName` TEXT, `optionalInfo` TEXT, `sourcePage` TEXT, `custom` INTEGER, `nodes` TEXT);
INSERT INTO `subclassfeature`(`name`,`source`,`className`,`subclassName`,`level`,`features`,`featuresTypeName`,`optionalInfo`,`sourcePage`,`custom`,`nodes`) VALUES
('Improved Critical', 'PHB', 'Fighter', 'Champion', 3, NULL, NULL, NULL, '72', 0,
 '[{"n":"Improved Critical","c":"Beginning when you choose this archetype at 3rd level, your weapon attacks score a critical hit on a roll of 19 or 20."}]'),
('Evocation Savant', 'PHB', 'Wizard', 'School of Evocation', 2, NULL, NULL, NULL, '117', 0,
 '[{"n":"Evocation Savant","c":"Beginning when you select this school at 2nd level, the gold and time you must spend to copy an evocation spell into your spellbook is halved."}]'),
('Sculpt Spells', 'PHB', 'Wizard', 'School of Evocation', 2, NULL, NULL, NULL, '117', 0,
 '[{"n":"Sculpt Spells","c":"Beginning at 2nd level, you can create pockets of relative safety within the effects of your evocation spells. When you cast an evocation spell that affects other creatures that you can see, you can choose a number of them equal to 1 + the spell''s level. The chosen creatures automatically succeed on their saving throws against the spell, and they take no damage if they would normally take half damage on a successful save."}]');

CREATE TABLE IF NOT EXISTS `feature`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `prerequisites` TEXT, `type` TEXT, `level` INTEGER, `sourcePage` TEXT, `custom` INTEGER, `nodes` TEXT);
INSERT INTO `feature`(`name`,`source`,`prerequisites`,`type`,`level`,`sourcePage`,`custom`,`nodes`) VALUES
('Archery', 'PHB', NULL, 'Fighting Style', 1, '72', 0,
 '[{"n":"Archery","c":"You gain a +2 bonus to attack rolls you make with ranged weapons."}]'),
('Defense', 'PHB', NULL, 'Fighting Style', 1, '72', 0,
 '[{"n":"Defense","c":"While you are wearing armor, you gain a +1 bonus to AC."}]');
