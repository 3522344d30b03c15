package org.lorrerel.lima.util;

import org.jdesktop.swingx.autocomplete.ObjectToStringConverter;

/**
 * Turns a letter into the text that the auto-completion matches what is typed against.
 */
public class LetterToString extends ObjectToStringConverter {

    protected static LetterToString instance;

    /**
     * @return the only instance, created on first use
     */
    public static LetterToString getInstance() {
        if (instance == null) {
            instance = new LetterToString();
        }
        return instance;
    }

    /**
     * @return the letter itself, or null for no letter
     */
    @Override
    public String getPreferredStringForItem(Object item) {
        return (String) item;
    }

}
