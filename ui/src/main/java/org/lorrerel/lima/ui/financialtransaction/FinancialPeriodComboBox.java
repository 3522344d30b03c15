/*
 * Moves the financial period selection one entry back or forward and hands the newly selected
 * period to the handler's table model, so the shown transactions follow the selection.
 */
package org.lorrerel.lima.ui.financialtransaction;

import javax.swing.JComboBox;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.lorrerel.lima.entity.FinancialPeriod;

public class FinancialPeriodComboBox extends JComboBox {

    private static final long serialVersionUID = 1L;

    private static final Log log = LogFactory.getLog(FinancialPeriodComboBox.class);
    protected FinancialTransactionViewHandler handler;

    public FinancialPeriodComboBox(FinancialTransactionViewHandler handler) {
        this.handler = handler;
    }

    public void back() {
        int row = getSelectedIndex();
        log.debug(row);
        // getSelectedIndex is -1 when nothing is selected, so back does nothing then, and it also
        // stops at the first entry.
        if (row > 0) {
            setSelectedItem(getItemAt(row - 1));
            repaint();
            handler.tableModel.setFinancialPeriod((FinancialPeriod) getSelectedItem());
        }
    }

    public void next() {
        int size = getModel().getSize();
        int row = getSelectedIndex();
        log.debug(row);
        // On an empty model size is 0 and row is -1, so nothing happens; with entries but no
        // selection, row -1 passes the test and the first entry is selected.
        if (row < size - 1) {
            setSelectedItem(getItemAt(row + 1));
            repaint();
            handler.tableModel.setFinancialPeriod((FinancialPeriod) getSelectedItem());
        }
    }
}
