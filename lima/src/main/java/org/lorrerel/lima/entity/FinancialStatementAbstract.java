/*
 * Implements a financial statement line whose children form a tree: each child sits in this line's
 * subFinancialStatements collection and points back through masterFinancialStatement. The add,
 * remove and clear methods update both sides of that link together, while the plain setters change
 * one side only. The child collection starts as null and is created lazily, so every query method
 * treats null as empty. accept passes all eleven properties to a ToPIA visitor, including the
 * child collection as a typed collection.
 */
package org.lorrerel.lima.entity;

import java.util.Collection;
import java.util.LinkedList;

import org.lorrerel.lima.FinancialStatementWayEnum;
import org.nuiton.topia.persistence.TopiaEntity;
import org.nuiton.topia.persistence.TopiaEntityVisitor;
import org.nuiton.topia.persistence.TopiaException;
import org.nuiton.topia.persistence.internal.AbstractTopiaEntity;
import org.nuiton.topia.persistence.util.TopiaEntityHelper;

/**
 * Une ligne d'etat financier; ses sous-lignes forment un arbre.
 * 
 */
public abstract class FinancialStatementAbstract extends AbstractTopiaEntity implements FinancialStatement {


    protected String label;

    protected boolean header;

    protected String accounts;

    protected String debitAccounts;

    protected String creditAccounts;

    protected String provisionDeprecationAccounts;

    protected boolean subAmount;

    protected boolean headerAmount;

    protected FinancialStatementWayEnum way;

    /**
     * Null until the first add or a setSubFinancialStatements call; after that it is either a
     * LinkedList created here or the collection the caller supplied.
     */
    protected Collection<FinancialStatement> subFinancialStatements;

    /**
     * Null for a root line; a parent's add methods set it, and that parent's remove and clear
     * methods reset it to null.
     */
    protected FinancialStatement masterFinancialStatement;

    /** serialVersionUID. */
    private static final long serialVersionUID = 4641603982383516983L;

    /**
     * Start and end bracket accept0 so subclasses extending accept0 keep a single start/end pair.
     */
    public void accept(TopiaEntityVisitor visitor) throws TopiaException {
        visitor.start(this);
        accept0(visitor);
        visitor.end(this);
    }

    protected void accept0(TopiaEntityVisitor visitor) throws TopiaException {
        visitor.visit(this, "label", String.class, label);
        visitor.visit(this, "header", boolean.class, header);
        visitor.visit(this, "accounts", String.class, accounts);
        visitor.visit(this, "debitAccounts", String.class, debitAccounts);
        visitor.visit(this, "creditAccounts", String.class, creditAccounts);
        visitor.visit(this, "provisionDeprecationAccounts", String.class, provisionDeprecationAccounts);
        visitor.visit(this, "subAmount", boolean.class, subAmount);
        visitor.visit(this, "headerAmount", boolean.class, headerAmount);
        visitor.visit(this, "way", FinancialStatementWayEnum.class, way);
        // Uses the visitor overload that also takes the element type, so the visitor can tell this
        // is a collection of FinancialStatement; a null collection is passed as null.
        visitor.visit(this, "subFinancialStatements", Collection.class, FinancialStatement.class, subFinancialStatements);
        visitor.visit(this, "masterFinancialStatement", FinancialStatement.class, masterFinancialStatement);
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        String result = this.label;
        return result;
    }

    @Override
    public void setHeader(boolean header) {
        this.header = header;
    }

    @Override
    public boolean isHeader() {
        boolean result = this.header;
        return result;
    }

    @Override
    public void setAccounts(String accounts) {
        this.accounts = accounts;
    }

    @Override
    public String getAccounts() {
        String result = this.accounts;
        return result;
    }

    @Override
    public void setDebitAccounts(String debitAccounts) {
        this.debitAccounts = debitAccounts;
    }

    @Override
    public String getDebitAccounts() {
        String result = this.debitAccounts;
        return result;
    }

    @Override
    public void setCreditAccounts(String creditAccounts) {
        this.creditAccounts = creditAccounts;
    }

    @Override
    public String getCreditAccounts() {
        String result = this.creditAccounts;
        return result;
    }

    @Override
    public void setProvisionDeprecationAccounts(String provisionDeprecationAccounts) {
        this.provisionDeprecationAccounts = provisionDeprecationAccounts;
    }

    @Override
    public String getProvisionDeprecationAccounts() {
        String result = this.provisionDeprecationAccounts;
        return result;
    }

    @Override
    public void setSubAmount(boolean subAmount) {
        this.subAmount = subAmount;
    }

    @Override
    public boolean isSubAmount() {
        boolean result = this.subAmount;
        return result;
    }

    @Override
    public void setHeaderAmount(boolean headerAmount) {
        this.headerAmount = headerAmount;
    }

    @Override
    public boolean isHeaderAmount() {
        boolean result = this.headerAmount;
        return result;
    }

