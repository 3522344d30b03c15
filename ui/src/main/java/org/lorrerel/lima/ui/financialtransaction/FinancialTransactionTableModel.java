package org.lorrerel.lima.ui.financialtransaction;

import org.lorrerel.lima.entity.FinancialPeriod;
import org.lorrerel.lima.entity.FinancialTransaction;
import org.lorrerel.lima.ui.AbstractLimaTableModel;
import org.lorrerel.lima.ui.LimaContext;

/**
 * The transactions of a financial period: one row per transaction, with its date, entry book code
 * and debit and credit totals.
 */
public class FinancialTransactionTableModel extends AbstractLimaTableModel<FinancialTransaction> {

    private static final long serialVersionUID = 1L;

    public FinancialTransactionTableModel() {
        super("lima.common.date", "lima.common.entrybook", "lima.common.debit", "lima.common.credit");
    }

    /**
     * Lists the transactions dated within the period, by date.
     */
    public void setFinancialPeriod(FinancialPeriod financialPeriod) {
        setRows(LimaContext.findTransactions(financialPeriod.getBeginDate(), financialPeriod.getEndDate()));
    }

    @Override
    public Object getValueAt(int row, int column) {
        FinancialTransaction transaction = getRow(row);
        switch (column) {
        case 0:
            return transaction.getTransactionDate();
        case 1:
            return transaction.getEntryBook().getCode();
        case 2:
            return transaction.getAmountDebit();
        default:
            return transaction.getAmountCredit();
        }
    }

}
