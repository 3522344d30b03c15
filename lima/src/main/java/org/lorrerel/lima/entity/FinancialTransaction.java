/*
 * Declares the persistence contract for a transaction entity: a transaction date, a collection of
 * Entry objects with add, remove, lookup and count operations, and a link to an EntryBook.
 * FinancialTransactionAbstract stores these values and keeps each Entry's link back to its
 * transaction in step.
 */
package org.lorrerel.lima.entity;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Une transaction
 * 
 */
public interface FinancialTransaction extends TopiaEntity {

    /**
     * Property name strings, identical to the names the abstract class passes to the visitor in
     * accept0.
     */
    public static final String PROPERTY_TRANSACTION_DATE = "transactionDate";

    public static final String PROPERTY_ENTRY = "entry";

    public static final String PROPERTY_ENTRY_BOOK = "entryBook";

    public void setTransactionDate(Date transactionDate);

    public java.util.Date getTransactionDate();

    public void addEntry(Entry entry);

    public void addAllEntry(Iterable<Entry> entry);

    public void setEntry(Collection<Entry> entry);

    public void removeEntry(Entry entry);

    public void clearEntry();

    public Collection<Entry> getEntry();

    public Entry getEntryByTopiaId(String topiaId);

    public Collection<String> getEntryTopiaIds();

    public int sizeEntry();

    public boolean isEntryEmpty();

    public boolean isEntryNotEmpty();

    public boolean containsEntry(Entry entry);

    public void setEntryBook(EntryBook entryBook);

    public EntryBook getEntryBook();

    BigDecimal getAmountDebit();

    BigDecimal getAmountCredit();

}
