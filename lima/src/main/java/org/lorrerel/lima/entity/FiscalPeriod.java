/*
 * Declares the persistence contract for a fiscal period entity: begin and end dates, a locked flag
 * and a collection of FinancialPeriod objects with add, remove, lookup and count operations.
 * FiscalPeriodAbstract stores these values; unlike the entry collection of FinancialTransaction,
 * adding a period sets nothing on the period itself.
 */
package org.lorrerel.lima.entity;

import java.util.Collection;
import java.util.Date;

import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Objet representant la metadonnee d'un exercice comptable
 * 
 */
public interface FiscalPeriod extends TopiaEntity {

    /**
     * Property name strings, identical to the names FiscalPeriodAbstract passes to the visitor.
     */
    public static final String PROPERTY_BEGIN_DATE = "beginDate";

    public static final String PROPERTY_END_DATE = "endDate";

    public static final String PROPERTY_LOCKED = "locked";

    public static final String PROPERTY_FINANCIAL_PERIOD = "financialPeriod";

    public void setBeginDate(java.util.Date beginDate);

    public java.util.Date getBeginDate();

    public void setEndDate(java.util.Date endDate);

    public java.util.Date getEndDate();

    /**
     * Only stores a flag; the shown setters for dates and periods do not consult it.
     */
    public void setLocked(boolean locked);

    public boolean isLocked();

    public void addFinancialPeriod(FinancialPeriod financialPeriod);

    public void addAllFinancialPeriod(Iterable<FinancialPeriod> financialPeriod);

    public void setFinancialPeriod(Collection<FinancialPeriod> financialPeriod);

    public void removeFinancialPeriod(FinancialPeriod financialPeriod);

    public void clearFinancialPeriod();

    public Collection<FinancialPeriod> getFinancialPeriod();

    public FinancialPeriod getFinancialPeriodByTopiaId(String topiaId);

    public Collection<String> getFinancialPeriodTopiaIds();

    public int sizeFinancialPeriod();

    public boolean isFinancialPeriodEmpty();

    public boolean isFinancialPeriodNotEmpty();

    public boolean containsFinancialPeriod(FinancialPeriod financialPeriod);

}
