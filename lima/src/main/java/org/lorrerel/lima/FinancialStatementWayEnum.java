package org.lorrerel.lima;

/**
 * The side of an amount: the way of a financial statement line, or the side searched for in a
 * transaction search.
 */
public enum FinancialStatementWayEnum {

    DEBIT,

    CREDIT,

    BOTH

}
