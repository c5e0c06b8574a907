/*
 * Parses the string with the JDK's DOM parser and walks the root element recursively, so the
 * result is one JSONObject keyed by the root's tag name. Every value produced is a String,
 * JSONObject or JSONArray; numbers and booleans in the XML stay strings.
 */
package misavia.com.api_associates_lib.utils.java_json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Turns an XML document into JSON: attributes become keys, text goes under "content" (or is the
 * value itself when an element has nothing else), and repeated elements become arrays.
 */
public class XML {

    public static JSONObject toJSONObject(String xml) throws JSONException {
        Document document;
        try {
            // Trimmed first, since whitespace before an XML declaration makes the parser reject
            // the document.
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.trim().getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // Any parser or setup failure surfaces as JSONException, so callers handle one
            // exception type.
            throw new JSONException("Invalid XML: " + e.getMessage());
        }
        JSONObject json = new JSONObject();
        Element root = document.getDocumentElement();
        json.put(root.getTagName(), toValue(root));
        return json;
    }

    private static Object toValue(Element element) throws JSONException {
        JSONObject json = new JSONObject();
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);
            json.put(attribute.getNodeName(), attribute.getNodeValue());
        }
        StringBuilder text = new StringBuilder();
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child instanceof Element) {
                String name = ((Element) child).getTagName();
                Object value = toValue((Element) child);
                Object existing = json.opt(name);
                if (existing instanceof JSONArray) {
                    ((JSONArray) existing).put(value);
                } else if (existing != null) {
                    // A second entry with the same name wraps the first in a JSONArray, and a
                    // third is appended above, so three <i> children give ["1","2","3"]. An
                    // attribute of that name counts as the first entry.
                    json.put(name, new JSONArray().put(existing).put(value));
                } else {
                    json.put(name, value);
                }
            } else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                text.append(child.getNodeValue());
            }
        }
        String content = text.toString().trim();
        if (json.length() == 0) {
            // With no attributes and no child elements, <n> 5 </n> becomes the string "5", and an
            // empty element becomes "".
            return content;
        }
        if (!content.isEmpty()) {
            json.put("content", content);
        }
        return json;
    }
}
