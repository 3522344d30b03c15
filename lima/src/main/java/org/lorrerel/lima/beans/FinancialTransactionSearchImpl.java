package org.lorrerel.lima.beans;

/**
 * Concrete form of the abstract bean. It adds no state and pins serialVersionUID to 1.
 */
public class FinancialTransactionSearchImpl extends FinancialTransactionSearch {
    private static final long serialVersionUID = 1L;
}
