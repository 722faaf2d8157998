/*
 * Models one stored icon as a database row through BaseModel: an id, a type, a tags string and a
 * custom flag. Static helpers look an icon up by id and build one from a properties entry whose
 * value holds the type and tags separated by ";". A third helper reads the icon types listed in
 * the icons-config.properties asset.
 */
package com.belverio.tabletopgmhelper.dialog.icons.model;

import android.content.Context;

import com.belverio.tabletopgmhelper.utils.UiUtils;
import com.raizlabs.android.dbflow.structure.BaseModel;

import com.annimon.stream.Optional;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import com.raizlabs.android.dbflow.sql.language.Select;

public class IconData extends BaseModel {

    String id;

    String type;
    String tags;
    boolean custom;

    public static Optional<IconData> findById(String id) {
        // querySingle yields null when no row has this id, which ofNullable turns into an empty
        // Optional.
        return Optional.ofNullable(new Select().from(IconData.class)
                .where(IconDataAdapter.ID.eq(id)).querySingle());
    }

    public static Optional<IconData> fromProperty(String key, String value) {
        IconData result = new IconData();
        result.id = key;
        // String.split drops trailing empty pieces. For example, "monster;orc,goblin" gives type
        // "monster" and tags "orc,goblin", while "monster;" splits into one piece and takes the
        // endsWith branch, leaving tags null.
        String[] split = value.split(";");

        if (split.length == 2) {
            result.type = split[0];
            result.tags = split[1];
        } else if (value.endsWith(";")) {
            result.type = split[0];
        } else {
            // A value with no separator, such as "monster", is reported in an error dialog and
            // yields an empty Optional instead of throwing.
            UiUtils.showErrorDialog(new Exception("Unable to create icon data from key: " + key + " and value: " + value), null);
            return Optional.empty();
        }

        return Optional.of(result);
    }

    public static List<String> getAvailableTypes(Context context) {
        InputStream inputStream = null;
        try {
            Properties myProps = new Properties();
            inputStream = context.getAssets().open("icons-config.properties");
            myProps.load(inputStream);
            String types = myProps.getProperty("types");

            return UiUtils.concatArrays(types.split(","));
        } catch (IOException e) {
            // A missing or unreadable asset is shown to the user and yields an empty list.
            UiUtils.showErrorDialog(e, null);
            return Collections.emptyList();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String key) {
        this.id = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public boolean isCustom() {
        return custom;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }
}
