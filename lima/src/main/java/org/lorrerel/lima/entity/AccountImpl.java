package org.lorrerel.lima.entity;

/**
 * Un compte du plan comptable, identifie par son numero.
 * 
 */
public class AccountImpl extends AccountAbstract {

    /** serialVersionUID. */
    private static final long serialVersionUID = 1445363681616962640L;

}
