/*
 * Holds one imported financial transaction row as a JavaBean. All its values, the dates and the
 * debit and credit amounts included, stay as raw strings that are never parsed or checked. Every
 * setter captures the old value, stores the new one and passes both to one shared
 * PropertyChangeSupport, which notifies listeners of all properties or of the named one.
 * FinancialTransactionImportImpl is the concrete type. Serialization keeps the six strings and
 * drops the listeners, and readObject replaces them with an empty list.
 */
package org.lorrerel.lima.beans;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public abstract class FinancialTransactionImport implements Serializable {

    private static final long serialVersionUID = 3978194020582372965L;

    /**
     * The constants match the names the setters report. Use them to register a listener for one
     * property, for example PROPERTY_AMOUNT_DEBIT for setAmountDebit.
     */
    public static final String PROPERTY_DATE = "date";

    public static final String PROPERTY_AMOUNT_DEBIT = "amountDebit";

    public static final String PROPERTY_BEGIN_DATE_FINANCIAL_PERIOD = "beginDateFinancialPeriod";

    public static final String PROPERTY_END_DATE_FINANCIAL_PERIOD = "endDateFinancialPeriod";

    public static final String PROPERTY_CODE_ENTRY_BOOK = "codeEntryBook";

    public static final String PROPERTY_AMOUNT_CREDIT = "amountCredit";


    protected String date;

    /**
     * Amounts are text, so "10.50" and "10.5" differ. Setting one after the other fires an event
     * even though both mean the same sum.
     */
    protected String amountDebit;

    protected String beginDateFinancialPeriod;

    protected String endDateFinancialPeriod;

    protected String codeEntryBook;

    protected String amountCredit;


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        // Reading the old value first matters because an equal non-null pair is dropped.
        // setDate(x) over the same x stays quiet, while a change from null always fires.
        String oldValue = getDate();
        this.date = date;
        firePropertyChange(PROPERTY_DATE, oldValue, date);
    }

    public String getAmountDebit() {
        return amountDebit;
    }

    public void setAmountDebit(String amountDebit) {
        String oldValue = getAmountDebit();
        this.amountDebit = amountDebit;
        firePropertyChange(PROPERTY_AMOUNT_DEBIT, oldValue, amountDebit);
    }

    public String getBeginDateFinancialPeriod() {
        return beginDateFinancialPeriod;
    }

    public void setBeginDateFinancialPeriod(String beginDateFinancialPeriod) {
        String oldValue = getBeginDateFinancialPeriod();
        this.beginDateFinancialPeriod = beginDateFinancialPeriod;
        firePropertyChange(PROPERTY_BEGIN_DATE_FINANCIAL_PERIOD, oldValue, beginDateFinancialPeriod);
    }

    public String getEndDateFinancialPeriod() {
        return endDateFinancialPeriod;
    }

    public void setEndDateFinancialPeriod(String endDateFinancialPeriod) {
        String oldValue = getEndDateFinancialPeriod();
        this.endDateFinancialPeriod = endDateFinancialPeriod;
        firePropertyChange(PROPERTY_END_DATE_FINANCIAL_PERIOD, oldValue, endDateFinancialPeriod);
    }

    public String getCodeEntryBook() {
        return codeEntryBook;
    }

    public void setCodeEntryBook(String codeEntryBook) {
        String oldValue = getCodeEntryBook();
        this.codeEntryBook = codeEntryBook;
        firePropertyChange(PROPERTY_CODE_ENTRY_BOOK, oldValue, codeEntryBook);
    }

    public String getAmountCredit() {
        return amountCredit;
    }

    public void setAmountCredit(String amountCredit) {
        String oldValue = getAmountCredit();
        this.amountCredit = amountCredit;
        firePropertyChange(PROPERTY_AMOUNT_CREDIT, oldValue, amountCredit);
    }

    /**
     * Transient and rebuilt by readObject. Every setter and every listener method here goes
     * through this one instance.
     */
    protected transient PropertyChangeSupport pcs = new PropertyChangeSupport(this);

    /**
     * Field initializers do not run on deserialization, so pcs is created again here.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Listeners attached before serialization are not carried over, so the copy starts with
        // none.
        pcs = new PropertyChangeSupport(this);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        pcs.addPropertyChangeListener(listener);
    }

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
        // A null old value means the event is never dropped as unchanged.
        firePropertyChange(propertyName, null, newValue);
    }

}
