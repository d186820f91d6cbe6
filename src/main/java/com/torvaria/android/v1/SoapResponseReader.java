/*
 * A SAX handler that skips input until the response element starts, then keeps one frame per open
 * element below it, gathering its text and child entries. An ending frame goes into its parent's
 * map, or into _result at the top level. The end of the response element itself stops reading.
 */
package com.torvaria.android.v1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the reply of one soap method into a key-value map (see SoapService.callMethod). Only the
 * element named methodName + "Response" is read: each child becomes an entry named by its element,
 * holding its text, or a nested map when it has children of its own. Apache soap map items
 * (&lt;item&gt;&lt;key&gt;k&lt;/key&gt;&lt;value&gt;v&lt;/value&gt;&lt;/item&gt;) become the entry k = v. Namespace prefixes are
 * ignored.
 */
class SoapResponseReader extends DefaultHandler {

	private final String _responseElement;
	private final Map<String, Object> _result = new LinkedHashMap<String, Object>();
	private final List<Frame> _stack = new ArrayList<Frame>();
	private boolean _inResponse = false;

	private static class Frame {
		final String name;
		final Map<String, Object> children = new LinkedHashMap<String, Object>();
		final StringBuilder text = new StringBuilder();
		boolean hasChildren = false;

		Frame(String name) {
			this.name = name;
		}
	}

	public SoapResponseReader(String methodName) {
		_responseElement = methodName + "Response";
	}

	/**
	 * localName is empty when the parser is not namespace-aware, so qName is used instead:
	 * "ns1:total" gives "total".
	 */
	private static String localName(String localName, String qName) {
		String name = (localName != null && localName.length() > 0) ? localName : qName;
		int colon = name.indexOf(':');
		return colon >= 0 ? name.substring(colon + 1) : name;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		String name = localName(localName, qName);
		if (!_inResponse) {
			if (name.equals(_responseElement)) {
				_inResponse = true;
			}
			return;
		}
		if (!_stack.isEmpty()) {
			// A child marks its parent as a container, so the parent's own text, such as
			// whitespace between children, is dropped when the parent ends.
			_stack.get(_stack.size() - 1).hasChildren = true;
		}
		_stack.add(new Frame(name));
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		if (_inResponse && !_stack.isEmpty()) {
			_stack.get(_stack.size() - 1).text.append(ch, start, length);
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if (!_inResponse) {
			return;
		}
		if (_stack.isEmpty()) {
			// the end of the response element itself
			_inResponse = false;
			return;
		}
		Frame frame = _stack.remove(_stack.size() - 1);
		// e.g. an element a holding b with text 1: b ends and puts b = "1" into a's map, then a
		// ends holding {b=1}.
		Object value = frame.hasChildren ? frame.children : frame.text.toString();
		Map<String, Object> parent = _stack.isEmpty() ? _result : _stack.get(_stack.size() - 1).children;
		if (frame.hasChildren && "item".equals(frame.name) && frame.children.containsKey("key")) {
			// An item holding key k and value v puts k = v; with no value child the entry maps to
			// null.
			parent.put(String.valueOf(frame.children.get("key")), frame.children.get("value"));
		} else {
			// Map.put replaces, so for repeated sibling names the last value is kept, at the first
			// one's position.
			parent.put(frame.name, value);
		}
	}

	public Map<String, Object> get_result() {
		return _result;
	}
}
