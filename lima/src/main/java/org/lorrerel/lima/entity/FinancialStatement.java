/*
 * Declares one line of a financial statement: a label, flags, account strings, a way, and links to
 * child lines and to one parent line, so that the lines form a tree. Child lines have add, remove,
 * clear and query methods; in FinancialStatementAbstract the add, remove and clear methods also
 * set or clear each child's parent link.
 */
package org.lorrerel.lima.entity;

import java.util.Collection;

import org.lorrerel.lima.FinancialStatementWayEnum;
import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Une ligne d'etat financier; ses sous-lignes forment un arbre.
 * 
 */
public interface FinancialStatement extends TopiaEntity {

    public static final String PROPERTY_LABEL = "label";

    public static final String PROPERTY_HEADER = "header";

    /**
     * The four account properties are plain strings; these entity classes never parse them.
     */
    public static final String PROPERTY_ACCOUNTS = "accounts";

    public static final String PROPERTY_DEBIT_ACCOUNTS = "debitAccounts";

    public static final String PROPERTY_CREDIT_ACCOUNTS = "creditAccounts";

    public static final String PROPERTY_PROVISION_DEPRECATION_ACCOUNTS = "provisionDeprecationAccounts";

    public static final String PROPERTY_SUB_AMOUNT = "subAmount";

    public static final String PROPERTY_HEADER_AMOUNT = "headerAmount";

    public static final String PROPERTY_WAY = "way";

    public static final String PROPERTY_SUB_FINANCIAL_STATEMENTS = "subFinancialStatements";

    public static final String PROPERTY_MASTER_FINANCIAL_STATEMENT = "masterFinancialStatement";

    public void setLabel(String label);

    public String getLabel();

    public void setHeader(boolean header);

    public boolean isHeader();

    public void setAccounts(String accounts);

    public String getAccounts();

    public void setDebitAccounts(String debitAccounts);

    public String getDebitAccounts();

    public void setCreditAccounts(String creditAccounts);

    public String getCreditAccounts();

    public void setProvisionDeprecationAccounts(String provisionDeprecationAccounts);

    public String getProvisionDeprecationAccounts();

    public void setSubAmount(boolean subAmount);

    public boolean isSubAmount();

    public void setHeaderAmount(boolean headerAmount);

    public boolean isHeaderAmount();

    public void setWay(FinancialStatementWayEnum way);

    public FinancialStatementWayEnum getWay();

    /**
     * In FinancialStatementAbstract this also makes the current line the child's master, and
     * creates the child collection on first use.
     */
    public void addSubFinancialStatements(FinancialStatement subFinancialStatements);

    public void addAllSubFinancialStatements(Iterable<FinancialStatement> subFinancialStatements);

    /**
     * Unlike the add methods, this replaces the collection without touching any child's master
     * link.
     */
    public void setSubFinancialStatements(Collection<FinancialStatement> subFinancialStatements);

    /**
     * Throws IllegalArgumentException when the child is not present.
     */
    public void removeSubFinancialStatements(FinancialStatement subFinancialStatements);

    public void clearSubFinancialStatements();

    public Collection<FinancialStatement> getSubFinancialStatements();

    public FinancialStatement getSubFinancialStatementsByTopiaId(String topiaId);

    public Collection<String> getSubFinancialStatementsTopiaIds();

    /**
     * Returns 0, rather than failing, when no child collection exists yet.
     */
    public int sizeSubFinancialStatements();

    public boolean isSubFinancialStatementsEmpty();

    public boolean isSubFinancialStatementsNotEmpty();

    public boolean containsSubFinancialStatements(FinancialStatement subFinancialStatements);

    /**
     * Sets this side only; the parent's child collection is left unchanged.
     */
    public void setMasterFinancialStatement(FinancialStatement masterFinancialStatement);

    public FinancialStatement getMasterFinancialStatement();

}
