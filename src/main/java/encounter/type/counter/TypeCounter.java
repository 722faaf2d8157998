/*
 * Stores one Integer per key in a HashMap; getCount reads absent keys as zero, and setCount
 * overwrites any earlier value.
 */
package encounter.type.counter;

import java.util.HashMap;
import java.util.Map;

public class TypeCounter<T> {

	private Map<T, Integer> counts = new HashMap<>();

	public Integer getCount(T type) {
		Integer count = counts.get(type);
		if (count != null) {
			return count;
		}
		return 0;
	}

	public void setCount(T type, int count) {
		counts.put(type, count);
	}
}
