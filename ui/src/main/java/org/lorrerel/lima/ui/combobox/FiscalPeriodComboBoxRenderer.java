/*
 * Draws a fiscal period in a list or combo box cell as its begin and end dates in the default
 * locale's date style.
 */
package org.lorrerel.lima.ui.combobox;

import java.awt.Component;
import java.text.DateFormat;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import org.lorrerel.lima.entity.FiscalPeriod;

/**
 * Shows a fiscal period as its begin and end dates.
 */
public class FiscalPeriodComboBoxRenderer extends DefaultListCellRenderer {

    private static final long serialVersionUID = 1L;

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
            boolean cellHasFocus) {
        // Value is null while nothing is selected, as the fiscal period model sets at first; the
        // text is then a single space.
        FiscalPeriod period = (FiscalPeriod) value;
        DateFormat format = DateFormat.getDateInstance();
        String text = period == null ? " " : format.format(period.getBeginDate()) + " - " + format.format(period.getEndDate());
        // The superclass gets the built text and not the period, and still applies the selection
        // and focus colours.
        return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
    }

}
