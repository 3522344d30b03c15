package org.lorrerel.lima.entity;

/**
 * Un journal, identifie par son code.
 * 
 */
public class EntryBookImpl extends EntryBookAbstract {

    /** serialVersionUID. */
    private static final long serialVersionUID = 1868196408185819179L;

}
