/*
 * Stand-in for the org.nuiton i18n library, written from its callers in this project.
 */
package org.nuiton.i18n;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Translates keys with the bundle {@value #BUNDLE} found on the classpath.
 */
public class I18n {

    /** Base name of the bundle that holds the translations. */
    public static final String BUNDLE = "i18n";

    /**
     * @param key  the key to translate
     * @param args values put in the text with {@link String#format}
     * @return the text of key in the bundle, or the key itself when the bundle lacks it
     */
    public static String __(String key, Object... args) {
        String text;
        try {
            text = ResourceBundle.getBundle(BUNDLE).getString(key);
        } catch (MissingResourceException e) {
            text = key;
        }
        return args.length == 0 ? text : String.format(text, args);
    }

}
