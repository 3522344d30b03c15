/*
 * Maps each entry book row to four columns: code, label, debit and credit. The keys given to the
 * superclass name the columns and set their count.
 */
package org.lorrerel.lima.ui.entrybooksreports;

import org.lorrerel.lima.beans.GeneralEntryBookEntry;
import org.lorrerel.lima.ui.AbstractLimaTableModel;

/**
 * The entry books report: one row per entry book, with its debit and credit totals.
 */
public class EntryBooksReportsTableModel extends AbstractLimaTableModel<GeneralEntryBookEntry> {

    private static final long serialVersionUID = 1L;

    public EntryBooksReportsTableModel() {
        // The order of these keys must match the column numbers in getValueAt, from 0 to 3.
        super("lima.common.code", "lima.common.label", "lima.common.debit", "lima.common.credit");
    }

    @Override
    public Object getValueAt(int row, int column) {
        GeneralEntryBookEntry entry = getRow(row);
        // Default serves column 3 and any other column number, which also gets the credit.
        switch (column) {
        case 0:
            return entry.getCode();
        case 1:
            return entry.getLabel();
        case 2:
            // The first non-null debit value found by setRows sets this column's class.
            return entry.getSoldeDebit();
        default:
            return entry.getSoldeCredit();
        }
    }

}
