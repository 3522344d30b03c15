/*
 * Declares the persistence contract for a node in a tree of VAT statement lines: a label, a header
 * flag, an accounts string, a box name, child statements and a link to the master statement.
 * Children are managed through add, remove, lookup and count operations, and getLevel reports the
 * node's depth.
 */
package org.lorrerel.lima.entity;

import java.util.Collection;

import org.nuiton.topia.persistence.TopiaEntity;

/**
 * VatStatements.
 * 
 */
public interface VatStatement extends TopiaEntity {

    /**
     * Property name strings, equal to the names VatStatementAbstract passes to the visitor.
     */
    public static final String PROPERTY_LABEL = "label";

    public static final String PROPERTY_HEADER = "header";

    public static final String PROPERTY_ACCOUNTS = "accounts";

    public static final String PROPERTY_BOX_NAME = "boxName";

    public static final String PROPERTY_SUB_VAT_STATEMENTS = "subVatStatements";

    public static final String PROPERTY_MASTER_VAT_STATEMENT = "masterVatStatement";

    public void setLabel(String label);

    public String getLabel();

    public void setHeader(boolean header);

    public boolean isHeader();

    public void setAccounts(String accounts);

    public String getAccounts();

    public void setBoxName(String boxName);

    public String getBoxName();

    public void addSubVatStatements(VatStatement subVatStatements);

    public void addAllSubVatStatements(Iterable<VatStatement> subVatStatements);

    public void setSubVatStatements(Collection<VatStatement> subVatStatements);

    public void removeSubVatStatements(VatStatement subVatStatements);

    public void clearSubVatStatements();

    public Collection<VatStatement> getSubVatStatements();

    public VatStatement getSubVatStatementsByTopiaId(String topiaId);

    public Collection<String> getSubVatStatementsTopiaIds();

    public int sizeSubVatStatements();

    public boolean isSubVatStatementsEmpty();

    public boolean isSubVatStatementsNotEmpty();

    public boolean containsSubVatStatements(VatStatement subVatStatements);

    public void setMasterVatStatement(VatStatement masterVatStatement);

    public VatStatement getMasterVatStatement();

    /**
     * In VatStatementImpl the depth is 1 for a node without master and the master's level plus one
     * otherwise, computed on the first call and then kept; a root, its child and a grandchild give
     * 1, 2 and 3.
     */
    int getLevel();

}
