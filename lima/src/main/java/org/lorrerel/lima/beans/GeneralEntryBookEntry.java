/*
 * Holds the code, label, and debit and credit totals of one entry book as a JavaBean, so a view
 * can listen to all properties or to a single one. Each setter reads the old value through its
 * getter before assigning, then fires the change with the old and new values.
 * PropertyChangeSupport sends nothing when the two values are equal and non-null; for example,
 * setting the same label twice notifies only once.
 */
package org.lorrerel.lima.beans;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Bound bean for one entry book of a GeneralEntryBook: the entry book's code and label, and the
 * debit and credit totals of its entries. Every setter notifies listeners through pcs.
 */
public abstract class GeneralEntryBookEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Listeners registered for one property must use these names, which match the field names.
     */
    public static final String PROPERTY_CODE = "code";

    public static final String PROPERTY_LABEL = "label";

    public static final String PROPERTY_SOLDE_DEBIT = "soldeDebit";

    public static final String PROPERTY_SOLDE_CREDIT = "soldeCredit";


    protected String code;

    protected String label;

    /**
     * These totals stay null until they are set.
     */
    protected BigDecimal soldeDebit;

    protected BigDecimal soldeCredit;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        // The old value is read through getCode rather than the field, so an overriding getter in
        // a subclass supplies it.
        String oldValue = getCode();
        this.code = code;
        firePropertyChange(PROPERTY_CODE, oldValue, code);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        String oldValue = getLabel();
        this.label = label;
        firePropertyChange(PROPERTY_LABEL, oldValue, label);
    }

    public BigDecimal getSoldeDebit() {
        return soldeDebit;
    }

    public void setSoldeDebit(BigDecimal soldeDebit) {
        BigDecimal oldValue = getSoldeDebit();
        this.soldeDebit = soldeDebit;
        firePropertyChange(PROPERTY_SOLDE_DEBIT, oldValue, soldeDebit);
    }

    public BigDecimal getSoldeCredit() {
        return soldeCredit;
    }

    public void setSoldeCredit(BigDecimal soldeCredit) {
        BigDecimal oldValue = getSoldeCredit();
        this.soldeCredit = soldeCredit;
        firePropertyChange(PROPERTY_SOLDE_CREDIT, oldValue, soldeCredit);
    }

    /**
     * Being transient, the support is skipped by default serialization, so listeners are never
     * serialized with the bean.
     */
    protected transient PropertyChangeSupport pcs = new PropertyChangeSupport(this);

    /**
     * Field initializers do not run on deserialization, so pcs is created again here.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // The support is created after defaultReadObject, so it refers to the restored bean;
        // listeners registered before serialization are gone.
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

    /**
     * Subclasses can fire changes for their own properties through this method, using the same
     * support object.
     */
    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        pcs.firePropertyChange(propertyName, oldValue, newValue);
    }

}
