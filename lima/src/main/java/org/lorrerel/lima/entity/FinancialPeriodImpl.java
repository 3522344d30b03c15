package org.lorrerel.lima.entity;

/**
 * Une periode comptable d'un exercice.
 * 
 */
public class FinancialPeriodImpl extends FinancialPeriodAbstract {

    /** serialVersionUID. */
    private static final long serialVersionUID = 4856957380441106266L;

}
