package org.lorrerel.lima.entity;

/**
 * Une ligne d'etat financier; ses sous-lignes forment un arbre.
 * 
 */
public class FinancialStatementImpl extends FinancialStatementAbstract {

    /** serialVersionUID. */
    private static final long serialVersionUID = 1445363681616962640L;

}
