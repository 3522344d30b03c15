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

/**
 * Generated DAO for FinancialPeriod. Its natural id is the pair beginDate/endDate, and its
 * composites are the ClosedPeriodicEntryBook rows that reference it.
 */
public abstract class GeneratedFinancialPeriodTopiaDao<E extends FinancialPeriod> extends AbstractLimaCallaoTopiaDao<E>  {

    @Override
    public Class<E> getEntityClass() {
        return (Class<E>) FinancialPeriod.class;
    }

    @Override
    public LimaCallaoEntityEnum getTopiaEntityEnum() {
        return LimaCallaoEntityEnum.FinancialPeriod;
    }

    /**
     * A transient entity is rejected before the base delete runs.
     */
    @Override
    public void delete(E entity) {
        if (!entity.isPersisted()) {
          throw new IllegalArgumentException("entity " + entity + " is not persisted, you can't delete it");
        }

        super.delete(entity);
    }

    /**
     * Get the corresponding unique entity using Natural Id.
     * <p>
     * This method is deprecated. Use preferably 
     * <tt>forNaturalId(...).findUnique();</tt> instead.
     * </p>
     *
     * @param beginDate Natural Id field to use
     * @param endDate Natural Id field to use
     * @return The corresponding unique entity
     */
    @Deprecated
    public E findByNaturalId(Date beginDate, Date endDate) {
        return forNaturalId(beginDate, endDate).findUnique();
    }

    /**
     * Check if entity exists for Natural Id.
     * <p>
     * This method is deprecated. Use preferably 
     * <tt>forNaturalId(...).exists();</tt> instead.
     * </p>
     *
     * @param beginDate Natural Id field to use
     * @param endDate Natural Id field to use
     * @return <b>true</b> if entity already exists with natural id
     * <tt>beginDate</tt>, <tt>endDate</tt>, <b>false</b> otherwise.
     */
    @Deprecated
    public boolean existByNaturalId(Date beginDate, Date endDate) {
        return forNaturalId(beginDate, endDate).exists();
    }

    /**
     * Create entity using Natural Id for mandatory attributes.
     *
     * @param beginDate Natural Id field to use
     * @param endDate Natural Id field to use
     * @return The created entity
     */
    public E createByNaturalId(Date beginDate, Date endDate) {
        // Sets both natural-id dates and nothing else, so locked keeps its default.
        return create("beginDate", beginDate, "endDate", endDate);
    }

    /**
     * Prepare and get NaturalId query.
     *
     * @param beginDate Natural Id field to use
     * @param endDate Natural Id field to use
     * @return The NaturalId query
     */
    public TopiaQueryBuilderRunQueryWithUniqueResultStep<E> forNaturalId(Date beginDate, Date endDate) {
        // The cast holds only while the step returned by forProperties also implements the
        // unique-result step.
        return (TopiaQueryBuilderRunQueryWithUniqueResultStep<E>) forProperties("beginDate", beginDate, "endDate", endDate);
    }

