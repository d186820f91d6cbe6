/*
 * Sends a SOAP call to a remote service and returns the reply as a key-value map. callMethod wraps
 * the request body from getMethodXml in the fixed envelope, posts it to the router URL and hands
 * the reply stream to parseSoapResponse. getMethodXml turns each parameter into a "param" element
 * through serializeObject, which escapes text and recurses through serializeMap for nested maps.
 * The namespace and router URL are set once in the constructor and reused on every call.
 */
package com.torvaria.android.v1;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xml.sax.SAXException;

/**
 * Классс для взаимодействия с Torvaria Enterprise по протколу apache soap
 * 
 */
class SoapService {

	/**
	 * Used twice per call: as the 'urn:' namespace of the method element and as the prefix of the
	 * SOAPAction header.
	 */
	private String _namespace;
	private String _soapRouterUrl;

	/**
	 * Declares the xsd, xsi and ns prefixes that serializeObject writes into xsi:type attributes;
	 * the method XML is placed between this and SOAP_ENVELOPE_END.
	 */
	private static final String SOAP_ENVELOPE_BEGIN =
			"<?xml version='1.0' encoding='utf-8'?>" +
					"<SOAP-ENV:Envelope xmlns:xsd='http://www.w3.org/2001/XMLSchema' " +
					"xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' " +
					"xmlns:ns='http://xml.apache.org/xml-soap' " +
					"xmlns:SOAP-ENV='http://schemas.xmlsoap.org/soap/envelope/'>" +
					"<SOAP-ENV:Body>";

	private static final String SOAP_ENVELOPE_END =
			"</SOAP-ENV:Body>" +
					"</SOAP-ENV:Envelope>";

	public SoapService(String namespace, String soapRouterUrl) {
		_namespace = namespace;
		_soapRouterUrl = soapRouterUrl;
	}
	
	
	private String escapeXMLAttrChar(char ch) {
	    switch (ch) {
	       case '<':
	       	return "&lt;";
	      case '\"':
	      	return "&quot;";
	      case '&':
	      	return "&amp;";
	  	case '\'':
	  	       	return "&#39;";
	      case '\r':
	      case '\n':
	      	return "";
	    }
	    return String.valueOf(ch);
	}
	
