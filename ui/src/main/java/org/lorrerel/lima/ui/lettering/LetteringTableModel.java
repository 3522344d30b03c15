package org.lorrerel.lima.ui.lettering;

import org.lorrerel.lima.entity.Entry;
import org.lorrerel.lima.ui.AbstractLimaTableModel;

/**
 * One row per entry, with its date, account, description, amount on the debit or credit side and
 * its letter, the one cell that can be edited.
 */
public class LetteringTableModel extends AbstractLimaTableModel<Entry> {

    private static final long serialVersionUID = 1L;

    /** The column of the letter. */
    public static final int LETTER_COLUMN = 5;

    public LetteringTableModel() {
        super("lima.common.date", "lima.common.account", "lima.common.description", "lima.common.debit",
                "lima.common.credit", "lima.common.letter");
    }

    @Override
    public Object getValueAt(int row, int column) {
        Entry entry = getRow(row);
        switch (column) {
        case 0:
            return entry.getFinancialTransaction().getTransactionDate();
        case 1:
            return entry.getAccount() == null ? null : entry.getAccount().getAccountNumber();
        case 2:
            return entry.getDescription();
        case 3:
            return entry.isDebit() ? entry.getAmount() : null;
        case 4:
            return entry.isDebit() ? null : entry.getAmount();
        default:
            return entry.getLettering();
        }
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return column == LETTER_COLUMN;
    }

    /**
     * Sets the entry's letter.
     */
    @Override
    public void setValueAt(Object value, int row, int column) {
        getRow(row).setLettering((String) value);
        fireTableCellUpdated(row, column);
    }

}