    /**
     * Create entity using all attributes which not null constraint.
     *
     * @param beginDate Attribute field to use
     * @param endDate Attribute field to use
     * @return The created entity
     */
    public E createByNotNull(Date beginDate, Date endDate) {
        // Sets the same two properties as createByNaturalId.
        return create("beginDate", beginDate, "endDate", endDate);
    }

    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forBeginDateIn(Collection<java.util.Date> beginDate) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("beginDate", beginDate);
        return result;
    }
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forBeginDateEquals(java.util.Date beginDate) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("beginDate", beginDate);
        return result;
    }
    @Deprecated
    public E findByBeginDate(java.util.Date beginDate) {
        return forBeginDateEquals(beginDate).findAnyOrNull();
    }
    @Deprecated
    public List<E> findAllByBeginDate(java.util.Date beginDate) {
        return forBeginDateEquals(beginDate).findAll();
    }
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forEndDateIn(Collection<java.util.Date> endDate) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("endDate", endDate);
        return result;
    }
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forEndDateEquals(java.util.Date endDate) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("endDate", endDate);
        return result;
    }
    @Deprecated
    public E findByEndDate(java.util.Date endDate) {
        return forEndDateEquals(endDate).findAnyOrNull();
    }
    @Deprecated
    public List<E> findAllByEndDate(java.util.Date endDate) {
        return forEndDateEquals(endDate).findAll();
    }
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forLockedIn(Collection<Boolean> locked) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("locked", locked);
        return result;
    }
    /**
     * The primitive is boxed when passed as the property value, so null cannot be asked for
     * through this method.
     */
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forLockedEquals(boolean locked) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("locked", locked);
        return result;
    }
    @Deprecated
    public E findByLocked(boolean locked) {
        return forLockedEquals(locked).findAnyOrNull();
    }
    @Deprecated
    public List<E> findAllByLocked(boolean locked) {
        return forLockedEquals(locked).findAll();
    }

    /**
     * Only FiscalPeriod is looked up, through its financialPeriod collection. Any other type
     * yields an empty list.
     */
    @Override
    public <U extends TopiaEntity> List<U> findUsages(Class<U> type, E entity) {
        List<?> result = new LinkedList<U>();
        if (type == FiscalPeriod.class) {
          FiscalPeriodTopiaDao dao = topiaDaoSupplier.
                getDao(FiscalPeriod.class, FiscalPeriodTopiaDao.class);
          List tmp = dao.forFinancialPeriodContains(entity).findAll();
          result.addAll(tmp);
        }
        return (List<U>) result;
    }

    /**
     * A FiscalPeriod key appears only when at least one fiscal period contains this period.
     */
    @Override
    public Map<Class<? extends TopiaEntity>, List<? extends TopiaEntity>> findAllUsages(E entity) {
        Map<Class<? extends TopiaEntity>, List<? extends TopiaEntity>> result = new HashMap<Class<? extends TopiaEntity>, List<? extends TopiaEntity>>(1);

        List<? extends TopiaEntity> list = findUsages(FiscalPeriod.class, entity);
        if (!list.isEmpty()) {
          result.put(FiscalPeriod.class, list);
        }
        return result;
    }

    @Override
    public List<TopiaEntity> getAggregate(E entity) throws TopiaException {
        List<TopiaEntity> tmp = new ArrayList<TopiaEntity>();
        

        List<TopiaEntity> result = new ArrayList<TopiaEntity>();
        for (TopiaEntity e : tmp) {
          result.add(e);

          TopiaDao<TopiaEntity> dao = topiaDaoSupplier.getDao((Class)e.getClass());
          result.addAll(dao.getAggregate(e));
        }
        return result;
    }

    /**
     * Collects the ClosedPeriodicEntryBook rows of this period, then each row's own composites,
     * depth first. For example, books B1 and B2 with composites C1 and C2 give [B1, C1, B2, C2].
     */
    @Override
    public List<TopiaEntity> getComposite(E entity) throws TopiaException {
        List<TopiaEntity> tmp = new ArrayList<TopiaEntity>();
        

        ClosedPeriodicEntryBookTopiaDao dao = topiaDaoSupplier.
              getDao(ClosedPeriodicEntryBook.class, ClosedPeriodicEntryBookTopiaDao.class);
        List<ClosedPeriodicEntryBook> findAllByProperties = dao.forProperties("financialPeriod", entity).findAll();
        // Guards against a null result, so the loop always gets a list, possibly empty.
        if (findAllByProperties !=  null) {
          tmp.addAll(findAllByProperties);
        }

        List<TopiaEntity> result = new ArrayList<TopiaEntity>();
        // Null elements are skipped, so they appear neither in the result nor in a recursive call.
        for (TopiaEntity e : tmp) {
          if (e != null) {
            result.add(e);

            // The DAO is chosen by each element's runtime class, so a subclass's own getComposite
            // is the one that recurses.
            TopiaDao<TopiaEntity> dao2 = topiaDaoSupplier.getDao((Class)e.getClass());
            result.addAll(dao2.getComposite(e));
          }
        }
        return result;
    }

}
