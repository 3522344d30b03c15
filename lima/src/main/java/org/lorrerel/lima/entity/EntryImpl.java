package org.lorrerel.lima.entity;

/**
 * Une ecriture d'une transaction, au debit ou au credit d'un compte.
 * 
 */
public class EntryImpl extends EntryAbstract {

    /** serialVersionUID. */
    private static final long serialVersionUID = 2980241222855773941L;

}
