/*
 * Draws a financial period in a list or combo box cell as its begin and end dates in the default
 * locale's date style.
 */
package org.lorrerel.lima.ui.combobox;

import java.awt.Component;
import java.text.DateFormat;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import org.lorrerel.lima.entity.FinancialPeriod;

/**
 * Shows a financial period as its begin and end dates.
 */
public class FinancialPeriodComboBoxRenderer extends DefaultListCellRenderer {

    private static final long serialVersionUID = 1L;

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
            boolean cellHasFocus) {
        // Value is null when nothing is selected, which the combo box model sets at first; the
        // text is then a single space.
        FinancialPeriod period = (FinancialPeriod) value;
        DateFormat format = DateFormat.getDateInstance();
        String text = period == null ? " " : format.format(period.getBeginDate()) + " - " + format.format(period.getEndDate());
        // Passing the text instead of the period lets the superclass label show it while still
        // applying the selection and focus colours.
        return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
    }

}
