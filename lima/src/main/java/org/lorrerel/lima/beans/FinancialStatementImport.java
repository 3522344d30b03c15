/*
 * Holds one imported financial statement line as a JavaBean: a label, header and amount flags,
 * account lists kept as plain strings, a master statement name and a FinancialStatementWayEnum.
 * Each setter reads the old value through its getter, stores the new one, then reports both to one
 * shared PropertyChangeSupport. Listeners registered for all properties or for one name see those
 * changes. The class is abstract without abstract methods, and FinancialStatementImportImpl is the
 * concrete type to create. Serialization writes the fields but not the listeners, and readObject
 * starts a new, empty listener list.
 */
package org.lorrerel.lima.beans;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import org.lorrerel.lima.FinancialStatementWayEnum;

public abstract class FinancialStatementImport implements Serializable {

    private static final long serialVersionUID = 3486178878700075106L;

    /**
     * Each PROPERTY_ constant equals the name its setter reports, so
     * addPropertyChangeListener("label", l) gets only setLabel events. Listeners registered with
     * the literal name stop hearing events if a constant's value is changed.
     */
    public static final String PROPERTY_LABEL = "label";

    public static final String PROPERTY_HEADER = "header";

    public static final String PROPERTY_ACCOUNTS = "accounts";

    public static final String PROPERTY_DEBIT_ACCOUNTS = "debitAccounts";

    public static final String PROPERTY_CREDIT_ACCOUNTS = "creditAccounts";

    public static final String PROPERTY_PROVISION_DEPRECATION_ACCOUNTS = "provisionDeprecationAccounts";

    public static final String PROPERTY_SUB_AMOUNT = "subAmount";

    public static final String PROPERTY_HEADER_AMOUNT = "headerAmount";

    public static final String PROPERTY_MASTER_FINANCIAL_STATEMENT = "masterFinancialStatement";

    public static final String PROPERTY_WAY = "way";


    protected String label;

    protected boolean header;

    /**
     * The account fields are free text that nothing here parses or checks, so any format rule
     * lives with the code that reads them.
     */
    protected String accounts;

    protected String debitAccounts;

    protected String creditAccounts;

    protected String provisionDeprecationAccounts;

    protected boolean subAmount;

    protected boolean headerAmount;

    protected String masterFinancialStatement;

    protected FinancialStatementWayEnum way;


    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        // The old value must be read before the assignment. PropertyChangeSupport drops an event
        // whose old and new values are equal and non-null, so reading afterwards would report, for
        // example, "Total" to "Total", and no listener would hear of the change.
        String oldValue = getLabel();
        this.label = label;
        firePropertyChange(PROPERTY_LABEL, oldValue, label);
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        // Booleans are boxed for the event. setHeader(true) when header is already true fires
        // nothing, while a change from false to true fires with Boolean.FALSE and Boolean.TRUE.
        boolean oldValue = isHeader();
        this.header = header;
        firePropertyChange(PROPERTY_HEADER, oldValue, header);
    }

    public String getAccounts() {
        return accounts;
    }

    public void setAccounts(String accounts) {
        String oldValue = getAccounts();
        this.accounts = accounts;
        firePropertyChange(PROPERTY_ACCOUNTS, oldValue, accounts);
    }

    public String getDebitAccounts() {
        return debitAccounts;
    }

    public void setDebitAccounts(String debitAccounts) {
        String oldValue = getDebitAccounts();
        this.debitAccounts = debitAccounts;
        firePropertyChange(PROPERTY_DEBIT_ACCOUNTS, oldValue, debitAccounts);
    }

    public String getCreditAccounts() {
        return creditAccounts;
    }

    public void setCreditAccounts(String creditAccounts) {
        String oldValue = getCreditAccounts();
        this.creditAccounts = creditAccounts;
        firePropertyChange(PROPERTY_CREDIT_ACCOUNTS, oldValue, creditAccounts);
    }

    public String getProvisionDeprecationAccounts() {
        return provisionDeprecationAccounts;
    }

    public void setProvisionDeprecationAccounts(String provisionDeprecationAccounts) {
        String oldValue = getProvisionDeprecationAccounts();
        this.provisionDeprecationAccounts = provisionDeprecationAccounts;
        firePropertyChange(PROPERTY_PROVISION_DEPRECATION_ACCOUNTS, oldValue, provisionDeprecationAccounts);
    }

    public boolean isSubAmount() {
        return subAmount;
    }

    public void setSubAmount(boolean subAmount) {
        boolean oldValue = isSubAmount();
        this.subAmount = subAmount;
        firePropertyChange(PROPERTY_SUB_AMOUNT, oldValue, subAmount);
    }

    public boolean isHeaderAmount() {
        return headerAmount;
    }

    public void setHeaderAmount(boolean headerAmount) {
        boolean oldValue = isHeaderAmount();
        this.headerAmount = headerAmount;
        firePropertyChange(PROPERTY_HEADER_AMOUNT, oldValue, headerAmount);
    }

    public String getMasterFinancialStatement() {
        return masterFinancialStatement;
    }

    public void setMasterFinancialStatement(String masterFinancialStatement) {
        String oldValue = getMasterFinancialStatement();
        this.masterFinancialStatement = masterFinancialStatement;
        firePropertyChange(PROPERTY_MASTER_FINANCIAL_STATEMENT, oldValue, masterFinancialStatement);
    }

    public FinancialStatementWayEnum getWay() {
        return way;
    }

    public void setWay(FinancialStatementWayEnum way) {
        // Setting the same enum constant again sends no event, because the values are equal.
        // Setting null after a non-null way does send one.
        FinancialStatementWayEnum oldValue = getWay();
        this.way = way;
        firePropertyChange(PROPERTY_WAY, oldValue, way);
    }

    /**
     * Transient, so listeners are not written out when the bean is serialized. All setters share
     * this one listener list.
     */
    protected transient PropertyChangeSupport pcs = new PropertyChangeSupport(this);

    /**
     * Field initializers do not run on deserialization, so pcs is created again here.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // The rebuilt support starts empty. Listeners held before serialization are gone, so
        // callers must register again on the deserialized copy.
        in.defaultReadObject();
        pcs = new PropertyChangeSupport(this);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        pcs.addPropertyChangeListener(listener);
    }

    /**
     * A named listener hears only events whose property name equals propertyName, such as
     * PROPERTY_WAY.
     */
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        pcs.addPropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        pcs.removePropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        pcs.removePropertyChangeListener(propertyName, listener);
    }

    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        pcs.firePropertyChange(propertyName, oldValue, newValue);
    }

    protected void firePropertyChange(String propertyName, Object newValue) {
        // With null as the old value, PropertyChangeSupport never treats the values as equal, so
        // this overload fires on every call.
        firePropertyChange(propertyName, null, newValue);
    }

}
