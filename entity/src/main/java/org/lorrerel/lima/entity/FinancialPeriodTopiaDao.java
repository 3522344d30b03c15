package org.lorrerel.lima.entity;

/**
 * DAO for FinancialPeriod.
 */
public class FinancialPeriodTopiaDao extends GeneratedFinancialPeriodTopiaDao<FinancialPeriod> {

}