    @Override
    public void setWay(FinancialStatementWayEnum way) {
        this.way = way;
    }

    @Override
    public FinancialStatementWayEnum getWay() {
        FinancialStatementWayEnum result = this.way;
        return result;
    }

    @Override
    public void addSubFinancialStatements(FinancialStatement subFinancialStatements) {
        // Created on the first add, so getSubFinancialStatements returns null until then.
        if (this.subFinancialStatements == null) {
            // A LinkedList keeps insertion order and accepts duplicates, so a child added twice is
            // stored twice.
            this.subFinancialStatements = new LinkedList<FinancialStatement>();
        }
        // A null child fails here with a NullPointerException before it is added, although the
        // collection may already have been created.
        subFinancialStatements.setMasterFinancialStatement(this);
        this.subFinancialStatements.add(subFinancialStatements);
    }

    @Override
    public void addAllSubFinancialStatements(Iterable<FinancialStatement> subFinancialStatements) {
        // A null iterable is ignored rather than rejected.
        if (subFinancialStatements == null) {
            return ;
        }
        for (FinancialStatement item : subFinancialStatements) {
            // Each item goes through the single add, so every child gets its master link; with
            // items a and b, both end up pointing to this line, in that order.
            addSubFinancialStatements(item);
        }
    }

    @Override
    public void setSubFinancialStatements(Collection<FinancialStatement> subFinancialStatements) {
        // Stores the given collection itself, so later changes the caller makes to it show here;
        // no child's master link is set or cleared, and passing null brings back the empty state.
        this.subFinancialStatements = subFinancialStatements;
    }

    @Override
    public void removeSubFinancialStatements(FinancialStatement subFinancialStatements) {
        // The master link is cleared only on a successful removal.
        if ((this.subFinancialStatements != null) && this.subFinancialStatements.remove(subFinancialStatements)) {
            subFinancialStatements.setMasterFinancialStatement(null);
        } else {
            // Thrown both when no collection exists yet and when the collection does not hold the
            // given child; in either case no master link changes.
            throw new IllegalArgumentException("List does not contain given element");
        }
    }

    @Override
    public void clearSubFinancialStatements() {
        if (subFinancialStatements == null) {
            return ;
        }
        for (FinancialStatement item : subFinancialStatements) {
            // Master links are cleared before the list is emptied, because once it is empty the
            // children can no longer be reached from here.
            item.setMasterFinancialStatement(null);
        }
        // The collection object itself is kept, now empty, so a collection given to
        // setSubFinancialStatements is emptied too.
        subFinancialStatements.clear();
    }

    @Override
    public Collection<FinancialStatement> getSubFinancialStatements() {
        return subFinancialStatements;
    }

    @Override
    public FinancialStatement getSubFinancialStatementsByTopiaId(String topiaId) {
        // Delegates the search by topiaId over the child collection to TopiaEntityHelper.
        return TopiaEntityHelper.getEntityByTopiaId(subFinancialStatements, topiaId);
    }

    @Override
    public Collection<String> getSubFinancialStatementsTopiaIds() {
        // A new list is built on each call, so changing it has no effect on the children; with no
        // collection it comes back empty.
        Collection<String> topiaIds = new LinkedList<String>();
        Collection<FinancialStatement> tmp = getSubFinancialStatements();
        if (tmp != null) {
            for (TopiaEntity topiaEntity : tmp) {
                // Ids follow the collection's iteration order, which is insertion order for the
                // LinkedList that addSubFinancialStatements creates.
                topiaIds.add(topiaEntity.getTopiaId());
            }
        }
        return topiaIds;
    }


    @Override
    public int sizeSubFinancialStatements() {
        // When no collection exists yet, the count is zero.
        if (subFinancialStatements == null) {
            return 0;
        }
        return subFinancialStatements.size();
    }

    @Override
    public boolean isSubFinancialStatementsEmpty() {
        // Both emptiness checks go through sizeSubFinancialStatements, so a null collection reads
        // as empty.
        int size = sizeSubFinancialStatements();
        return size == 0;
    }

    @Override
    public boolean isSubFinancialStatementsNotEmpty() {
        boolean empty = isSubFinancialStatementsEmpty();
        return !empty;
    }

    @Override
    public boolean containsSubFinancialStatements(FinancialStatement subFinancialStatements) {
        // False when no collection exists; otherwise the result of the collection's contains,
        // which compares with equals.
        boolean contains = (this.subFinancialStatements != null) && this.subFinancialStatements.contains(subFinancialStatements);
        return contains;
    }

    @Override
    public void setMasterFinancialStatement(FinancialStatement masterFinancialStatement) {
        // Sets this side only; the given parent's collection does not gain this line, so the
        // parent's add method is the way to link both sides.
        this.masterFinancialStatement = masterFinancialStatement;
    }

    @Override
    public FinancialStatement getMasterFinancialStatement() {
        FinancialStatement result = this.masterFinancialStatement;
        return result;
    }

}
