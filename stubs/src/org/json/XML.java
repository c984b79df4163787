/*
 * Stand-in for json.org's org.json.XML (see stubs/README.md): its XMLTokener needs constructors
 * that Android's own org.json lacks, so the served jar can't run beside it. Converts XML text to a
 * JSONObject the way json.org does: an element becomes an object of its attributes and children,
 * text beside them is "content", an element with text alone is that text, repeated names become
 * arrays, and numbers and booleans are typed.
 */
package org.json;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XML {

    public static JSONObject toJSONObject(String string) throws JSONException {
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new StringReader(string));
            JSONObject root = new JSONObject();
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG)
                    root.accumulate(parser.getName(), element(parser));
            }
            return root;
        } catch (JSONException e) {
            throw e;
        } catch (Exception e) {
            throw new JSONException(e.toString());
        }
    }

    /** Reads the element the parser stands on, to its end tag. */
    private static Object element(XmlPullParser parser) throws Exception {
        JSONObject object = new JSONObject();
        for (int i = 0; i < parser.getAttributeCount(); i++)
            object.accumulate(parser.getAttributeName(i), value(parser.getAttributeValue(i)));
        StringBuilder text = new StringBuilder();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG)
                object.accumulate(parser.getName(), element(parser));
            else if (event == XmlPullParser.TEXT)
                text.append(parser.getText());
        }
        String content = text.toString().trim();
        if (object.length() == 0)
            return content.isEmpty() ? "" : value(content);
        if (!content.isEmpty())
            object.accumulate("content", value(content));
        return object;
    }

    /**
     * Only exact lowercase true and false become Boolean, and "null" stays a string, whereas
     * json.org ignores case and turns null into JSONObject.NULL.
     */
    private static Object value(String s) {
        if (s.equals("true") || s.equals("false"))
            return Boolean.valueOf(s);
        if (s.matches("-?(0|[1-9][0-9]{0,17})"))
            return Long.valueOf(s);
        if (s.matches("-?[0-9]+\\.[0-9]+"))
            return Double.valueOf(s);
        return s;
    }
}
