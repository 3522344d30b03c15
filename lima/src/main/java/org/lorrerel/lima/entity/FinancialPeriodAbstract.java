/*
 * Keeps a period's two dates and its lock flag in fields and passes them to a ToPIA visitor as
 * beginDate, endDate, then locked. Nothing here checks that the begin date comes before the end
 * date.
 */
package org.lorrerel.lima.entity;

import java.util.Date;

import org.nuiton.topia.persistence.TopiaEntityVisitor;
import org.nuiton.topia.persistence.TopiaException;
import org.nuiton.topia.persistence.internal.AbstractTopiaEntity;

/**
 * Une periode comptable d'un exercice.
 * 
 */
public abstract class FinancialPeriodAbstract extends AbstractTopiaEntity implements FinancialPeriod {


    /**
     * java.util.Date is mutable and the reference is stored and returned as is, so a caller that
     * changes a Date it passed in or got back also changes this period.
     */
    protected Date beginDate;

    protected Date endDate;

    protected boolean locked;

    /** serialVersionUID. */
    private static final long serialVersionUID = 1792723338049442008L;

    /**
     * Start and end bracket accept0 so subclasses extending accept0 keep a single start/end pair.
     */
    public void accept(TopiaEntityVisitor visitor) throws TopiaException {
        visitor.start(this);
        accept0(visitor);
        visitor.end(this);
    }

    protected void accept0(TopiaEntityVisitor visitor) throws TopiaException {
        visitor.visit(this, "beginDate", Date.class, beginDate);
        visitor.visit(this, "endDate", Date.class, endDate);
        // The flag is boxed for the call; boolean.class marks it as a primitive property.
        visitor.visit(this, "locked", boolean.class, locked);
    }

    @Override
    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    @Override
    public Date getBeginDate() {
        Date result = this.beginDate;
        return result;
    }

    @Override
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    @Override
    public Date getEndDate() {
        Date result = this.endDate;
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

}
