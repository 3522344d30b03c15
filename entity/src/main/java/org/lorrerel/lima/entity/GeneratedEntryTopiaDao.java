/*
 * Provides data access for Entry entities. It fixes the entity class and enum constant the base
 * DAO uses, and offers equality and membership query steps for each stored property, from amount
 * and debit to account and financialTransaction. delete only checks that the entry is stored
 * before handing off to the base delete; unlike the account DAO, it clears no references itself.
 * Usage lookups go through the FinancialTransaction DAO obtained from topiaDaoSupplier. The
 * aggregate and composite walks recurse through each related entity's own DAO.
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

/**
 * E may narrow Entry for subclasses, but every query targets the Entry mapping through property
 * names given as strings. Renaming a mapped property therefore means changing the matching string
 * here too.
 */
public abstract class GeneratedEntryTopiaDao<E extends Entry> extends AbstractLimaCallaoTopiaDao<E>  {

    @Override
    public Class<E> getEntityClass() {
        // This is an unchecked cast: Entry.class is returned whatever E a subclass binds.
        return (Class<E>) Entry.class;
    }

    @Override
    public LimaCallaoEntityEnum getTopiaEntityEnum() {
        return LimaCallaoEntityEnum.Entry;
    }

    @Override
    public void delete(E entity) {
        // A transient entry is rejected with IllegalArgumentException before the base delete runs;
        // no referencing FinancialTransaction is touched here.
        if (!entity.isPersisted()) {
          throw new IllegalArgumentException("entity " + entity + " is not persisted, you can't delete it");
        }

        super.delete(entity);
    }