	private String escapeXMLAttrString(String str) {
	    StringBuilder buf = new StringBuilder();
	    StringCharacterIterator i = new StringCharacterIterator(str);
	    char ch = i.current();
	    while (ch != CharacterIterator.DONE)
	    {
	    	buf.append(escapeXMLChar(ch));
	    	ch = i.next();
	    }
	    return buf.toString();
	}
	
	
	/**
	 * Replaces the five predefined XML entities. Example: a<b becomes a&lt;b.
	 */
	private String escapeXMLChar(char ch) {
	    // Any other character, including control characters, is returned unchanged as a
	    // one-character string.
	    switch (ch) {
	       case '<':
	       	return "&lt;";
	      case '>':
	      	return "&gt;";	      
	      case '&':
	      	return "&amp;";
	  	case '\"':
	  	  	return "&quot;";
  	  	case '\'':
  	       	return "&apos;";
	    }
	
	    return String.valueOf(ch);
		 
	}
	
	
	/**
	 * Walks the string with a CharacterIterator until DONE; an empty string yields DONE at once
	 * and so returns "".
	 */
	private String escapeXMLString(String str) {
		StringBuilder buf = new StringBuilder();
	    StringCharacterIterator i = new StringCharacterIterator(str);
	    char ch = i.current();
	    while (ch != CharacterIterator.DONE)
	    {
	    	buf.append(escapeXMLChar(ch));
	    	ch = i.next();
	    }
	    return buf.toString();
	}

	
	/**
	 * Example: method "getUser", namespace "Users", params ["a<b", 5] gives <getUser
	 * xmlns='urn:Users' ...><__sessiontoken ...>internal/</__sessiontoken><param
	 * xsi:type='xsd:string'>a&lt;b</param><param xsi:type='xsd:int'>5</param></getUser>. Method
	 * name and namespace go in as given, and every parameter has the same element name, so only
	 * list order tells them apart.
	 */
	private String getMethodXml(String methodName, List<Object> params) {
		String envelope =
				"<" + methodName + " xmlns='urn:" + _namespace +
						"' SOAP-ENV:encodingStyle='http://schemas.xmlsoap.org/soap/encoding/'>" +
						"<__sessiontoken xsi:type='xsd:string'>" + "internal/" + "</__sessiontoken>";

		for (int i = 0; i < params.size(); i++) {
			envelope += serializeObject(params.get(i));
		}

		envelope += "</" + methodName + ">";
		return envelope;
	}

	
	/**
	 * Each entry becomes an element named by its key, with no xsi:type, in the map's iteration
	 * order; values go through serializeObject again, so nested maps nest further. An empty map
	 * gives an empty domAdditionalParams element.
	 */
	private String serializeMap(Map<String, Object> map) {
		String envelope = "";
		for (Map.Entry<String,Object> o : map.entrySet()) {
			envelope += serializeObject(o.getValue(), o.getKey(), false);
		}
		return "<domAdditionalParams>" + envelope + "</domAdditionalParams>";
	}

	
	/**
	 * Top-level parameters are always named "param" and carry an xsi:type attribute.
	 */
	private String serializeObject(Object object){
		return this.serializeObject(object, "param", true);		
	}
	
	
	/**
	 * The first matching instanceof branch picks the type; unmatched objects fall back to
	 * toString() as a string. A null object matches no branch and throws NullPointerException at
	 * toString().
	 */
	private String serializeObject(Object object, String name, Boolean writeType) {
		String type = "xsd:string";
		String value = "";

		if (object instanceof String) {
			type = "xsd:string";
			value = (String) object;
			value = escapeXMLString(value);
		} else if (object instanceof Integer) {
			type = "xsd:int";
			value = String.valueOf((Integer) object);
		} else if (object instanceof Float) {
			type = "xsd:float";
			value = String.valueOf((Float) object);
		} else if (object instanceof Double) {
			type = "xsd:double";
			value = String.valueOf((Double) object);
		} else if (object instanceof Long) {
			type = "xsd:long";
			value = String.valueOf((Long) object);
		} else if (object instanceof Byte) {
			type = "xsd:byte";
			value = String.valueOf((Byte) object);
		} else if (object instanceof Character) {
			type = "xsd:byte";
			// characters are sent as their numeric code
			value = String.valueOf((int) ((Character) object).charValue());
		} else if (object instanceof Short) {
			type = "xsd:short";
			value = String.valueOf((Short) object);
		} else if (object instanceof Boolean) {
			type = "xsd:boolean";
			// Lowercase literals, the form xsd:boolean accepts.
			value = ((Boolean) object) ? "true" : "false";
		} else if (object instanceof Map<?,?>) {
			type = "ns:Element";
			@SuppressWarnings("unchecked")
			Map<String, Object> map = (Map<String, Object>)object;
			// The map result is already markup, so unlike string values it is not escaped again.
			value = serializeMap(map);
		} else {
			type = "xsd:string";
			value = object.toString();
			value = escapeXMLString(value);
		}

		name = escapeXMLString(name);
		
		String ret = "<" + name;
		// False only for map entries, so nested values have no type attribute.
		if(writeType) {
			ret += " xsi:type='" + type + "'";			
		}
		ret += ">" + value + "</" + name + ">";
		return ret;
	}

	
	/**
	 * Вызов soap-метода
	 * 
	 * @param methodName Название метода
	 * @param params Параметры
	 * @return общая Map ключ-значение. Value может быть или Map или Object в
	 *         зависимости от полученных данных
	 */
	public Map<String, Object> callMethod(String methodName, List<Object> params)
					throws ClientProtocolException, IOException {
		String envelope = SOAP_ENVELOPE_BEGIN
				+ getMethodXml(methodName, params) + SOAP_ENVELOPE_END;
		
		Log.d("android", envelope);

		HttpPost httpPostReq = new HttpPost(_soapRouterUrl);
		// Header value is "namespace#methodName", e.g. "Users#getUser".
		httpPostReq.addHeader("SOAPAction", _namespace + "#" + methodName);
		// UTF-8 here matches the encoding declared in the envelope prolog.
		httpPostReq.setEntity(new StringEntity(envelope, "UTF-8"));
		// A new client is created for every call; network errors from execute propagate to the
		// caller as IOException.
		HttpResponse response = new DefaultHttpClient().execute(httpPostReq);
		InputStream is = response.getEntity().getContent();
		return parseSoapResponse(methodName, is);
	}
	

	/**
	 * Парсинг отрвета сервера в виде массива ключ-значение
	 */
	public Map<String, Object> parseSoapResponse(String methodName, InputStream stream) {
		// Parser setup and parse failures are printed and turned into null, so callers must handle
		// a null result rather than an exception.
		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser saxParser = null;
		try {
			saxParser = factory.newSAXParser();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			return null;
		} catch (SAXException e) {
			e.printStackTrace();
			return null;
		}
		try {
			SoapResponseReader reader = new SoapResponseReader(methodName);
			saxParser.parse(stream, reader);
			return reader.get_result();
		} catch (SAXException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}	
}
