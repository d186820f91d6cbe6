/*
 * serializeMap is the only entry point. It hands the map to appendValue, which recurses through
 * the nested values and writes everything into one shared StringBuilder. Every map level goes
 * through sortedByKey, and every key and every text value goes through appendString. No whitespace
 * is written between tokens.
 */
package com.ralnovel.activities.torvaria;

import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

/**
 * Turns the additional registration parameters into JSON text. Keys are written in sorted order,
 * so the same map always gives the same text and the same hash, whatever order it was filled in.
 * Nested maps, collections and arrays are written as JSON objects and arrays, numbers and
 * booleans as themselves, null as null, and any other value as its toString() in quotes.
 */
class MapSerializer {

	private MapSerializer() {
	}

	static String serializeMap(Map<String, Object> map) {
		StringBuilder builder = new StringBuilder();
		appendValue(builder, map);
		return builder.toString();
	}

	private static void appendValue(StringBuilder builder, Object value) {
		if (value == null) {
			builder.append("null");
		} else if (value instanceof Map) {
			builder.append('{');
			boolean first = true;
			// Each map level is copied into a TreeMap, so nested maps come out sorted as well. For
			// example, {b=1, a=[x]} becomes {"a":["x"],"b":1}.
			for (Map.Entry<String, Object> entry : sortedByKey((Map<?, ?>) value).entrySet()) {
				if (!first)
					builder.append(',');
				first = false;
				appendString(builder, entry.getKey());
				builder.append(':');
				appendValue(builder, entry.getValue());
			}
			builder.append('}');
		} else if (value instanceof Collection) {
			builder.append('[');
			boolean first = true;
			for (Object item : (Collection<?>) value) {
				if (!first)
					builder.append(',');
				first = false;
				appendValue(builder, item);
			}
			builder.append(']');
		} else if (value instanceof Object[]) {
			builder.append('[');
			Object[] items = (Object[]) value;
			for (int i = 0; i < items.length; i++) {
				if (i > 0)
					builder.append(',');
				appendValue(builder, items[i]);
			}
			builder.append(']');
		} else if (value instanceof Number || value instanceof Boolean) {
			// Written without quotes, e.g. 2.5 as 2.5 and Boolean.TRUE as true.
			builder.append(value.toString());
		} else {
			appendString(builder, value.toString());
		}
	}

	/**
	 * Keys are compared as strings, so a null key sorts as "null".
	 */
	private static Map<String, Object> sortedByKey(Map<?, ?> map) {
		Map<String, Object> result = new TreeMap<String, Object>();
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			// Two keys with the same text, such as the Integer 1 and the String "1", collapse into
			// one entry, and whichever the source map iterates last wins.
			result.put(String.valueOf(entry.getKey()), entry.getValue());
		}
		return result;
	}

	private static void appendString(StringBuilder builder, String text) {
		builder.append('"');
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '"':
					builder.append("\\\"");
					break;
				case '\\':
					builder.append("\\\\");
					break;
				case '\n':
					builder.append("\\n");
					break;
				case '\r':
					builder.append("\\r");
					break;
				case '\t':
					builder.append("\\t");
					break;
				default:
					if (c < 0x20) {
						builder.append(String.format("\\u%04x", (int) c));
					} else {
						builder.append(c);
					}
			}
		}
		builder.append('"');
	}
}
