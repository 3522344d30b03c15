package org.lorrerel.lima.entity;

/**
 * Un journal cloture sur une periode comptable.
 * 
 */
public class ClosedPeriodicEntryBookImpl extends ClosedPeriodicEntryBookAbstract {

    /** serialVersionUID. */
    private static final long serialVersionUID = 6082513832886728665L;

}
