/*
 * Data access for FinancialTransaction entities, which own a collection of Entry objects and refer
 * to an EntryBook. Criteria builders and deprecated finders cover the transaction date, the entry
 * collection and the entry book. Deleting a transaction clears the back-reference on each Entry
 * that points to it but keeps those entries. getComposite reports the entries and, recursively,
 * their own composite children, and usage lookups go through the Entry DAO.
 */
package org.lorrerel.lima.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.nuiton.topia.persistence.TopiaDao;
import org.nuiton.topia.persistence.TopiaEntity;
import org.nuiton.topia.persistence.TopiaException;
import org.nuiton.topia.persistence.TopiaQueryBuilderAddCriteriaOrRunQueryStep;

public abstract class GeneratedFinancialTransactionTopiaDao<E extends FinancialTransaction> extends AbstractLimaCallaoTopiaDao<E> {

    public Class<E> getEntityClass() {
        return (Class<E>) FinancialTransaction.class;
    }

    @Override
    public LimaCallaoEntityEnum getTopiaEntityEnum() {
        return LimaCallaoEntityEnum.FinancialTransaction;
    }

    @Override
    public void delete(E entity) {
       // An unsaved transaction is rejected with IllegalArgumentException before any entry lookup.
       if (!entity.isPersisted()) {
            throw new IllegalArgumentException("entity " + entity + " is not persisted, you can't delete it");
        }
        EntryTopiaDao dao = topiaDaoSupplier.getDao(Entry.class, EntryTopiaDao.class);
        // Loads every Entry whose financialTransaction is this entity.
        List<Entry> list = dao.forProperties("financialTransaction", entity).findAll();

        for (Entry item : list) {
            // The link is only set to null and the entries are not deleted, so they outlive the
            // transaction without a reference to it.
            if (entity.equals(item.getFinancialTransaction())) {
                item.setFinancialTransaction(null);
            }
        }
        super.delete(entity);
    }


    /**
     * Dates are matched exactly against the stored value. A Date carrying a time of day matches
     * only rows holding that same instant.
     */
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forTransactionDateIn(Collection<Date> value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("transactionDate", value);
        return result;
    }

    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forTransactionDateEquals(Date value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("transactionDate", value);
        return result;
    }

    @Deprecated
    public E findByTransactionDate(Date value) {
        return forTransactionDateEquals(value).findAnyOrNull();
    }

    @Deprecated
    public List<E> findAllByTransactionDate(Date value) {
        return forTransactionDateEquals(value).findAll();
    }

    /**
     * Matches transactions whose entry collection includes the given Entry, which typically
     * identifies the transaction owning it.
     */
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forEntryContains(Entry value) {
        return forContains("entry", value);
    }

    @Deprecated
    public E findContainsEntry(Entry value) {
        return forEntryContains(value).findAnyOrNull();
    }

    @Deprecated
    public List<E> findAllContainsEntry(Entry value) {
        return forEntryContains(value).findAll();
    }

    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forEntryBookIn(Collection<EntryBook> value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("entryBook", value);
        return result;
    }

    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forEntryBookEquals(EntryBook value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("entryBook", value);
        return result;
    }

    @Deprecated
    public E findByEntryBook(EntryBook value) {
        return forEntryBookEquals(value).findAnyOrNull();
    }

    @Deprecated
    public List<E> findAllByEntryBook(EntryBook value) {
        return forEntryBookEquals(value).findAll();
    }

    @Override
    public <U extends TopiaEntity> List<U> findUsages(Class<U> type, E entity) {
        List<?> result = new LinkedList();
        if (type == Entry.class) {
            EntryTopiaDao dao = topiaDaoSupplier.getDao(Entry.class, EntryTopiaDao.class);
            List tmp = dao.forFinancialTransactionEquals(entity).findAll();
            result.addAll(tmp);
        }
        return (List<U>) result;
    }

    @Override
    public Map<Class<? extends TopiaEntity>, List<? extends TopiaEntity>> findAllUsages(E entity) {
        Map<Class<? extends TopiaEntity>, List<? extends TopiaEntity>> result = new HashMap<Class<? extends TopiaEntity>, List<? extends TopiaEntity>>(1);
        List<? extends TopiaEntity> list;
        // usages for Entry
        list = findUsages(Entry.class, entity);
         if (!list.isEmpty()) {
            result.put(Entry.class, list);
        }
        return result;
    }

    @Override
    public List<TopiaEntity> getAggregate(E entity) throws TopiaException {
        // Nothing is collected as an aggregate here, so the loop never runs and the list returned
        // is always empty.
        List<TopiaEntity> tmp = new ArrayList<TopiaEntity>();
        List<TopiaEntity> result = new ArrayList<TopiaEntity>();
        for (TopiaEntity e : tmp) {
            result.add(e);
            TopiaDao<TopiaEntity> dao = topiaDaoSupplier.getDao(e.getClass());
            result.addAll(dao.getAggregate(e));
        }
        return result;
    }

    @Override
    public List<TopiaEntity> getComposite(E entity) throws TopiaException {
        List<TopiaEntity> tmp = new ArrayList<TopiaEntity>();
        // A null entry collection is treated as empty.
        if (entity.getEntry() != null) {
            tmp.addAll(entity.getEntry());
        }
        List<TopiaEntity> result = new ArrayList<TopiaEntity>();
        // Null entries are skipped. Each entry is followed by its own composite children, found
        // through the DAO for its runtime class.
        for (TopiaEntity e : tmp) {
            if (e != null) {
                result.add(e);
                TopiaDao<TopiaEntity> dao = topiaDaoSupplier.getDao(e.getClass());
                result.addAll(dao.getComposite(e));
            }
        }
        return result;
    }
}
