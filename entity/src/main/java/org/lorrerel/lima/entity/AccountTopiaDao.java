package org.lorrerel.lima.entity;

/**
 * DAO for Account.
 */
public class AccountTopiaDao extends GeneratedAccountTopiaDao<Account> {

}
