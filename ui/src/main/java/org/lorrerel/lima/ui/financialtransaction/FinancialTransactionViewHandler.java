package org.lorrerel.lima.ui.financialtransaction;

/**
 * Handler of the financial transactions view: holds the model of its transactions table, which
 * the financial period combo box sets to the chosen period.
 */
public class FinancialTransactionViewHandler {

    protected FinancialTransactionTableModel tableModel = new FinancialTransactionTableModel();

    public FinancialTransactionTableModel getTableModel() {
        return tableModel;
    }

}
