/*
 * Concrete member-less subclass letting the abstract statement bean be instantiated.
 */
package org.lorrerel.lima.beans;

public class FinancialStatementImportImpl extends FinancialStatementImport {
    private static final long serialVersionUID = 1L;
}
