/* Stand-in for ksoap2-android (not served): see stubs/README.md. A SOAP element with named properties. */
package org.ksoap2.serialization;

import java.util.ArrayList;

public class SoapObject {

    private final String name;
    private final ArrayList<String> names = new ArrayList<String>();
    private final ArrayList<Object> values = new ArrayList<Object>();

    public SoapObject(String name) {
        this.name = name;
    }

    /**
     * Package-private here, so only the envelope's parser adds properties; ksoap2's addProperty is
     * public.
     */
    void addProperty(String key, Object value) {
        names.add(key);
        values.add(value);
    }

    /** Throws RuntimeException when there is no such property. */
    public Object getProperty(String key) {
        int i = names.indexOf(key);
        if (i < 0)
            throw new RuntimeException("illegal property: " + key);
        return values.get(i);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('{');
        for (int i = 0; i < names.size(); i++)
            sb.append(names.get(i)).append('=').append(values.get(i)).append("; ");
        return sb.append('}').toString();
    }
}
