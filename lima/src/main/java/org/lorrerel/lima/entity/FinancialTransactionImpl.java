package org.lorrerel.lima.entity;

import java.math.BigDecimal;

/**
 * Une transaction
 * 
 */
public class FinancialTransactionImpl extends FinancialTransactionAbstract {

    /** serialVersionUID. */
    private static final long serialVersionUID = 1L;

    /**
     * @return the sum of the amounts of the entries on the debit side, zero without entries
     */
    @Override
    public BigDecimal getAmountDebit() {
        return getAmount(true);
    }

    /**
     * @return the sum of the amounts of the entries on the credit side, zero without entries
     */
    @Override
    public BigDecimal getAmountCredit() {
        return getAmount(false);
    }

    protected BigDecimal getAmount(boolean debit) {
        BigDecimal result = BigDecimal.ZERO;
        if (entry != null) {
            for (Entry item : entry) {
                if (item.isDebit() == debit) {
                    result = result.add(item.getAmount());
                }
            }
        }
        return result;
    }

}
