package org.lorrerel.lima.entity;

/**
 * DAO for FiscalPeriod.
 */
public class FiscalPeriodTopiaDao extends GeneratedFiscalPeriodTopiaDao<FiscalPeriod> {

}
