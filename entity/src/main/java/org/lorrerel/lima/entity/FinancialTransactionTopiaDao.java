package org.lorrerel.lima.entity;

/**
 * DAO for FinancialTransaction.
 */
public class FinancialTransactionTopiaDao extends GeneratedFinancialTransactionTopiaDao<FinancialTransaction> {

}
