/*
 * Opens an asset by path through the Context's AssetManager and loads it into a new Properties
 * object, one fresh object per call.
 */
package com.selrivia.practiceapp.multilang;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

import android.content.Context;

/**
 * Reads a language property file from the assets, as UTF-8.
 */
public class AssetsPropertyReader {

    private final Context context;

    public AssetsPropertyReader(Context context) {
        this.context = context;
    }

    /**
     * Returns the file's properties, or null when the asset cannot be read; every caller then falls
     * back to EnglishProperties.
     */
    public Properties getProperties(String assetPath) {
        // try-with-resources closes the asset stream on success and on failure.
        try (InputStream in = context.getAssets().open(assetPath)) {
            Properties properties = new Properties();
            // Properties.load(InputStream) reads ISO-8859-1, so going through a UTF-8 reader keeps
            // non-Latin text intact.
            properties.load(new InputStreamReader(in, "UTF-8"));
            return properties;
        } catch (Exception e) {
            return null;
        }
    }
}
