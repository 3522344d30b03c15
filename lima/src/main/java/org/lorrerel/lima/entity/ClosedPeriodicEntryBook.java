/*
 * Declares the persisted link between an entry book and a financial period, as property name
 * constants plus a getter and a setter for each side.
 */
package org.lorrerel.lima.entity;

import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Un journal cloture sur une periode comptable.
 * 
 */
public interface ClosedPeriodicEntryBook extends TopiaEntity {

    public static final String PROPERTY_FINANCIAL_PERIOD = "financialPeriod";

    public static final String PROPERTY_ENTRY_BOOK = "entryBook";

    public void setFinancialPeriod(FinancialPeriod financialPeriod);

    public FinancialPeriod getFinancialPeriod();

    public void setEntryBook(EntryBook entryBook);

    public EntryBook getEntryBook();

}
