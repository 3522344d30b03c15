/*
 * Provides data access for Account entities. It fixes the entity class and enum constant the base
 * DAO works with, and builds open query steps on label, accountNumber and thirdParty.
 * accountNumber serves as the natural id for lookups and creation. Deletion and usage lookups go
 * through the Entry DAO from topiaDaoSupplier, because Entry is the one type these methods check
 * for links to an account. delete detaches those entries before handing off to the base delete.
 * The aggregate and composite walks recurse through each related entity's own DAO.
 */
package org.lorrerel.lima.entity;

import java.util.ArrayList;
import java.util.Collection;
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
 * E lets subclasses narrow the entity type, while every query here still targets the Account
 * mapping through property names passed as strings.
 */
public abstract class GeneratedAccountTopiaDao<E extends Account> extends AbstractLimaCallaoTopiaDao<E>  {

    @Override
    public Class<E> getEntityClass() {
        // This is an unchecked cast, so the same Account.class is returned whatever E a subclass
        // binds.
        return (Class<E>) Account.class;
    }

    @Override
    public LimaCallaoEntityEnum getTopiaEntityEnum() {
        return LimaCallaoEntityEnum.Account;
    }

    @Override
    public void delete(E entity) {
        // Only a stored account can be deleted, so a transient one fails here before any Entry is
        // queried or changed.
        if (!entity.isPersisted()) {
          throw new IllegalArgumentException("entity " + entity + " is not persisted, you can't delete it");
        }

        EntryTopiaDao dao = topiaDaoSupplier.
              getDao(Entry.class, EntryTopiaDao.class);
        // The account link is cleared on each matching Entry before the account itself is removed,
        // so no entry is left pointing at a deleted account. Deleting first would remove the
        // account while those references still exist.
        List<Entry> list = dao.forProperties("account", entity).findAll();
        for (Entry item: list) {
          // The reference is re-checked in memory before it is nulled, so only entries still tied
          // to this exact account are changed.
          if ((entity).equals(item.getAccount())) {
            item.setAccount(null);
          }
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
     * @param accountNumber Natural Id field to use
     * @return The corresponding unique entity
     */
    @Deprecated
    public E findByNaturalId(String accountNumber) {
        return forNaturalId(accountNumber).findUnique();
    }

    /**
     * Check if entity exists for Natural Id.
     * <p>
     * This method is deprecated. Use preferably 
     * <tt>forNaturalId(...).exists();</tt> instead.
     * </p>
     *
     * @param accountNumber Natural Id field to use
     * @return <b>true</b> if entity already exists with natural id 
     * <tt>accountNumber</tt>, <b>false</b> otherwise.
     */
    @Deprecated
    public boolean existByNaturalId(String accountNumber) {
        return forNaturalId(accountNumber).exists();
    }

    /**
     * Create entity using Natural Id for mandatory attributes.
     *
     * @param accountNumber Natural Id field to use
     * @return The created entity
     */
    public E createByNaturalId(String accountNumber) {
        // This passes the same single property as createByNotNull, so both factories build an
        // account from accountNumber alone.
        return create("accountNumber", accountNumber);
    }

    /**
     * Prepare and get NaturalId query.
     *
     * @param accountNumber Natural Id field to use
     * @return The NaturalId query
     */
    public TopiaQueryBuilderRunQueryWithUniqueResultStep<E> forNaturalId(String accountNumber) {
        // The cast assumes the step returned by forProperties also implements the unique-result
        // interface; if it does not, a ClassCastException is raised here rather than at
        // findUnique.
        return (TopiaQueryBuilderRunQueryWithUniqueResultStep<E>) forProperties("accountNumber", accountNumber);
    }

    /**
     * Create entity using all attributes which not null constraint.
     *
     * @param accountNumber Attribute field to use
     * @return The created entity
     */
    public E createByNotNull(String accountNumber) {
        return create("accountNumber", accountNumber);
    }

    /**
     * Each forXIn/forXEquals method returns a step that callers may refine with more criteria
     * before running it. The deprecated findBy wrappers run that step at once.
     */
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forLabelIn(Collection<String> label) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("label", label);
        return result;
    }
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forLabelEquals(String label) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("label", label);
        return result;
    }
    @Deprecated
    public E findByLabel(String label) {
        // The return type is a single E, so when several accounts share the label only one comes
        // back; findAllByLabel returns them all.
        return forLabelEquals(label).findAnyOrNull();
    }
    @Deprecated
    public List<E> findAllByLabel(String label) {
        return forLabelEquals(label).findAll();
    }
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forAccountNumberIn(Collection<String> accountNumber) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("accountNumber", accountNumber);
        return result;
    }
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forAccountNumberEquals(String accountNumber) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("accountNumber", accountNumber);
        return result;
    }
    @Deprecated
    public E findByAccountNumber(String accountNumber) {
        // This uses the same filter as findByNaturalId, but runs findAnyOrNull rather than
        // findUnique.
        return forAccountNumberEquals(accountNumber).findAnyOrNull();
    }
    @Deprecated
    public List<E> findAllByAccountNumber(String accountNumber) {
        return forAccountNumberEquals(accountNumber).findAll();
    }
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forThirdPartyIn(Collection<String> thirdParty) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("thirdParty", thirdParty);
        return result;
    }
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forThirdPartyEquals(String thirdParty) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("thirdParty", thirdParty);
        return result;
    }
    @Deprecated
    public E findByThirdParty(String thirdParty) {
        return forThirdPartyEquals(thirdParty).findAnyOrNull();
    }
    @Deprecated
    public List<E> findAllByThirdParty(String thirdParty) {
        return forThirdPartyEquals(thirdParty).findAll();
    }

    @Override
    public <U extends TopiaEntity> List<U> findUsages(Class<U> type, E entity) {
        // Only Entry is checked as a type referring to an Account, so any other class yields an
        // empty list. The raw List and the unchecked cast let the Entry results be returned as
        // List<U>.
        List<?> result = new LinkedList<U>();
        if (type == Entry.class) {
          EntryTopiaDao dao = topiaDaoSupplier.
                getDao(Entry.class, EntryTopiaDao.class);
          // This filters on the same account property that delete uses to find the entries to
          // detach.
          List tmp = dao.forAccountEquals(entity).findAll();
          result.addAll(tmp);
        }
        return (List<U>) result;
    }

    @Override
    public Map<Class<? extends TopiaEntity>, List<? extends TopiaEntity>> findAllUsages(E entity) {
        Map<Class<? extends TopiaEntity>, List<? extends TopiaEntity>> result = new HashMap<Class<? extends TopiaEntity>, List<? extends TopiaEntity>>(1);

        // Only non-empty usages become map entries, so an unused account yields an empty map. An
        // account used by 3 entries yields one key, Entry.class, mapped to those 3 entries.
        List<? extends TopiaEntity> list = findUsages(Entry.class, entity);
        if (!list.isEmpty()) {
          result.put(Entry.class, list);
        }
        return result;
    }

    @Override
    public List<TopiaEntity> getAggregate(E entity) throws TopiaException {
        List<TopiaEntity> tmp = new ArrayList<TopiaEntity>();
        

        List<TopiaEntity> result = new ArrayList<TopiaEntity>();
        // Each collected entity is added, then followed by the aggregate its own DAO reports. That
        // DAO is looked up from the entity's runtime class, so nested aggregates are flattened
        // depth-first.
        for (TopiaEntity e : tmp) {
          result.add(e);

          TopiaDao<TopiaEntity> dao = topiaDaoSupplier.getDao((Class)e.getClass());
          result.addAll(dao.getAggregate(e));
        }
        return result;
    }

    @Override
    public List<TopiaEntity> getComposite(E entity) throws TopiaException {
        List<TopiaEntity> tmp = new ArrayList<TopiaEntity>();
        

        List<TopiaEntity> result = new ArrayList<TopiaEntity>();
        for (TopiaEntity e : tmp) {
          // Null elements are skipped, because e.getClass() would otherwise throw during the DAO
          // lookup.
          if (e != null) {
            result.add(e);

            TopiaDao<TopiaEntity> dao = topiaDaoSupplier.getDao((Class)e.getClass());
            result.addAll(dao.getComposite(e));
          }
        }
        return result;
    }

}
