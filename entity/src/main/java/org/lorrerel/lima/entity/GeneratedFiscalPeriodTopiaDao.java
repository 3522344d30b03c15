/*
 * Data access for FiscalPeriod entities, identified by the begin and end dates that together form
 * their natural id. Natural-id methods look up, test for or create a period from that pair. Other
 * builders and deprecated finders filter on the dates, the locked flag or the contained
 * FinancialPeriod items. No usages are reported for a period, and getComposite collects its
 * financial periods and their composite children recursively.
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
import org.nuiton.topia.persistence.TopiaQueryBuilderRunQueryWithUniqueResultStep;

public abstract class GeneratedFiscalPeriodTopiaDao<E extends FiscalPeriod> extends AbstractLimaCallaoTopiaDao<E> {

    public Class<E> getEntityClass() {
        return (Class<E>) FiscalPeriod.class;
    }

    @Override
    public LimaCallaoEntityEnum getTopiaEntityEnum() {
        return LimaCallaoEntityEnum.FiscalPeriod;
    }

    @Override
    public void delete(E entity) {
       // A period that has no row yet is rejected with IllegalArgumentException. A persisted one
       // goes straight to the inherited delete, with no reference clean-up here.
       if (!entity.isPersisted()) {
            throw new IllegalArgumentException("entity " + entity + " is not persisted, you can't delete it");
        }
        super.delete(entity);
    }

    @Deprecated
    public E findByNaturalId(Date beginDate, Date endDate) {
        // Unlike the single-property finders, this uses findUnique, because the begin and end date
        // pair is treated as identifying one period.
        return forNaturalId(beginDate, endDate).findUnique();
    }

    @Deprecated
    public boolean existByNaturalId(Date beginDate, Date endDate) {
        // Reports whether any period has exactly this begin and end date, without loading it.
        return forNaturalId(beginDate, endDate).exists();
    }

    public E createByNaturalId(Date beginDate, Date endDate) {
        // Properties are passed to create as alternating name and value arguments, so the order
        // "beginDate", beginDate, "endDate", endDate must be kept.
        return create("beginDate", beginDate, "endDate", endDate);
    }

    public TopiaQueryBuilderRunQueryWithUniqueResultStep<E> forNaturalId(Date beginDate, Date endDate) {
        // forProperties returns a general step, and it is cast to the unique-result step so
        // callers can call findUnique on a natural-id query.
        return (TopiaQueryBuilderRunQueryWithUniqueResultStep<E>) forProperties("beginDate", beginDate, "endDate", endDate);
    }

    public E createByNotNull(Date beginDate, Date endDate) {
        // Builds the period from the same two date properties as createByNaturalId, with the same
        // name and value pairing.
        return create("beginDate", beginDate, "endDate", endDate);
    }


    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forBeginDateIn(Collection<Date> value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("beginDate", value);
        return result;
    }

    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forBeginDateEquals(Date value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("beginDate", value);
        return result;
    }

    @Deprecated
    public E findByBeginDate(Date value) {
        return forBeginDateEquals(value).findAnyOrNull();
    }

    @Deprecated
    public List<E> findAllByBeginDate(Date value) {
        return forBeginDateEquals(value).findAll();
    }

    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forEndDateIn(Collection<Date> value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("endDate", value);
        return result;
    }

    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forEndDateEquals(Date value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("endDate", value);
        return result;
    }

    @Deprecated
    public E findByEndDate(Date value) {
        return forEndDateEquals(value).findAnyOrNull();
    }

    @Deprecated
    public List<E> findAllByEndDate(Date value) {
        return forEndDateEquals(value).findAll();
    }

    /**
     * Passing both true and false matches locked and unlocked periods alike, while a single value
     * selects one state.
     */
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forLockedIn(Collection<Boolean> value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("locked", value);
        return result;
    }

    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forLockedEquals(boolean value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("locked", value);
        return result;
    }

    @Deprecated
    public E findByLocked(boolean value) {
        return forLockedEquals(value).findAnyOrNull();
    }

    @Deprecated
    public List<E> findAllByLocked(boolean value) {
        return forLockedEquals(value).findAll();
    }

    /**
     * Matches fiscal periods whose financialPeriod collection includes the given FinancialPeriod,
     * which gives the period that contains it.
     */
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forFinancialPeriodContains(FinancialPeriod value) {
        return forContains("financialPeriod", value);
    }

    @Deprecated
    public E findContainsFinancialPeriod(FinancialPeriod value) {
        return forFinancialPeriodContains(value).findAnyOrNull();
    }

    @Deprecated
    public List<E> findAllContainsFinancialPeriod(FinancialPeriod value) {
        return forFinancialPeriodContains(value).findAll();
    }

    @Override
    public <U extends TopiaEntity> List<U> findUsages(Class<U> type, E entity) {
        List<?> result = new LinkedList();
        return (List<U>) result;
    }

    @Override
    public Map<Class<? extends TopiaEntity>, List<? extends TopiaEntity>> findAllUsages(E entity) {
        Map<Class<? extends TopiaEntity>, List<? extends TopiaEntity>> result = new HashMap<Class<? extends TopiaEntity>, List<? extends TopiaEntity>>();
        return result;
    }

    @Override
    public List<TopiaEntity> getAggregate(E entity) throws TopiaException {
        // Nothing is gathered as an aggregate, so the returned list is always empty.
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
        // A null financialPeriod collection contributes nothing.
        if (entity.getFinancialPeriod() != null) {
            tmp.addAll(entity.getFinancialPeriod());
        }
        List<TopiaEntity> result = new ArrayList<TopiaEntity>();
        // Each non-null financial period is added, followed by its own composite children from the
        // DAO for its runtime class. For periods P1 and P2 with no children of their own, the
        // result is [P1, P2].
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
