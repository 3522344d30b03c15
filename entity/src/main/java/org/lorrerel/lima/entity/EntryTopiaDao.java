package org.lorrerel.lima.entity;

/**
 * DAO for Entry.
 */
public class EntryTopiaDao extends GeneratedEntryTopiaDao<Entry> {

}
