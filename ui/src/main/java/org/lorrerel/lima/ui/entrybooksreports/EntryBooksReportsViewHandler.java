package org.lorrerel.lima.ui.entrybooksreports;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.lorrerel.lima.beans.GeneralEntryBook;
import org.lorrerel.lima.beans.GeneralEntryBookEntry;
import org.lorrerel.lima.beans.GeneralEntryBookEntryImpl;
import org.lorrerel.lima.beans.GeneralEntryBookImpl;
import org.lorrerel.lima.entity.Entry;
import org.lorrerel.lima.entity.EntryBook;
import org.lorrerel.lima.ui.AbstractPeriodViewHandler;
import org.lorrerel.lima.ui.LimaContext;

/**
 * Handler of the entry books report: keeps the range chosen in its search panel and totals the
 * entries of that range by entry book.
 */
public class EntryBooksReportsViewHandler extends AbstractPeriodViewHandler<EntryBooksReportsTableModel> {

    /** The report of the last refresh. */
    protected GeneralEntryBook generalEntryBook;

    public EntryBooksReportsViewHandler() {
        super(new EntryBooksReportsTableModel());
    }

    public GeneralEntryBook getGeneralEntryBook() {
        return generalEntryBook;
    }

    /**
     * Builds the report of the range: one line per entry book, by code, with the debit and credit
     * totals of its entries, and the grand totals.
     */
    @Override
    public void refresh() {
        Map<String, GeneralEntryBookEntry> lines = new TreeMap<String, GeneralEntryBookEntry>();
        BigDecimal debit = BigDecimal.ZERO;
        BigDecimal credit = BigDecimal.ZERO;
        for (Entry entry : LimaContext.findEntries(beginDate, endDate)) {
            EntryBook entryBook = entry.getFinancialTransaction().getEntryBook();
            GeneralEntryBookEntry line = lines.get(entryBook.getCode());
            if (line == null) {
                line = new GeneralEntryBookEntryImpl();
                line.setCode(entryBook.getCode());
                line.setLabel(entryBook.getLabel());
                line.setSoldeDebit(BigDecimal.ZERO);
                line.setSoldeCredit(BigDecimal.ZERO);
                lines.put(entryBook.getCode(), line);
            }
            if (entry.isDebit()) {
                line.setSoldeDebit(line.getSoldeDebit().add(entry.getAmount()));
                debit = debit.add(entry.getAmount());
            } else {
                line.setSoldeCredit(line.getSoldeCredit().add(entry.getAmount()));
                credit = credit.add(entry.getAmount());
            }
        }
        generalEntryBook = new GeneralEntryBookImpl();
        generalEntryBook.setPeriod(beginDate);
        generalEntryBook.addAllEntries(lines.values());
        generalEntryBook.setSoldeDebit(debit);
        generalEntryBook.setSoldeCredit(credit);
        tableModel.setRows(new ArrayList<GeneralEntryBookEntry>(generalEntryBook.getEntries()));
    }

}
