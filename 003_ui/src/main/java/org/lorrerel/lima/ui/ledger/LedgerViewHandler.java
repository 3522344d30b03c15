package org.lorrerel.lima.ui.ledger;

import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.lorrerel.lima.entity.Entry;
import org.lorrerel.lima.ui.LimaContext;

/**
 * Handler of the ledger view: keeps the range chosen in its search panel and fills the ledger
 * with the entries of that range.
 */
public class LedgerViewHandler {

    protected Date beginDate;

    protected Date endDate;

    protected LedgerTableModel tableModel = new LedgerTableModel();

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public LedgerTableModel getTableModel() {
        return tableModel;
    }

    /**
     * Fills the ledger with the entries of the range, by account number then date: they come by
     * date, and the sort keeps that order within an account.
     */
    public void refresh() {
        List<Entry> entries = LimaContext.findEntries(beginDate, endDate);
        entries.sort(Comparator.comparing(entry -> entry.getAccount() == null ? "" : entry.getAccount().getAccountNumber()));
        tableModel.setRows(entries);
    }

}
