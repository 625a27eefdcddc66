/*
 * Orders HashMap<String, Object> records by the value stored under one key, compared either as
 * integers parsed from the value's text or as strings, in ascending or descending order. The raw
 * compare method casts both arguments to maps and delegates to compareMaps.
 */
package com.talsania.user;

import java.util.Comparator;
import java.util.HashMap;

class MapComparator implements Comparator {
    private final boolean numeric;
    private final String key;
    private final boolean ascending;

    MapComparator(boolean numeric, String keyName, boolean ascending) {
        this.numeric = numeric;
        this.key = keyName;
        this.ascending = ascending;
    }

    public int compareMaps(HashMap<String, Object> map1, HashMap<String, Object> map2) {
        if (numeric) {
            // Each value's text is parsed as an int, so a missing key throws NullPointerException
            // and non-integer text throws NumberFormatException. Example: values 9 and 10 put 9
            // first ascending, while the string branch would put "10" before "9".
            int value1 = Integer.valueOf(map1.get(key).toString());
            int value2 = Integer.valueOf(map2.get(key).toString());
            if (ascending) {
                return (value1 < value2 ? -1 : (value1 == value2 ? 0 : 1));
            }
            else {
                return (value1 > value2 ? -1 : (value1 == value2 ? 0 : 1));
            }
        }
        else {
            if (ascending) {
                return map1.get(key).toString().compareTo(map2.get(key).toString());
            }
            else {
                // Descending order swaps the operands rather than negating the result.
                return map2.get(key).toString().compareTo(map1.get(key).toString());
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public int compare(Object first, Object second) {
        return compareMaps((HashMap<String, Object>) first, (HashMap<String, Object>) second);
    }
}
