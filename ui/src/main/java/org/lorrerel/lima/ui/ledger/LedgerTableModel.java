/*
 * Turns each entry into a ledger row: account number, the transaction's date, voucher and
 * description, then the amount in the debit or the credit column with the other cell left empty.
 * LedgerViewHandler fills the rows.
 */
package org.lorrerel.lima.ui.ledger;

import org.lorrerel.lima.entity.Entry;
import org.lorrerel.lima.ui.AbstractLimaTableModel;

/**
 * The ledger: one row per entry, with its account, date, voucher, description and amount on the
 * debit or credit side.
 */
public class LedgerTableModel extends AbstractLimaTableModel<Entry> {

    private static final long serialVersionUID = 1L;

    public LedgerTableModel() {
        super("lima.common.account", "lima.common.date", "lima.common.voucher", "lima.common.description",
                "lima.common.debit", "lima.common.credit");
    }

    @Override
    public Object getValueAt(int row, int column) {
        Entry entry = getRow(row);
        switch (column) {
        case 0:
            // An entry without an account shows an empty cell instead of failing on the account
            // lookup.
            return entry.getAccount() == null ? null : entry.getAccount().getAccountNumber();
        case 1:
            return entry.getFinancialTransaction().getTransactionDate();
        case 2:
            return entry.getVoucher();
        case 3:
            return entry.getDescription();
        case 4:
            return entry.isDebit() ? entry.getAmount() : null;
        default:
            // Any column past the debit one is the credit column, so a debit of 120.00 shows in
            // column 4 and leaves this cell empty.
            return entry.isDebit() ? null : entry.getAmount();
        }
    }

}
