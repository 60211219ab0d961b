package com.jalmevel.android.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

/**
 * Helpers for the StorIO tables and stored settings: lists kept in one text column as
 * comma-separated items, and the quoted id lists of "IN (...)" clauses.
 */
public class DbUtils {

	private static final String SEPARATOR = ",";

	private DbUtils() {
	}

	public static String convertListToString(List<String> list) {
		return list == null ? "" : TextUtils.join(SEPARATOR, list);
	}

	/**
	 * Empty or null text gives an empty list.
	 */
	public static List<String> convertStringToList(String value) {
		List<String> list = new ArrayList<>();
		if (!TextUtils.isEmpty(value)) {
			for (String item : value.split(SEPARATOR)) {
				if (!item.isEmpty()) {
					list.add(item);
				}
			}
		}
		return list;
	}

	public static String convertIntListToString(List<Integer> list) {
		return list == null ? "" : TextUtils.join(SEPARATOR, list);
	}

	/**
	 * Items that are not whole numbers are left out.
	 */
	public static List<Integer> convertStringListToIntList(List<String> list) {
		List<Integer> ints = new ArrayList<>();
		if (list != null) {
			for (String item : list) {
				try {
					ints.add(Integer.parseInt(item.trim()));
				} catch (NumberFormatException ignored) {
				}
			}
		}
		return ints;
	}

	/**
	 * 'a','b','c' for an IN clause; quotes inside an item are doubled.
	 */
	public static String quotedCommaSeparatedStringFromCollection(Collection<String> items) {
		StringBuilder sb = new StringBuilder();
		if (items != null) {
			for (String item : items) {
				if (sb.length() > 0) {
					sb.append(SEPARATOR);
				}
				sb.append('\'').append(item == null ? "" : item.replace("'", "''")).append('\'');
			}
		}
		return sb.toString();
	}

	public static String quotedCommaSeparatedStringFromCollectionString(Collection<String> items) {
		return quotedCommaSeparatedStringFromCollection(items);
	}

	public static String quotedCommaSeparatedStringFromList(List<String> items) {
		return quotedCommaSeparatedStringFromCollection(items);
	}

	/**
	 * A where clause for a column holding no text.
	 */
	public static String fieldIsEmpty(String field) {
		return "(" + field + " IS NULL OR " + field + " = '')";
	}

	public static boolean isUuidValid(String uuid) {
		if (uuid == null) {
			return false;
		}
		try {
			return UUID.fromString(uuid).toString().equalsIgnoreCase(uuid);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
}
