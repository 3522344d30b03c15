/*
 * Draws a letter in a list or combo box cell using the text that LetterToString gives for it.
 */
package org.lorrerel.lima.ui.combobox;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import org.lorrerel.lima.util.LetterToString;

/**
 * Shows a letter as the text that the auto-completion matches.
 */
public class LetterRenderer extends DefaultListCellRenderer {

    private static final long serialVersionUID = 1L;

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
            boolean cellHasFocus) {
        // Value goes to LetterToString unchanged, including null for no selection, and the
        // resulting text is passed on to the superclass label.
        String text = LetterToString.getInstance().getPreferredStringForItem(value);
        return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
    }

}
