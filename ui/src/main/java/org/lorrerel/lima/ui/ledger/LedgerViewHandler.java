package org.lorrerel.lima.ui.ledger;

import java.util.Comparator;
import java.util.List;

import org.lorrerel.lima.entity.Entry;
import org.lorrerel.lima.ui.AbstractPeriodViewHandler;
import org.lorrerel.lima.ui.LimaContext;

/**
 * Handler of the ledger view: keeps the range chosen in its search panel and fills the ledger
 * with the entries of that range.
 */
public class LedgerViewHandler extends AbstractPeriodViewHandler<LedgerTableModel> {

    public LedgerViewHandler() {
        super(new LedgerTableModel());
    }

    /**
     * Fills the ledger with the entries of the range, by account number then date: they come by
     * date, and the sort keeps that order within an account.
     */
    @Override
    public void refresh() {
        List<Entry> entries = LimaContext.findEntries(beginDate, endDate);
        entries.sort(Comparator.comparing(entry -> entry.getAccount() == null ? "" : entry.getAccount().getAccountNumber()));
        tableModel.setRows(entries);
    }

}
