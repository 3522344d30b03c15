/*
 * Data access for FinancialStatement entities, which form a tree: each statement can hold
 * subFinancialStatements and point to a masterFinancialStatement. Query-builder methods turn one
 * property into an equality or membership criterion, and the deprecated finders run those builders
 * at once. Deleting a statement first deletes every statement whose master is that statement, so a
 * subtree is removed before its root. Usage lookups ask the same DAO for statements that contain
 * or point to a given one, and getAggregate walks the sub-statement tree through the DAO supplier.
 */
package org.lorrerel.lima.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.lorrerel.lima.FinancialStatementWayEnum;
import org.nuiton.topia.persistence.TopiaDao;
import org.nuiton.topia.persistence.TopiaEntity;
import org.nuiton.topia.persistence.TopiaException;
import org.nuiton.topia.persistence.TopiaQueryBuilderAddCriteriaOrRunQueryStep;

/**
 * E is bounded by FinancialStatement, so a subclass DAO can narrow the entity type while keeping
 * every builder here typed to E.
 */
public abstract class GeneratedFinancialStatementTopiaDao<E extends FinancialStatement> extends AbstractLimaCallaoTopiaDao<E> {

    /**
     * The cast is unchecked: the class object is always FinancialStatement.class, even when E is a
     * narrower subtype.
     */
    public Class<E> getEntityClass() {
        return (Class<E>) FinancialStatement.class;
    }

    @Override
    public LimaCallaoEntityEnum getTopiaEntityEnum() {
        return LimaCallaoEntityEnum.FinancialStatement;
    }

    @Override
    public void delete(E entity) {
       if (!entity.isPersisted()) {
            throw new IllegalArgumentException("entity " + entity + " is not persisted, you can't delete it");
        }
        FinancialStatementTopiaDao dao = topiaDaoSupplier.getDao(FinancialStatement.class, FinancialStatementTopiaDao.class);
        // Finds the direct children, meaning the statements whose masterFinancialStatement is the
        // entity being deleted.
        List<FinancialStatement> list = dao.forProperties("masterFinancialStatement", entity).findAll();

        for (FinancialStatement item : list) {
            // The master link on each child is cleared, so the child no longer references the
            // entity when it is removed.
            if (entity.equals(item.getMasterFinancialStatement())) {
                item.setMasterFinancialStatement(null);
            }
            // Each child is deleted before the parent, through the DAO registered for
            // FinancialStatement. When that DAO applies this same override, a chain such as A,
            // then child B, then grandchild C is removed in the order C, B, A.
            topiaDaoSupplier.getDao(FinancialStatement.class).delete(item);
        }
        // The entity is removed only once all of its children have been handled, so no remaining
        // row points to it as master.
        super.delete(entity);
    }


    /**
     * Matches statements whose label is any value in the collection. Example: ["Assets",
     * "Liabilities"] matches both labels.
     */
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forLabelIn(Collection<String> value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("label", value);
        return result;
    }

    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forLabelEquals(String value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("label", value);
        return result;
    }

    /**
     * Returns one matching statement, or null when none matches. When several share the label,
     * which one comes back is not fixed.
     */
    @Deprecated
    public E findByLabel(String value) {
        return forLabelEquals(value).findAnyOrNull();
    }

    @Deprecated
    public List<E> findAllByLabel(String value) {
        return forLabelEquals(value).findAll();
    }

    /**
     * The collection holds Boolean values, so passing both true and false matches every statement
     * with a non-null header value.
     */
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forHeaderIn(Collection<Boolean> value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("header", value);
        return result;
    }

    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forHeaderEquals(boolean value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("header", value);
        return result;
    }

    @Deprecated
    public E findByHeader(boolean value) {
        return forHeaderEquals(value).findAnyOrNull();
    }

    @Deprecated
    public List<E> findAllByHeader(boolean value) {
        return forHeaderEquals(value).findAll();
    }

    /**
     * Accounts are matched as a single whole string value, not one account at a time.
     */
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forAccountsIn(Collection<String> value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("accounts", value);
        return result;
    }

    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forAccountsEquals(String value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("accounts", value);
        return result;
    }

    @Deprecated
    public E findByAccounts(String value) {
        return forAccountsEquals(value).findAnyOrNull();
    }

    @Deprecated
    public List<E> findAllByAccounts(String value) {
        return forAccountsEquals(value).findAll();
    }

    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forDebitAccountsIn(Collection<String> value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("debitAccounts", value);
        return result;
    }

    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forDebitAccountsEquals(String value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("debitAccounts", value);
        return result;
    }

    @Deprecated
    public E findByDebitAccounts(String value) {
        return forDebitAccountsEquals(value).findAnyOrNull();
    }

    @Deprecated
    public List<E> findAllByDebitAccounts(String value) {
        return forDebitAccountsEquals(value).findAll();
    }

    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forCreditAccountsIn(Collection<String> value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("creditAccounts", value);
        return result;
    }

    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forCreditAccountsEquals(String value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("creditAccounts", value);
        return result;
    }

    @Deprecated
    public E findByCreditAccounts(String value) {
        return forCreditAccountsEquals(value).findAnyOrNull();
    }

    @Deprecated
    public List<E> findAllByCreditAccounts(String value) {
        return forCreditAccountsEquals(value).findAll();
    }

    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forProvisionDeprecationAccountsIn(Collection<String> value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("provisionDeprecationAccounts", value);
        return result;
    }

    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forProvisionDeprecationAccountsEquals(String value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("provisionDeprecationAccounts", value);
        return result;
    }

    @Deprecated
    public E findByProvisionDeprecationAccounts(String value) {
        return forProvisionDeprecationAccountsEquals(value).findAnyOrNull();
    }

