package filters;

import java.util.List;

/**
 * Receives the items that match the filters a filters view has built.
 *
 * @param <T> filtered item type
 */
public interface FilterCallback<T> {
    void onFiltered(List<T> results);
}
