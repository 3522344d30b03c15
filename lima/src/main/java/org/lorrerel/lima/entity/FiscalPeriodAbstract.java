/*
 * Holds the state of a fiscal period entity: two dates, a locked flag and a lazily created
 * collection of FinancialPeriod objects. The collection methods follow the pattern of the entry
 * methods in FinancialTransactionAbstract, except that no back-reference is kept, so adding or
 * removing a period changes only this object. Size, emptiness, contains and id-list methods treat
 * a never-created collection as empty. accept reports the four properties to a Topia visitor
 * between start and end.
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
 * Objet representant la metadonnee d'un exercice comptable
 * 
 */
public abstract class FiscalPeriodAbstract extends AbstractTopiaEntity implements FiscalPeriod {


    protected Date beginDate;

    protected Date endDate;

    /**
     * Defaults to false; no shown method reads it besides isLocked and accept0.
     */
    protected boolean locked;

    /** Périodes comptables de l'exercice */
    protected Collection<FinancialPeriod> financialPeriod;

    /** serialVersionUID. */
    private static final long serialVersionUID = 3630237983814345269L;

    /**
     * Brackets the property visits of accept0 with start and end so the visitor can tell where
     * this entity begins and ends.
     */
    public void accept(TopiaEntityVisitor visitor) throws TopiaException {
        visitor.start(this);
        accept0(visitor);
        visitor.end(this);
    }

    protected void accept0(TopiaEntityVisitor visitor) throws TopiaException {
        visitor.visit(this, "beginDate", Date.class, beginDate);
        visitor.visit(this, "endDate", Date.class, endDate);
        // The primitive flag is reported with boolean.class, so it is boxed when passed to the
        // visitor.
        visitor.visit(this, "locked", boolean.class, locked);
        visitor.visit(this, "financialPeriod", Collection.class, FinancialPeriod.class, financialPeriod);
    }

    @Override
    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    @Override
    public java.util.Date getBeginDate() {
        java.util.Date result = this.beginDate;
        return result;
    }

    @Override
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    @Override
    public java.util.Date getEndDate() {
        java.util.Date result = this.endDate;
        return result;
    }

    @Override
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean isLocked() {
        boolean result = this.locked;
        return result;
    }

    @Override
    public void addFinancialPeriod(FinancialPeriod financialPeriod) {
        // Created on first add as a LinkedList; the same period can be added twice, and a null
        // argument is stored without error since nothing is called on it.
        if (this.financialPeriod == null) {
            this.financialPeriod = new LinkedList<FinancialPeriod>();
        }
        this.financialPeriod.add(financialPeriod);
    }

    @Override
    public void addAllFinancialPeriod(Iterable<FinancialPeriod> financialPeriod) {
        if (financialPeriod == null) {
            return ;
        }
        for (FinancialPeriod item : financialPeriod) {
            addFinancialPeriod(item);
        }
    }

    @Override
    public void setFinancialPeriod(Collection<FinancialPeriod> financialPeriod) {
        // Replaces the collection reference itself; later calls operate on the caller's
        // collection.
        this.financialPeriod = financialPeriod;
    }

    @Override
    public void removeFinancialPeriod(FinancialPeriod financialPeriod) {
        // Returns normally only when the period was present; a missing collection or element gives
        // IllegalArgumentException.
        if ((this.financialPeriod != null) && this.financialPeriod.remove(financialPeriod)) {
            return;
        }
        throw new IllegalArgumentException("List does not contain given element");
    }

    @Override
    public void clearFinancialPeriod() {
        if (financialPeriod == null) {
            return ;
        }
        // Only empties the collection; the removed periods are not touched.
        financialPeriod.clear();
    }

    @Override
    public Collection<FinancialPeriod> getFinancialPeriod() {
        return financialPeriod;
    }

    @Override
    public FinancialPeriod getFinancialPeriodByTopiaId(String topiaId) {
        return TopiaEntityHelper.getEntityByTopiaId(financialPeriod, topiaId);
    }

    @Override
    public Collection<String> getFinancialPeriodTopiaIds() {
        // Returns a fresh list, empty when the collection was never created.
        Collection<String> topiaIds = new LinkedList<String>();
        Collection<FinancialPeriod> tmp = getFinancialPeriod();
        if (tmp != null) {
            for (TopiaEntity topiaEntity : tmp) {
                topiaIds.add(topiaEntity.getTopiaId());
            }
        }
        return topiaIds;
    }


    @Override
    public int sizeFinancialPeriod() {
        // A null collection counts as size 0, which isFinancialPeriodEmpty and
        // isFinancialPeriodNotEmpty build on.
        if (financialPeriod == null) {
            return 0;
        }
        return financialPeriod.size();
    }

    @Override
    public boolean isFinancialPeriodEmpty() {
        int size = sizeFinancialPeriod();
        return size == 0;
    }

    @Override
    public boolean isFinancialPeriodNotEmpty() {
        boolean empty = isFinancialPeriodEmpty();
        return !empty;
    }

    @Override
    public boolean containsFinancialPeriod(FinancialPeriod financialPeriod) {
        boolean contains = (this.financialPeriod != null) && this.financialPeriod.contains(financialPeriod);
        return contains;
    }

}
