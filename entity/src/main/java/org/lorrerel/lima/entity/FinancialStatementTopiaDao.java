package org.lorrerel.lima.entity;

/**
 * DAO for FinancialStatement.
 */
public class FinancialStatementTopiaDao extends GeneratedFinancialStatementTopiaDao<FinancialStatement> {

}
