/*
 * Lists the entity types the persistence context serves, pairing each contract interface with its
 * implementation class. LimaCallaoTopiaPersistenceContext keys its DAO map on both classes of each
 * constant, so a lookup works with either one.
 */
package org.lorrerel.lima.entity;

import org.nuiton.topia.persistence.TopiaEntity;
import org.nuiton.topia.persistence.TopiaEntityEnum;

/**
 * The entities that have a DAO, each with its contract and implementation class.
 */
public enum LimaCallaoEntityEnum implements TopiaEntityEnum {

    Account(Account.class, AccountImpl.class),

    Entry(Entry.class, EntryImpl.class),

    FinancialPeriod(FinancialPeriod.class, FinancialPeriodImpl.class),

    FinancialStatement(FinancialStatement.class, FinancialStatementImpl.class),

    FinancialTransaction(FinancialTransaction.class, FinancialTransactionImpl.class),

    FiscalPeriod(FiscalPeriod.class, FiscalPeriodImpl.class),

    ClosedPeriodicEntryBook(ClosedPeriodicEntryBook.class, ClosedPeriodicEntryBookImpl.class);

    /**
     * The contract is the interface callers name, e.g. Account.class. The implementation is the
     * concrete class paired with it, e.g. AccountImpl.class.
     */
    protected final Class<? extends TopiaEntity> contract;

    protected final Class<? extends TopiaEntity> implementation;

    LimaCallaoEntityEnum(Class<? extends TopiaEntity> contract, Class<? extends TopiaEntity> implementation) {
        this.contract = contract;
        this.implementation = implementation;
    }

    @Override
    public Class<? extends TopiaEntity> getContract() {
        return contract;
    }

    @Override
    public Class<? extends TopiaEntity> getImplementation() {
        return implementation;
    }

}
