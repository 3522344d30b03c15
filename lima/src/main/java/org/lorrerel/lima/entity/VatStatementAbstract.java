/*
 * Holds the state of a VAT statement node and keeps the tree links in step: addSubVatStatements
 * sets the child's master to this node before storing it, and removeSubVatStatements and
 * clearSubVatStatements set it back to null. The child collection stays null until first use, so
 * the size, emptiness, contains and id-list methods treat null as empty. setSubVatStatements and
 * setMasterVatStatement only assign their field, leaving the other side of the link unchanged.
 * accept reports all six properties to a Topia visitor between start and end.
 */
package org.lorrerel.lima.entity;

import java.util.Collection;
import java.util.LinkedList;

import org.nuiton.topia.persistence.TopiaEntity;
import org.nuiton.topia.persistence.TopiaEntityVisitor;
import org.nuiton.topia.persistence.TopiaException;
import org.nuiton.topia.persistence.internal.AbstractTopiaEntity;
import org.nuiton.topia.persistence.util.TopiaEntityHelper;

/**
 * VatStatements.
 * 
 */
public abstract class VatStatementAbstract extends AbstractTopiaEntity implements VatStatement {


    protected String label;

    /**
     * Stored flag only; no shown method changes behaviour based on it.
     */
    protected boolean header;

    /**
     * Plain text; no parsing of the accounts value is done here.
     */
    protected String accounts;

    /** For example Case A, Claim for ECT and other special rates, import (special scheme) */
    protected String boxName;

    protected Collection<VatStatement> subVatStatements;

    /**
     * Null for a root; VatStatementImpl.getLevel reads this field to compute depth.
     */
    protected VatStatement masterVatStatement;

    /** serialVersionUID. */
    private static final long serialVersionUID = 3703705133723824438L;

    /**
     * Wraps the property visits of accept0 in start and end calls for this entity.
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
        visitor.visit(this, "boxName", String.class, boxName);
        // The children are reported as one collection property, with VatStatement as the element
        // type.
        visitor.visit(this, "subVatStatements", Collection.class, VatStatement.class, subVatStatements);
        visitor.visit(this, "masterVatStatement", VatStatement.class, masterVatStatement);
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
    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    @Override
    public String getBoxName() {
        String result = this.boxName;
        return result;
    }

    @Override
    public void addSubVatStatements(VatStatement subVatStatements) {
        // Created on first add as a LinkedList, which keeps insertion order and accepts
        // duplicates.
        if (this.subVatStatements == null) {
            this.subVatStatements = new LinkedList<VatStatement>();
        }
        // The child is pointed at this node before it is stored; a null argument fails here with a
        // NullPointerException.
        subVatStatements.setMasterVatStatement(this);
        this.subVatStatements.add(subVatStatements);
    }

    @Override
    public void addAllSubVatStatements(Iterable<VatStatement> subVatStatements) {
        if (subVatStatements == null) {
            return ;
        }
        for (VatStatement item : subVatStatements) {
            addSubVatStatements(item);
        }
    }

    @Override
    public void setSubVatStatements(Collection<VatStatement> subVatStatements) {
        // Assigns the collection directly; the masters of its elements are left as they are.
        this.subVatStatements = subVatStatements;
    }

    @Override
    public void removeSubVatStatements(VatStatement subVatStatements) {
        // A missing collection or a statement not in it gives IllegalArgumentException; only a
        // removed child has its master cleared.
        if ((this.subVatStatements != null) && this.subVatStatements.remove(subVatStatements)) {
            subVatStatements.setMasterVatStatement(null);
        } else {
            throw new IllegalArgumentException("List does not contain given element");
        }
    }

    @Override
    public void clearSubVatStatements() {
        if (subVatStatements == null) {
            return ;
        }
        // Masters are cleared before clear, while the children can still be iterated.
        for (VatStatement item : subVatStatements) {
            item.setMasterVatStatement(null);
        }
        subVatStatements.clear();
    }

    @Override
    public Collection<VatStatement> getSubVatStatements() {
        return subVatStatements;
    }

    @Override
    public VatStatement getSubVatStatementsByTopiaId(String topiaId) {
        return TopiaEntityHelper.getEntityByTopiaId(subVatStatements, topiaId);
    }

    @Override
    public Collection<String> getSubVatStatementsTopiaIds() {
        // Fresh list in iteration order, empty when no child collection exists.
        Collection<String> topiaIds = new LinkedList<String>();
        Collection<VatStatement> tmp = getSubVatStatements();
        if (tmp != null) {
            for (TopiaEntity topiaEntity : tmp) {
                topiaIds.add(topiaEntity.getTopiaId());
            }
        }
        return topiaIds;
    }


    @Override
    public int sizeSubVatStatements() {
        if (subVatStatements == null) {
            return 0;
        }
        return subVatStatements.size();
    }

    @Override
    public boolean isSubVatStatementsEmpty() {
        int size = sizeSubVatStatements();
        return size == 0;
    }

    @Override
    public boolean isSubVatStatementsNotEmpty() {
        boolean empty = isSubVatStatementsEmpty();
        return !empty;
    }

    @Override
    public boolean containsSubVatStatements(VatStatement subVatStatements) {
        boolean contains = (this.subVatStatements != null) && this.subVatStatements.contains(subVatStatements);
        return contains;
    }

    @Override
    public void setMasterVatStatement(VatStatement masterVatStatement) {
        // Only assigns the field; the master's child collection is not updated, so
        // addSubVatStatements is the call that links both sides.
        this.masterVatStatement = masterVatStatement;
    }

    @Override
    public VatStatement getMasterVatStatement() {
        VatStatement result = this.masterVatStatement;
        return result;
    }

}
