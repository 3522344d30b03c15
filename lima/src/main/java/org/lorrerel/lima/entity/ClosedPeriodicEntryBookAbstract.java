/*
 * Holds the two references of a closed entry book in fields and reports them to a ToPIA visitor in
 * a fixed order; the setters and getters store and return the references as given, with no checks.
 */
package org.lorrerel.lima.entity;

import org.nuiton.topia.persistence.TopiaEntityVisitor;
import org.nuiton.topia.persistence.TopiaException;
import org.nuiton.topia.persistence.internal.AbstractTopiaEntity;

/**
 * Un journal cloture sur une periode comptable.
 * 
 */
public abstract class ClosedPeriodicEntryBookAbstract extends AbstractTopiaEntity implements ClosedPeriodicEntryBook {


    protected FinancialPeriod financialPeriod;

    protected EntryBook entryBook;

    /** serialVersionUID. */
    private static final long serialVersionUID = 3219724388333390735L;

    /**
     * Start and end bracket accept0 so subclasses extending accept0 keep a single start/end pair.
     */
    public void accept(TopiaEntityVisitor visitor) throws TopiaException {
        visitor.start(this);
        accept0(visitor);
        visitor.end(this);
    }

    protected void accept0(TopiaEntityVisitor visitor) throws TopiaException {
        // The visitor gets the financial period first and then the entry book; either value is
        // null if its setter was never called.
        visitor.visit(this, "financialPeriod", FinancialPeriod.class, financialPeriod);
        visitor.visit(this, "entryBook", EntryBook.class, entryBook);
    }

    @Override
    public void setFinancialPeriod(FinancialPeriod financialPeriod) {
        this.financialPeriod = financialPeriod;
    }

    @Override
    public FinancialPeriod getFinancialPeriod() {
        // Returns the same object that was stored, so the caller shares it with this entity.
        FinancialPeriod result = this.financialPeriod;
        return result;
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
