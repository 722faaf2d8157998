/*
 * Keeps the icon table in step with a bundled properties asset and with the user's own icon files.
 * loadIcons first runs importIconsConfig. That step compares the asset's "version" with the stored
 * ICONS_VERSION setting and, only when the asset is newer, replaces every non-custom icon row with
 * the asset's entries. Next, addCustomIcons registers user icon files as custom rows, but only
 * while the table holds no custom rows at all. Custom rows survive the import's delete, so both
 * steps can run on every launch without duplicating them.
 */
package app.migration2;

import android.content.Context;

import com.belverio.tabletopgmhelper.dialog.icons.model.IconData;
import com.belverio.tabletopgmhelper.dialog.icons.model.IconDataAdapter;
import com.belverio.tabletopgmhelper.settings.IntegerPreferencesProperty;
import com.belverio.tabletopgmhelper.utils.UiUtils;
import com.belverio.tabletopgmhelper.utils.UserIconManager;
import com.raizlabs.android.dbflow.config.FlowManager;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;

public class IconConfigLoader {

    private static boolean isMetaKey(String key) {
        return key.equals("version") || key.equals("types");
    }

    private static void applyIconEntries(List<String> keys, Properties properties, List<String> types, DatabaseWrapper databaseWrapper) {
        for (String key : keys) {
            // fromProperty turns one key and its value into an icon; when it yields nothing, the
            // key is skipped without any message.
            Optional<IconData> iconDataOptional = IconData.fromProperty(key, properties.getProperty(key));
            if (iconDataOptional.isPresent()) {
                IconData iconData = iconDataOptional.get();
                // Membership is an exact string match against the declared types. A rejected entry
                // gets its own error dialog and the loop moves on to the next key.
                if (!types.contains(iconData.getType())) {
                    UiUtils.showErrorDialog(new Exception("Error in icons config for id " + key + ". Tried to save icon of type: " + iconData.getType()), null);
                    continue;
                }
                iconData.save();
            }
        }
    }

    private static void importIconsConfig(Context context) {

        try {
            Properties properties = new Properties();
            InputStream inputStream = context.getAssets().open("icons-config.properties");
            try {
                properties.load(inputStream);
            } finally {
                inputStream.close();
            }

            // A missing or non-numeric version value makes Integer.valueOf throw
            // NumberFormatException, which the IOException handler below does not catch.
            Integer iconsFileVersion = Integer.valueOf(properties.getProperty("version"));

            // Example: stored version 3 and file version 4 runs the import and stores 4; on the
            // next launch 4 <= 4 returns at once.
            if (iconsFileVersion <= IntegerPreferencesProperty.ICONS_VERSION.getSettingsValue()) {
                return;
            }

            // Only bundled icons are cleared, so user-added custom rows are kept across imports.
            new Delete()
                    .from(IconData.class)
                    .where(IconDataAdapter.CUSTOM.eq(Boolean.FALSE))
                    .execute();

            // "version" and "types" are metadata, not icons, so they are removed from the keys
            // before parsing.
            List<String> keys = Stream.of(properties.stringPropertyNames())
                    .filterNot(IconConfigLoader::isMetaKey)
                    .toList();

            // The split does not trim, so "A, B" yields "A" and " B", and an icon of type "B"
            // would then be rejected.
            List<String> types = UiUtils.concatArrays(new String[][]{properties.getProperty("types").split(",")});

            saveIconEntries(properties, keys, types);

            // The new version is stored only after all entries are saved, so an IOException
            // earlier leaves the old version and the import is retried next time.
            IntegerPreferencesProperty.ICONS_VERSION.writeToSettings(iconsFileVersion);
        } catch (IOException e) {
            UiUtils.showErrorDialog(e, null);
        }
    }

    public static void loadIcons(Context context) {
        importIconsConfig(context);
        addCustomIcons(context);
    }

    private static void addCustomIcons(Context context) {
        List<IconData> customIconsData = new Select()
                .from(IconData.class)
                .where(IconDataAdapter.CUSTOM.eq(Boolean.TRUE))
                .queryList();

        // Any existing custom row means the user icons were already registered, so the scan is
        // skipped.
        if (customIconsData.size() > 0) {
            return;
        }

        UserIconManager userIconManager = new UserIconManager(context);
        List<String> iconPaths = userIconManager.listUserIcons();

        for (String iconPath : iconPaths) {
            IconData customIcon = new IconData();
            customIcon.setCustom(true);
            // The file path serves as the icon id, and every user icon gets the type "Other".
            customIcon.setId(iconPath);
            customIcon.setType("Other");
            customIcon.save();
        }
    }

    private static void saveIconEntries(Properties properties, List<String> keys, List<String> types) {
        FlowManager.getDatabase(IconConfigLoader.class).executeTransaction(databaseWrapper -> {
            applyIconEntries(keys, properties, types, databaseWrapper);
        });
    }
}
