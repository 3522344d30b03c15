/*
 * Builds an in-memory registry of the seven DAOs of the model, all created once in the
 * constructor. Each DAO is handed this context as its supplier and is stored twice in daos, once
 * under its entity contract and once under its implementation class. Both getDao methods are plain
 * map lookups and return null for any class not registered there.
 */
package org.lorrerel.lima.entity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.nuiton.topia.persistence.TopiaDao;
import org.nuiton.topia.persistence.TopiaDaoSupplier;
import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Holds one DAO for each constant of LimaCallaoEntityEnum, and finds it by the entity's contract
 * or implementation class.
 */
public class LimaCallaoTopiaPersistenceContext implements TopiaDaoSupplier {

    protected final Map<Class<?>, AbstractLimaCallaoTopiaDao<?>> daos = new HashMap<Class<?>, AbstractLimaCallaoTopiaDao<?>>();

    public LimaCallaoTopiaPersistenceContext() {
        for (AbstractLimaCallaoTopiaDao<?> dao : Arrays.asList(new AccountTopiaDao(), new EntryTopiaDao(),
                new FinancialPeriodTopiaDao(), new FinancialStatementTopiaDao(), new FinancialTransactionTopiaDao(),
                new FiscalPeriodTopiaDao(), new ClosedPeriodicEntryBookTopiaDao())) {
            dao.setTopiaDaoSupplier(this);
            daos.put(dao.getTopiaEntityEnum().getContract(), dao);
            daos.put(dao.getTopiaEntityEnum().getImplementation(), dao);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends TopiaEntity> TopiaDao<E> getDao(Class<? extends E> type) {
        // The unchecked cast holds for registered classes, because the constructor only ever pairs
        // a class with the DAO of that same entity.
        return (TopiaDao<E>) daos.get(type);
    }

    @Override
    public <E extends TopiaEntity, D extends TopiaDao<E>> D getDao(Class<E> type, Class<D> daoType) {
        // Class.cast throws ClassCastException when daoType does not match the registered DAO,
        // e.g. getDao(Account.class, EntryTopiaDao.class). An unregistered type yields null, which
        // cast passes through unchanged.
        return daoType.cast(daos.get(type));
    }

}
