/*
 * Declares an accounting entry: an amount on the debit or the credit side of one account, a few
 * text fields, and a link to its financial transaction.
 */
package org.lorrerel.lima.entity;

import java.math.BigDecimal;

import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Une ecriture d'une transaction, au debit ou au credit d'un compte.
 * 
 */
public interface Entry extends TopiaEntity {

    /**
     * Each constant's value equals the property name that EntryAbstract.accept0 passes to the
     * visitor.
     */
    public static final String PROPERTY_AMOUNT = "amount";

    public static final String PROPERTY_DEBIT = "debit";

    public static final String PROPERTY_DETAIL = "detail";

    public static final String PROPERTY_POSITION = "position";

    public static final String PROPERTY_VOUCHER = "voucher";

    public static final String PROPERTY_DESCRIPTION = "description";

    public static final String PROPERTY_LETTERING = "lettering";

    public static final String PROPERTY_ACCOUNT = "account";

    public static final String PROPERTY_FINANCIAL_TRANSACTION = "financialTransaction";

    /**
     * FinancialTransactionImpl adds this value into its totals with BigDecimal.add, so any entry
     * counted there needs a non-null amount.
     */
    public void setAmount(BigDecimal amount);

    public BigDecimal getAmount();

    /**
     * FinancialTransactionImpl counts entries whose flag is true toward the debit total and
     * entries whose flag is false toward the credit total.
     */
    public void setDebit(boolean debit);

    public boolean isDebit();

    public void setDetail(String detail);

    public String getDetail();

    public void setPosition(String position);

    public String getPosition();

    public void setVoucher(String voucher);

    public String getVoucher();

    public void setDescription(String description);

    public String getDescription();

    public void setLettering(String lettering);

    public String getLettering();

    public void setAccount(Account account);

    public Account getAccount();

    public void setFinancialTransaction(FinancialTransaction financialTransaction);

    public FinancialTransaction getFinancialTransaction();

}
