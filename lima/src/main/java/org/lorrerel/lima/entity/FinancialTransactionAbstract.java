/*
 * Holds the state of a transaction entity and keeps each Entry's link to its transaction in step.
 * addEntry creates the entry list on first use and points the entry at this transaction, while
 * removeEntry and clearEntry set that link back to null. Because the list can stay null, the size,
 * emptiness, contains and id-list methods treat null as empty. accept reports the three properties
 * to a Topia visitor between start and end calls.
 */
package org.lorrerel.lima.entity;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;

import org.nuiton.topia.persistence.TopiaEntity;
import org.nuiton.topia.persistence.TopiaEntityVisitor;
import org.nuiton.topia.persistence.TopiaException;
import org.nuiton.topia.persistence.internal.AbstractTopiaEntity;
import org.nuiton.topia.persistence.util.TopiaEntityHelper;

/**
 * Une transaction
 * 
 */
public abstract class FinancialTransactionAbstract extends AbstractTopiaEntity implements FinancialTransaction {


    protected Date transactionDate;

    /**
     * Null until the first addEntry or setEntry; getEntry returns this object itself, not a copy.
     */
    protected Collection<Entry> entry;

    protected EntryBook entryBook;

    /** serialVersionUID. */
    private static final long serialVersionUID = 3906418802709181488L;

    /**
     * Calls start, then the property visits of accept0, then end, always in that order.
     */
    public void accept(TopiaEntityVisitor visitor) throws TopiaException {
        visitor.start(this);
        accept0(visitor);
        visitor.end(this);
    }

    protected void accept0(TopiaEntityVisitor visitor) throws TopiaException {
        visitor.visit(this, "transactionDate", Date.class, transactionDate);
        visitor.visit(this, "entry", Collection.class, Entry.class, entry);
        visitor.visit(this, "entryBook", EntryBook.class, entryBook);
    }

    @Override
    public void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }

    @Override
    public java.util.Date getTransactionDate() {
        java.util.Date result = this.transactionDate;
        return result;
    }

    @Override
    public void addEntry(Entry entry) {
        // Created lazily as a LinkedList, which keeps insertion order and accepts the same entry
        // twice.
        if (this.entry == null) {
            this.entry = new LinkedList<Entry>();
        }
        // The link is set before storing; a null argument fails here with a NullPointerException
        // and nothing is added.
        entry.setFinancialTransaction(this);
        this.entry.add(entry);
    }

    @Override
    public void addAllEntry(Iterable<Entry> entry) {
        if (entry == null) {
            return ;
        }
        for (Entry item : entry) {
            addEntry(item);
        }
    }

    @Override
    public void setEntry(Collection<Entry> entry) {
        // Stores the given collection as is; unlike addEntry, no link is set on its elements.
        this.entry = entry;
    }

    @Override
    public void removeEntry(Entry entry) {
        // Throws IllegalArgumentException when the list was never created or lacks the entry; the
        // link is cleared only after a successful remove.
        if ((this.entry != null) && this.entry.remove(entry)) {
            entry.setFinancialTransaction(null);
        } else {
            throw new IllegalArgumentException("List does not contain given element");
        }
    }

    @Override
    public void clearEntry() {
        if (entry == null) {
            return ;
        }
        // Links must be cleared before clear, since an emptied list has nothing left to iterate.
        for (Entry item : entry) {
            item.setFinancialTransaction(null);
        }
        entry.clear();
    }

    @Override
    public Collection<Entry> getEntry() {
        return entry;
    }

    @Override
    public Entry getEntryByTopiaId(String topiaId) {
        return TopiaEntityHelper.getEntityByTopiaId(entry, topiaId);
    }

    @Override
    public Collection<String> getEntryTopiaIds() {
        // Fresh list in the entries' iteration order; empty when no entry list exists.
        Collection<String> topiaIds = new LinkedList<String>();
        Collection<Entry> tmp = getEntry();
        if (tmp != null) {
            for (TopiaEntity topiaEntity : tmp) {
                topiaIds.add(topiaEntity.getTopiaId());
            }
        }
        return topiaIds;
    }


    @Override
    public int sizeEntry() {
        if (entry == null) {
            return 0;
        }
        return entry.size();
    }

    @Override
    public boolean isEntryEmpty() {
        int size = sizeEntry();
        return size == 0;
    }

    @Override
    public boolean isEntryNotEmpty() {
        boolean empty = isEntryEmpty();
        return !empty;
    }

    @Override
    public boolean containsEntry(Entry entry) {
        boolean contains = (this.entry != null) && this.entry.contains(entry);
        return contains;
    }

    @Override
    public void setEntryBook(EntryBook entryBook) {
        this.entryBook = entryBook;
    }

    @Override
    public EntryBook getEntryBook() {
        EntryBook result = this.entryBook;
        return result;
    }

}
