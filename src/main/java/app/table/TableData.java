package app.table;

import java.util.List;

import e7.c_2;

/**
 * Has no setters; the fields are filled only from outside through the annotated keys.
 */
public final class TableData {
    @c_2("h")
    private List<String> header;

    @c_2("r")
    private List<List<String>> rows;

    @c_2("l")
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