    /**
     * Each forXIn method takes a collection of allowed values and each forXEquals method takes one
     * value. Both return a step open to more criteria, which the deprecated wrappers run with
     * findAnyOrNull or findAll.
     */
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forAmountIn(Collection<java.math.BigDecimal> amount) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("amount", amount);
        return result;
    }
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forAmountEquals(java.math.BigDecimal amount) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("amount", amount);
        return result;
    }
    @Deprecated
    public E findByAmount(java.math.BigDecimal amount) {
        return forAmountEquals(amount).findAnyOrNull();
    }
    @Deprecated
    public List<E> findAllByAmount(java.math.BigDecimal amount) {
        return forAmountEquals(amount).findAll();
    }
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forDebitIn(Collection<Boolean> debit) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("debit", debit);
        return result;
    }
    /**
     * This takes a primitive boolean, so a null debit cannot be passed here.
     */
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forDebitEquals(boolean debit) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("debit", debit);
        return result;
    }
    @Deprecated
    public E findByDebit(boolean debit) {
        // The return type is a single E, so if several entries share the flag only one comes back;
        // findAllByDebit returns them all.
        return forDebitEquals(debit).findAnyOrNull();
    }
    @Deprecated
    public List<E> findAllByDebit(boolean debit) {
        return forDebitEquals(debit).findAll();
    }
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forDetailIn(Collection<String> detail) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("detail", detail);
        return result;
    }
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forDetailEquals(String detail) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("detail", detail);
        return result;
    }
    @Deprecated
    public E findByDetail(String detail) {
        return forDetailEquals(detail).findAnyOrNull();
    }
    @Deprecated
    public List<E> findAllByDetail(String detail) {
        return forDetailEquals(detail).findAll();
    }
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forPositionIn(Collection<String> position) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("position", position);
        return result;
    }
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forPositionEquals(String position) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("position", position);
        return result;
    }
    @Deprecated
    public E findByPosition(String position) {
        return forPositionEquals(position).findAnyOrNull();
    }
    @Deprecated
    public List<E> findAllByPosition(String position) {
        return forPositionEquals(position).findAll();
    }
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forVoucherIn(Collection<String> voucher) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("voucher", voucher);
        return result;
    }
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forVoucherEquals(String voucher) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("voucher", voucher);
        return result;
    }
    @Deprecated
    public E findByVoucher(String voucher) {
        return forVoucherEquals(voucher).findAnyOrNull();
    }
    @Deprecated
    public List<E> findAllByVoucher(String voucher) {
        return forVoucherEquals(voucher).findAll();
    }
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forDescriptionIn(Collection<String> description) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("description", description);
        return result;
    }
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forDescriptionEquals(String description) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("description", description);
        return result;
    }
    @Deprecated
    public E findByDescription(String description) {
        return forDescriptionEquals(description).findAnyOrNull();
    }
    @Deprecated
    public List<E> findAllByDescription(String description) {
        return forDescriptionEquals(description).findAll();
    }
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forLetteringIn(Collection<String> lettering) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("lettering", lettering);
        return result;
    }
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forLetteringEquals(String lettering) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("lettering", lettering);
        return result;
    }
    @Deprecated
    public E findByLettering(String lettering) {
        return forLetteringEquals(lettering).findAnyOrNull();
    }
    @Deprecated
    public List<E> findAllByLettering(String lettering) {
        return forLetteringEquals(lettering).findAll();
    }
    /**
     * Account-valued filters compare against the given entity. GeneratedAccountTopiaDao.findUsages
     * calls forAccountEquals to list the entries that use an account.
     */
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forAccountIn(Collection<Account> account) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("account", account);
        return result;
    }
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forAccountEquals(Account account) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("account", account);
        return result;
    }
    @Deprecated
    public E findByAccount(Account account) {
        return forAccountEquals(account).findAnyOrNull();
    }
    @Deprecated
    public List<E> findAllByAccount(Account account) {
        return forAccountEquals(account).findAll();
    }
    /**
     * This selects entries from the entry side, while findUsages below looks the other way, from
     * FinancialTransaction to its entries.
     */
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forFinancialTransactionIn(Collection<FinancialTransaction> financialTransaction) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("financialTransaction", financialTransaction);
        return result;
    }
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forFinancialTransactionEquals(FinancialTransaction financialTransaction) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("financialTransaction", financialTransaction);
        return result;
    }
    @Deprecated
    public E findByFinancialTransaction(FinancialTransaction financialTransaction) {
        return forFinancialTransactionEquals(financialTransaction).findAnyOrNull();
    }
    @Deprecated
    public List<E> findAllByFinancialTransaction(FinancialTransaction financialTransaction) {
        return forFinancialTransactionEquals(financialTransaction).findAll();
    }

    @Override
    public <U extends TopiaEntity> List<U> findUsages(Class<U> type, E entity) {
        // Only FinancialTransaction is checked as a referencing type, so any other class passed in
        // yields an empty list.
        List<?> result = new LinkedList<U>();
        if (type == FinancialTransaction.class) {
          FinancialTransactionTopiaDao dao = topiaDaoSupplier.
                getDao(FinancialTransaction.class, FinancialTransactionTopiaDao.class);
          // forEntryContains selects transactions whose entry collection includes this entry, the
          // reverse direction of forFinancialTransactionEquals on this DAO.
          List tmp = dao.forEntryContains(entity).findAll();
          result.addAll(tmp);
        }
        return (List<U>) result;
    }

    @Override
    public Map<Class<? extends TopiaEntity>, List<? extends TopiaEntity>> findAllUsages(E entity) {
        Map<Class<? extends TopiaEntity>, List<? extends TopiaEntity>> result = new HashMap<Class<? extends TopiaEntity>, List<? extends TopiaEntity>>(1);

        // The map gets a FinancialTransaction.class key only when at least one transaction holds
        // the entry. For example, an entry held by one transaction maps to a one-element list,
        // while an unattached entry gives an empty map.
        List<? extends TopiaEntity> list = findUsages(FinancialTransaction.class, entity);
        if (!list.isEmpty()) {
          result.put(FinancialTransaction.class, list);
        }
        return result;
    }

    @Override
    public List<TopiaEntity> getAggregate(E entity) throws TopiaException {
        List<TopiaEntity> tmp = new ArrayList<TopiaEntity>();
        

        List<TopiaEntity> result = new ArrayList<TopiaEntity>();
        // Each collected entity is added, then followed by the aggregate its own DAO reports,
        // which flattens nested aggregates depth-first.
        for (TopiaEntity e : tmp) {
          result.add(e);

          // The raw Class cast lets getDao be called with the runtime class, and the DAO it
          // returns is treated as TopiaDao<TopiaEntity>.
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