    @Deprecated
    public List<E> findAllByProvisionDeprecationAccounts(String value) {
        return forProvisionDeprecationAccountsEquals(value).findAll();
    }

    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forSubAmountIn(Collection<Boolean> value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("subAmount", value);
        return result;
    }

    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forSubAmountEquals(boolean value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("subAmount", value);
        return result;
    }

    @Deprecated
    public E findBySubAmount(boolean value) {
        return forSubAmountEquals(value).findAnyOrNull();
    }

    @Deprecated
    public List<E> findAllBySubAmount(boolean value) {
        return forSubAmountEquals(value).findAll();
    }

    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forHeaderAmountIn(Collection<Boolean> value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("headerAmount", value);
        return result;
    }

    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forHeaderAmountEquals(boolean value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("headerAmount", value);
        return result;
    }

    @Deprecated
    public E findByHeaderAmount(boolean value) {
        return forHeaderAmountEquals(value).findAnyOrNull();
    }

    @Deprecated
    public List<E> findAllByHeaderAmount(boolean value) {
        return forHeaderAmountEquals(value).findAll();
    }

    /**
     * Filters on the way enum. A collection of several enum constants matches a statement holding
     * any one of them.
     */
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forWayIn(Collection<FinancialStatementWayEnum> value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("way", value);
        return result;
    }

    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forWayEquals(FinancialStatementWayEnum value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("way", value);
        return result;
    }

    @Deprecated
    public E findByWay(FinancialStatementWayEnum value) {
        return forWayEquals(value).findAnyOrNull();
    }

    @Deprecated
    public List<E> findAllByWay(FinancialStatementWayEnum value) {
        return forWayEquals(value).findAll();
    }

    /**
     * The criterion matches statements whose subFinancialStatements collection includes the given
     * statement. In practice this finds its parent when it was added as a sub-statement.
     */
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forSubFinancialStatementsContains(FinancialStatement value) {
        return forContains("subFinancialStatements", value);
    }

    @Deprecated
    public E findContainsSubFinancialStatements(FinancialStatement value) {
        return forSubFinancialStatementsContains(value).findAnyOrNull();
    }

    @Deprecated
    public List<E> findAllContainsSubFinancialStatements(FinancialStatement value) {
        return forSubFinancialStatementsContains(value).findAll();
    }

    /**
     * Matches statements whose master is any of the given statements, which gives the children of
     * several parents in one query.
     */
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forMasterFinancialStatementIn(Collection<FinancialStatement> value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forIn("masterFinancialStatement", value);
        return result;
    }

    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forMasterFinancialStatementEquals(FinancialStatement value) {
        TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> result = forEquals("masterFinancialStatement", value);
        return result;
    }

    @Deprecated
    public E findByMasterFinancialStatement(FinancialStatement value) {
        return forMasterFinancialStatementEquals(value).findAnyOrNull();
    }

    @Deprecated
    public List<E> findAllByMasterFinancialStatement(FinancialStatement value) {
        return forMasterFinancialStatementEquals(value).findAll();
    }

    @Override
    public <U extends TopiaEntity> List<U> findUsages(Class<U> type, E entity) {
        List<?> result = new LinkedList();
        if (type == FinancialStatement.class) {
            FinancialStatementTopiaDao dao = topiaDaoSupplier.getDao(FinancialStatement.class, FinancialStatementTopiaDao.class);
            // The first query adds the statements that list the entity among their sub-statements.
            List tmp = dao.forSubFinancialStatementsContains(entity).findAll();
            result.addAll(tmp);
        }
        if (type == FinancialStatement.class) {
            FinancialStatementTopiaDao dao = topiaDaoSupplier.getDao(FinancialStatement.class, FinancialStatementTopiaDao.class);
            // The second query appends the statements whose master is the entity. Both result sets
            // go into one list, in the order the queries run.
            List tmp = dao.forMasterFinancialStatementEquals(entity).findAll();
            result.addAll(tmp);
        }
        return (List<U>) result;
    }

    @Override
    public Map<Class<? extends TopiaEntity>, List<? extends TopiaEntity>> findAllUsages(E entity) {
        Map<Class<? extends TopiaEntity>, List<? extends TopiaEntity>> result = new HashMap<Class<? extends TopiaEntity>, List<? extends TopiaEntity>>(1);
        List<? extends TopiaEntity> list;
        // usages for FinancialStatement
        list = findUsages(FinancialStatement.class, entity);
         if (!list.isEmpty()) {
            result.put(FinancialStatement.class, list);
        }
        return result;
    }

    @Override
    public List<TopiaEntity> getAggregate(E entity) throws TopiaException {
        List<TopiaEntity> tmp = new ArrayList<TopiaEntity>();
        // A null sub-statement collection is treated as having no children.
        if (entity.getSubFinancialStatements() != null) {
            tmp.addAll(entity.getSubFinancialStatements());
        }
        List<TopiaEntity> result = new ArrayList<TopiaEntity>();
        // Builds a depth-first, pre-order list. For A with subs B and C, where B has sub D, the
        // result for A is [B, D, C]. The sub-statement graph must be acyclic, or the recursion
        // does not end.
        for (TopiaEntity e : tmp) {
            result.add(e);
            // The DAO is looked up by the runtime class of each child, so a subclass entity uses
            // its own DAO's getAggregate.
            TopiaDao<TopiaEntity> dao = topiaDaoSupplier.getDao(e.getClass());
            result.addAll(dao.getAggregate(e));
        }
        return result;
    }

    @Override
    public List<TopiaEntity> getComposite(E entity) throws TopiaException {
        // No property feeds tmp, so the loop runs zero times and the result is always an empty
        // list.
        List<TopiaEntity> tmp = new ArrayList<TopiaEntity>();
        List<TopiaEntity> result = new ArrayList<TopiaEntity>();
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
