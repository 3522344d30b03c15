package org.lorrerel.lima.ui;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.lorrerel.lima.entity.Entry;
import org.lorrerel.lima.entity.FinancialTransaction;
import org.lorrerel.lima.entity.FinancialTransactionTopiaDao;
import org.lorrerel.lima.entity.LimaCallaoTopiaPersistenceContext;

/**
 * The persistence context that the UI reads its data from, set by whoever starts the UI, and the
 * lookups of a date range that the views share.
 */
public class LimaContext {

    protected static LimaCallaoTopiaPersistenceContext persistenceContext;

    public static LimaCallaoTopiaPersistenceContext getPersistenceContext() {
        return persistenceContext;
    }

    public static void setPersistenceContext(LimaCallaoTopiaPersistenceContext persistenceContext) {
        LimaContext.persistenceContext = persistenceContext;
    }

    /**
     * @return the transactions dated from beginDate to endDate, both included, by date
     */
    public static List<FinancialTransaction> findTransactions(Date beginDate, Date endDate) {
        List<FinancialTransaction> result = new ArrayList<FinancialTransaction>();
        for (FinancialTransaction transaction : persistenceContext.getDao(FinancialTransaction.class,
                FinancialTransactionTopiaDao.class).findAll()) {
            Date date = transaction.getTransactionDate();
            if (!date.before(beginDate) && !date.after(endDate)) {
                result.add(transaction);
            }
        }
        result.sort(Comparator.comparing(FinancialTransaction::getTransactionDate));
        return result;
    }

    /**
     * @return the entries of the transactions dated from beginDate to endDate, both included, by
     *         date
     */
    public static List<Entry> findEntries(Date beginDate, Date endDate) {
        List<Entry> result = new ArrayList<Entry>();
        for (FinancialTransaction transaction : findTransactions(beginDate, endDate)) {
            if (transaction.getEntry() != null) {
                result.addAll(transaction.getEntry());
            }
        }
        return result;
    }

}
