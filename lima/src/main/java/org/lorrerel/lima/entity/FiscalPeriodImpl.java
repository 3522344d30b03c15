package org.lorrerel.lima.entity;

/**
 * Objet representant la metadonnee d'un exercice comptable
 * 
 */
public class FiscalPeriodImpl extends FiscalPeriodAbstract {

    /** serialVersionUID. */
    private static final long serialVersionUID = 1L;

}
