/*
 * Stand-in for ksoap2-android (not served): see stubs/README.md. Parses a SOAP envelope: the
 * first element of the Body becomes bodyIn, each child element a property (text, or a nested
 * SoapObject); a Fault throws.
 */
package org.ksoap2.serialization;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SoapSerializationEnvelope {

    public Object bodyIn;

    /** Only SOAP 1.1 envelopes are read; the version is accepted as the caller gives it. */
    public SoapSerializationEnvelope(int version) {
    }

    public void parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && "Body".equals(parser.getName())) {
                while ((event = parser.next()) != XmlPullParser.START_TAG) {
                    if (event == XmlPullParser.END_TAG || event == XmlPullParser.END_DOCUMENT)
                        throw new IOException("empty SOAP body");
                }
                if ("Fault".equals(parser.getName()))
                    throw new IOException("SOAP fault: " + readElement(parser));
                bodyIn = readElement(parser);
                return;
            }
            event = parser.next();
        }
        throw new IOException("no SOAP body");
    }

    /** Reads the element the parser stands on, to its end tag. */
    private Object readElement(XmlPullParser parser) throws XmlPullParserException, IOException {
        SoapObject object = new SoapObject(parser.getName());
        StringBuilder text = new StringBuilder();
        boolean hasChildren = false;
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                hasChildren = true;
                String name = parser.getName();
                object.addProperty(name, readElement(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        // A leaf gives a plain String here, whereas ksoap2 wraps its text in a SoapPrimitive; an
        // element with children drops its own text, and an empty element gives an empty string.
        return hasChildren ? object : text.toString();
    }
}
