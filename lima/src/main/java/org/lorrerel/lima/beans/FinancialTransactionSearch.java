/*
 * Collects the criteria of a financial transaction search as a JavaBean. They are a date range,
 * voucher, description and lettering text, an Account, an EntryBook, an account list string, up to
 * two amounts with an operator, and a FinancialStatementWayEnum. Each setter reads the old value
 * through its getter, stores the new value and hands both to a shared PropertyChangeSupport, so a
 * form can bind to the bean and react per property. Nothing here validates or combines the
 * criteria, and fields left unset stay null. FinancialTransactionSearchImpl is the concrete type,
 * and deserialization restores the criteria but not the listeners.
 */
package org.lorrerel.lima.beans;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Date;

import org.lorrerel.lima.FinancialStatementWayEnum;
import org.lorrerel.lima.entity.Account;
import org.lorrerel.lima.entity.EntryBook;

public abstract class FinancialTransactionSearch implements Serializable {

    private static final long serialVersionUID = 3544392720122655288L;

    /**
     * Each constant is the name its setter fires with. A listener registered for PROPERTY_AMOUNT2
     * catches only setAmount2.
     */
    public static final String PROPERTY_BEGIN_DATE = "beginDate";

    public static final String PROPERTY_END_DATE = "endDate";

    public static final String PROPERTY_VOUCHER = "voucher";

    public static final String PROPERTY_DESCRIPTION = "description";

    public static final String PROPERTY_LETTERING = "lettering";

    public static final String PROPERTY_ACCOUNT = "account";

    public static final String PROPERTY_ENTRY_BOOK = "entryBook";

    public static final String PROPERTY_ACCOUNT_LIST = "accountList";

    public static final String PROPERTY_AMOUNT = "amount";

    public static final String PROPERTY_AMOUNT2 = "amount2";

    public static final String PROPERTY_OPERATOR = "operator";

    public static final String PROPERTY_AMOUNT_WAY_ENUM = "amountWayEnum";


    /**
     * The date fields hold the caller's Date object itself. Changing that Date later changes the
     * criterion without firing any event.
     */
    protected Date beginDate;

    protected Date endDate;

    protected String voucher;

    protected String description;

    protected String lettering;

    /**
     * Events for entity values are compared with the equals of Account and EntryBook. Whether
     * setting an equal entity again stays quiet therefore depends on those classes.
     */
    protected Account account;

    protected EntryBook entryBook;

    protected String accountList;

    /** For one or more amount research, you can use this amount */
    protected String amount;

    /** For beetween 2 amount */
    protected String amount2;

    /**
     * The operator is a free string, and nothing here checks it against amount or amount2.
     */
    protected String operator;

    protected FinancialStatementWayEnum amountWayEnum;

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        // The old value is read before the assignment. Otherwise old and new would be the same
        // object, and PropertyChangeSupport would drop the event.
        Date oldValue = getBeginDate();
        this.beginDate = beginDate;
        firePropertyChange(PROPERTY_BEGIN_DATE, oldValue, beginDate);
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        Date oldValue = getEndDate();
        this.endDate = endDate;
        firePropertyChange(PROPERTY_END_DATE, oldValue, endDate);
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        String oldValue = getVoucher();
        this.voucher = voucher;
        firePropertyChange(PROPERTY_VOUCHER, oldValue, voucher);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        String oldValue = getDescription();
        this.description = description;
        firePropertyChange(PROPERTY_DESCRIPTION, oldValue, description);
    }

    public String getLettering() {
        return lettering;
    }

    public void setLettering(String lettering) {
        String oldValue = getLettering();
        this.lettering = lettering;
        firePropertyChange(PROPERTY_LETTERING, oldValue, lettering);
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        Account oldValue = getAccount();
        this.account = account;
        firePropertyChange(PROPERTY_ACCOUNT, oldValue, account);
    }

    public EntryBook getEntryBook() {
        return entryBook;
    }

    public void setEntryBook(EntryBook entryBook) {
        EntryBook oldValue = getEntryBook();
        this.entryBook = entryBook;
        firePropertyChange(PROPERTY_ENTRY_BOOK, oldValue, entryBook);
    }

    public String getAccountList() {
        return accountList;
    }

    public void setAccountList(String accountList) {
        String oldValue = getAccountList();
        this.accountList = accountList;
        firePropertyChange(PROPERTY_ACCOUNT_LIST, oldValue, accountList);
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        // Amounts are kept as strings, so "5" and "5.00" are different values, and replacing one
        // with the other fires an event.
        String oldValue = getAmount();
        this.amount = amount;
        firePropertyChange(PROPERTY_AMOUNT, oldValue, amount);
    }

    public String getAmount2() {
        return amount2;
    }

    public void setAmount2(String amount2) {
        String oldValue = getAmount2();
        this.amount2 = amount2;
        firePropertyChange(PROPERTY_AMOUNT2, oldValue, amount2);
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        String oldValue = getOperator();
        this.operator = operator;
        firePropertyChange(PROPERTY_OPERATOR, oldValue, operator);
    }

    public FinancialStatementWayEnum getAmountWayEnum() {
        return amountWayEnum;
    }

    public void setAmountWayEnum(FinancialStatementWayEnum amountWayEnum) {
        // Setting the same enum constant again is quiet. Switching to null after a value fires,
        // with the old constant as old value.
        FinancialStatementWayEnum oldValue = getAmountWayEnum();
        this.amountWayEnum = amountWayEnum;
        firePropertyChange(PROPERTY_AMOUNT_WAY_ENUM, oldValue, amountWayEnum);
    }

    /**
     * Transient and recreated in readObject. It is the only listener registry these setters use.
     */
    protected transient PropertyChangeSupport pcs = new PropertyChangeSupport(this);

    /**
     * Field initializers do not run on deserialization, so pcs is created again here.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // The new support holds no listeners, so a deserialized search must be bound to its
        // listeners again.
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
        // Passing null as the old value means this overload's events are never dropped as
        // unchanged.
        firePropertyChange(propertyName, null, newValue);
    }

}
