/*
 * Stores an entry's nine properties in plain fields and hands them to a ToPIA visitor in
 * declaration order. Setters assign without any validation and getters return the stored value, so
 * a property stays null, or false for the debit flag, until its setter runs.
 */
package org.lorrerel.lima.entity;

import java.math.BigDecimal;

import org.nuiton.topia.persistence.TopiaEntityVisitor;
import org.nuiton.topia.persistence.TopiaException;
import org.nuiton.topia.persistence.internal.AbstractTopiaEntity;

/**
 * Une ecriture d'une transaction, au debit ou au credit d'un compte.
 * 
 */
public abstract class EntryAbstract extends AbstractTopiaEntity implements Entry {


    protected BigDecimal amount;

    /**
     * Defaults to false, so a new entry with an amount of 10 counts toward a transaction's credit
     * total, not its debit total, until setDebit(true) is called.
     */
    protected boolean debit;

    protected String detail;

    protected String position;

    protected String voucher;

    protected String description;

    protected String lettering;

    protected Account account;

    /**
     * Only this side of the link is held here; setFinancialTransaction below just assigns the
     * field and changes nothing on the transaction.
     */
    protected FinancialTransaction financialTransaction;

    /** serialVersionUID. */
    private static final long serialVersionUID = 6375270654777870840L;

    /**
     * Start and end bracket accept0 so subclasses extending accept0 keep a single start/end pair.
     */
    public void accept(TopiaEntityVisitor visitor) throws TopiaException {
        visitor.start(this);
        accept0(visitor);
        visitor.end(this);
    }

    protected void accept0(TopiaEntityVisitor visitor) throws TopiaException {
        // Properties reach the visitor in this fixed order, amount first and financialTransaction
        // last, each with its declared type and its current value, null included.
        visitor.visit(this, "amount", BigDecimal.class, amount);
        // The primitive flag is boxed to a Boolean for the call, while boolean.class still tells
        // the visitor that the property is primitive.
        visitor.visit(this, "debit", boolean.class, debit);
        visitor.visit(this, "detail", String.class, detail);
        visitor.visit(this, "position", String.class, position);
        visitor.visit(this, "voucher", String.class, voucher);
        visitor.visit(this, "description", String.class, description);
        visitor.visit(this, "lettering", String.class, lettering);
        visitor.visit(this, "account", Account.class, account);
        visitor.visit(this, "financialTransaction", FinancialTransaction.class, financialTransaction);
    }

    @Override
    public void setAmount(BigDecimal amount) {
        // BigDecimal is immutable, so keeping the caller's reference cannot let the caller alter
        // the amount later.
        this.amount = amount;
    }

    @Override
    public BigDecimal getAmount() {
        BigDecimal result = this.amount;
        return result;
    }

    @Override
    public void setDebit(boolean debit) {
        this.debit = debit;
    }

    @Override
    public boolean isDebit() {
        boolean result = this.debit;
        return result;
    }

    @Override
    public void setDetail(String detail) {
        this.detail = detail;
    }

    @Override
    public String getDetail() {
        String result = this.detail;
        return result;
    }

    @Override
    public void setPosition(String position) {
        this.position = position;
    }

    @Override
    public String getPosition() {
        String result = this.position;
        return result;
    }

    @Override
    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    @Override
    public String getVoucher() {
        String result = this.voucher;
        return result;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getDescription() {
        String result = this.description;
        return result;
    }

    @Override
    public void setLettering(String lettering) {
        this.lettering = lettering;
    }

    @Override
    public String getLettering() {
        String result = this.lettering;
        return result;
    }

    @Override
    public void setAccount(Account account) {
        // Assigns the account reference only; nothing here checks it or records the entry on the
        // account.
        this.account = account;
    }

    @Override
    public Account getAccount() {
        Account result = this.account;
        return result;
    }

    @Override
    public void setFinancialTransaction(FinancialTransaction financialTransaction) {
        this.financialTransaction = financialTransaction;
    }

    @Override
    public FinancialTransaction getFinancialTransaction() {
        FinancialTransaction result = this.financialTransaction;
        return result;
    }

}
