/*
 * Concrete member-less subclass of GeneralEntryBookEntry, the row type books hold.
 */
package org.lorrerel.lima.beans;

public class GeneralEntryBookEntryImpl extends GeneralEntryBookEntry {
    private static final long serialVersionUID = 1L;
}
