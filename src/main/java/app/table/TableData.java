/*
 * Gson data holder for a table, where the short JSON keys map to the header cells, the body rows
 * and the title.
 */
package app.table;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class TableData {
    @SerializedName("h")
    private List<String> header;

    @SerializedName("r")
    private List<List<String>> rows;

    @SerializedName("l")
    private String title;

    public final List<String> getHeader() {
        return header;
    }

    public final String getTitle() {
        return title;
    }

    public final List<List<String>> getRows() {
        return rows;
    }
}
