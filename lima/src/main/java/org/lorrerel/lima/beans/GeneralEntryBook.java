/*
 * Carries the data for a general entry book report: a period, debit and credit totals as
 * BigDecimal, a JasperReport sub-report, a DecimalFormat and a collection of GeneralEntryBookEntry
 * rows. The scalar setters fire a change with the old and new values. getEntries creates the
 * entries list lazily as a LinkedList. The add, remove and contains helpers all go through
 * getEntries and fire PROPERTY_ENTRIES with the element or collection passed in, not the list
 * itself. getChild gives index access to any collection.
 */
package org.lorrerel.lima.beans;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import net.sf.jasperreports.engine.JasperReport;

public abstract class GeneralEntryBook implements Serializable {

    private static final long serialVersionUID = 4050481236456662371L;

    public static final String PROPERTY_PERIOD = "period";

    public static final String PROPERTY_SOLDE_DEBIT = "soldeDebit";

    public static final String PROPERTY_SOLDE_CREDIT = "soldeCredit";

    public static final String PROPERTY_SUB_REPORT = "subReport";

    public static final String PROPERTY_FORMATTER = "formatter";

    public static final String PROPERTY_ENTRIES = "entries";


    protected Date period;

    /**
     * BigDecimal equality includes scale, so replacing 10.0 with 10.00 counts as a change and
     * fires an event.
     */
    protected BigDecimal soldeDebit;

    protected BigDecimal soldeCredit;

    protected JasperReport subReport;

    protected DecimalFormat formatter;

    protected Collection<GeneralEntryBookEntry> entries;


    public Date getPeriod() {
        return period;
    }

    public void setPeriod(Date period) {
        Date oldValue = getPeriod();
        this.period = period;
        firePropertyChange(PROPERTY_PERIOD, oldValue, period);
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

    public JasperReport getSubReport() {
        return subReport;
    }

    public void setSubReport(JasperReport subReport) {
        JasperReport oldValue = getSubReport();
        this.subReport = subReport;
        firePropertyChange(PROPERTY_SUB_REPORT, oldValue, subReport);
    }

    public DecimalFormat getFormatter() {
        return formatter;
    }

    public void setFormatter(DecimalFormat formatter) {
        DecimalFormat oldValue = getFormatter();
        this.formatter = formatter;
        firePropertyChange(PROPERTY_FORMATTER, oldValue, formatter);
    }

    /**
     * Reads the raw field through getChild, so this does not create the list. When entries is null
     * it returns null, and with three entries, index 3 also returns null.
     */
    public GeneralEntryBookEntry getEntries(int index) {
        GeneralEntryBookEntry o = getChild(entries, index);
        return o;
    }

    public boolean isEntriesEmpty() {
        return entries == null || entries.isEmpty();
    }

    public int sizeEntries() {
        return entries == null ? 0 : entries.size();
    }

    public void addEntries(GeneralEntryBookEntry entries) {
        // getEntries creates the list if needed. The event has null as old value and the added
        // element as new value, so it always fires.
        getEntries().add(entries);
        firePropertyChange(PROPERTY_ENTRIES, null, entries);
    }

    public void addAllEntries(Collection<GeneralEntryBookEntry> entries) {
        getEntries().addAll(entries);
        firePropertyChange(PROPERTY_ENTRIES, null, entries);
    }

    public boolean removeEntries(GeneralEntryBookEntry entries) {
        boolean removed = getEntries().remove(entries);
        if (removed) {
            // Fires only when something was removed, with the removed element as old value.
            // Removing an absent element returns false and fires nothing.
            firePropertyChange(PROPERTY_ENTRIES, entries, null);
        }
        return removed;
    }

    public boolean removeAllEntries(Collection<GeneralEntryBookEntry> entries) {
        // removeAll returns true if at least one element was removed. The event then carries the
        // whole argument collection, including elements that were not present.
        boolean removed = getEntries().removeAll(entries);
        if (removed) {
            firePropertyChange(PROPERTY_ENTRIES, entries, null);
        }
        return removed;
    }

    public boolean containsEntries(GeneralEntryBookEntry entries) {
        boolean contains = getEntries().contains(entries);
        return contains;
    }

    public boolean containsAllEntries(Collection<GeneralEntryBookEntry> entries) {
        boolean contains = getEntries().containsAll(entries);
        return contains;
    }

    public Collection<GeneralEntryBookEntry> getEntries() {
        if (entries == null) {
            // LinkedList keeps insertion order and is a List, so getChild uses indexed get on it.
            entries = new LinkedList<GeneralEntryBookEntry>();
        }
        return entries;
    }

    public void setEntries(Collection<GeneralEntryBookEntry> entries) {
        // Calling getEntries here creates an empty list when none exists, so the first setEntries
        // reports an empty collection, not null, as old value. Null is accepted as the new value,
        // and the next getEntries call creates a new list.
        Collection<GeneralEntryBookEntry> oldValue = getEntries();
        this.entries = entries;
        firePropertyChange(PROPERTY_ENTRIES, oldValue, entries);
    }

    protected transient PropertyChangeSupport pcs = new PropertyChangeSupport(this);

    /**
     * Field initializers do not run on deserialization, so pcs is created again here.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Listeners are not restored, so the deserialized book starts with an empty listener list.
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
        firePropertyChange(propertyName, null, newValue);
    }

    protected <T> T getChild(Collection<T> childs, int index) {
        T result = null;
        if (childs != null) {
            if (childs instanceof List) {
                // Only the upper bound is checked. An index equal to or above the size gives null,
                // while a negative index reaches List.get, which throws IndexOutOfBoundsException.
                if (index < childs.size()) {
                    result = ((List<T>)childs).get(index);
                }
            }
            else {
                // Other collections are walked in iteration order, counting up to index. A
                // negative or too large index leaves result null, and index 1 on a collection
                // iterating a, b, c yields b.
                int i = 0;
                for (T o : childs) {
                    if (index == i) {
                        result = o;
                        break;
                    }
                    i++;
                }
            }
        }
        return result;
    }

}
