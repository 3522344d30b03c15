/*
 * Checks the bound beans of this package: each setter fires one property change event named after
 * its property, a listener registered for one property hears only that property, and
 * GeneralEntryBook keeps its entries as an indexed list whose add and remove also fire events. A
 * final test serializes each bean and checks that listeners added afterwards still receive events.
 * The events and named lists collect what the listeners saw, and each test compares them with the
 * exact sequence it expects.
 */
package org.lorrerel.lima.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.lorrerel.lima.FinancialStatementWayEnum;
import org.lorrerel.lima.entity.AccountImpl;
import org.lorrerel.lima.entity.EntryBookImpl;

/**
 * The bound beans notify every listener of each change, and a named listener of its property only.
 */
public class BeansTest {

    /**
     * JUnit 4 creates a new instance of the test class for each test method, so both lists start
     * empty in every test.
     */
    protected final List<String> events = new ArrayList<String>();

    protected final List<Object> named = new ArrayList<Object>();

    @Test
    public void financialStatementImportNotifiesEachSetter() {
        FinancialStatementImport bean = new FinancialStatementImportImpl();
        // This listener hears every property and records only its name, which gives the order of
        // the setter calls.
        bean.addPropertyChangeListener(e -> events.add(e.getPropertyName()));
        // This listener is bound to the accounts property, so of the ten setters below only
        // setAccounts adds to named, passing its new value.
        bean.addPropertyChangeListener(FinancialStatementImport.PROPERTY_ACCOUNTS, e -> named.add(e.getNewValue()));
        bean.setLabel("Capital");
        bean.setHeader(true);
        bean.setAccounts("101");
        bean.setDebitAccounts("6");
        bean.setCreditAccounts("7");
        bean.setProvisionDeprecationAccounts("28");
        bean.setSubAmount(true);
        bean.setHeaderAmount(true);
        bean.setMasterFinancialStatement("Passif");
        bean.setWay(FinancialStatementWayEnum.CREDIT);
        // One event per setter, in call order; masterFinancialStatement is a plain string on this
        // bean rather than an entity.
        assertEquals(Arrays.asList("label", "header", "accounts", "debitAccounts", "creditAccounts",
                "provisionDeprecationAccounts", "subAmount", "headerAmount", "masterFinancialStatement", "way"), events);
        assertEquals(Arrays.asList("101"), named);
        assertEquals(FinancialStatementWayEnum.CREDIT, bean.getWay());
    }

    @Test
    public void financialTransactionImportNotifiesEachSetter() {
        FinancialTransactionImport bean = new FinancialTransactionImportImpl();
        bean.addPropertyChangeListener(e -> events.add(e.getPropertyName()));
        bean.addPropertyChangeListener(FinancialTransactionImport.PROPERTY_AMOUNT_CREDIT, e -> named.add(e.getNewValue()));
        bean.setDate("03/02/2026");
        bean.setAmountDebit("12.50");
        bean.setBeginDateFinancialPeriod("01/02/2026");
        bean.setEndDateFinancialPeriod("28/02/2026");
        bean.setCodeEntryBook("VT");
        // The empty string is still expected to fire an event and to reach the named listener, as
        // the last assertion checks.
        bean.setAmountCredit("");
        assertEquals(Arrays.asList("date", "amountDebit", "beginDateFinancialPeriod", "endDateFinancialPeriod",
                "codeEntryBook", "amountCredit"), events);
        assertEquals(Arrays.asList(""), named);
    }

    @Test
    public void financialTransactionSearchNotifiesEachSetter() {
        FinancialTransactionSearch bean = new FinancialTransactionSearchImpl();
        bean.addPropertyChangeListener(e -> events.add(e.getPropertyName()));
        bean.addPropertyChangeListener(FinancialTransactionSearch.PROPERTY_AMOUNT, e -> named.add(e.getNewValue()));
        AccountImpl account = new AccountImpl();
        bean.setBeginDate(new Date(0));
        bean.setEndDate(new Date());
        bean.setVoucher("F12");
        bean.setDescription("Loyer");
        bean.setLettering("A");
        bean.setAccount(account);
        bean.setEntryBook(new EntryBookImpl());
        bean.setAccountList("401,411");
        bean.setAmount("10");
        bean.setAmount2("20");
        bean.setOperator("between");
        bean.setAmountWayEnum(FinancialStatementWayEnum.DEBIT);
        assertEquals(Arrays.asList("beginDate", "endDate", "voucher", "description", "lettering", "account",
                "entryBook", "accountList", "amount", "amount2", "operator", "amountWayEnum"), events);
        // Only setAmount reaches the named listener; setAmount2 fires under its own name, amount2.
        assertEquals(Arrays.asList("10"), named);
        // The getter returns the same account instance that was set, not a copy.
        assertSame(account, bean.getAccount());
    }

    @Test
    public void generalEntryBookKeepsTotalsAndEntries() {
        GeneralEntryBook book = new GeneralEntryBookImpl();
        book.addPropertyChangeListener(e -> events.add(e.getPropertyName()));
        GeneralEntryBookEntry sales = new GeneralEntryBookEntryImpl();
        GeneralEntryBookEntry bank = new GeneralEntryBookEntryImpl();
        // A new book holds no entries before any add.
        assertTrue(book.isEntriesEmpty());
        book.setSoldeDebit(new BigDecimal("10.00"));
        book.setSoldeCredit(new BigDecimal("10.00"));
        book.addEntries(sales);
        book.addAllEntries(Arrays.asList(bank));
        assertSame(bank, book.getEntries(1));
        // An index past the last entry gives null rather than an exception; with two entries,
        // index 2 is beyond the end.
        assertNull(book.getEntries(2));
        assertTrue(book.containsEntries(sales));
        assertTrue(book.removeEntries(sales));
        assertEquals(1, book.sizeEntries());
        // The single-item addAll fires one entries event, as do add and the successful remove,
        // giving three such events after the two balance events.
        assertEquals(Arrays.asList("soldeDebit", "soldeCredit", "entries", "entries", "entries"), events);
    }

    @Test
    public void generalEntryBookRemovingAnAbsentEntryNotifiesNothing() {
        GeneralEntryBook book = new GeneralEntryBookImpl();
        book.addPropertyChangeListener(e -> events.add(e.getPropertyName()));
        // Removing an entry the book never held returns false and fires no event.
        assertFalse(book.removeEntries(new GeneralEntryBookEntryImpl()));
        assertTrue(events.isEmpty());
    }

    @Test
    public void beansNotifyAgainAfterSerialization() throws Exception {
        // Each bean is copied before its listener is added, so the events below show that a
        // deserialized bean can fire to new listeners.
        FinancialStatementImport statement = copy(new FinancialStatementImportImpl());
        statement.addPropertyChangeListener(e -> events.add(e.getPropertyName()));
        statement.setLabel("Capital");
        FinancialTransactionImport transaction = copy(new FinancialTransactionImportImpl());
        transaction.addPropertyChangeListener(e -> events.add(e.getPropertyName()));
        transaction.setDate("03/02/2026");
        FinancialTransactionSearch search = copy(new FinancialTransactionSearchImpl());
        search.addPropertyChangeListener(e -> events.add(e.getPropertyName()));
        search.setVoucher("F12");
        GeneralEntryBook book = new GeneralEntryBookImpl();
        book.addEntries(new GeneralEntryBookEntryImpl());
        // The book is serialized with one entry already in it, so after the next add it holds two,
        // and index 0 is the deserialized entry.
        book = copy(book);
        book.addPropertyChangeListener(e -> events.add(e.getPropertyName()));
        book.addEntries(new GeneralEntryBookEntryImpl());
        GeneralEntryBookEntry entry = book.getEntries(0);
        entry.addPropertyChangeListener(e -> events.add(e.getPropertyName()));
        entry.setCode("VT");
        // One event per bean, and none from the entry added before serialization, since no
        // listener existed at that point.
        assertEquals(Arrays.asList("label", "date", "voucher", "entries", "code"), events);
    }

    /**
     * Writes the bean out and reads it back, as a serialized bean comes back.
     */
    @SuppressWarnings("unchecked")
    protected <T> T copy(T bean) throws Exception {
        // The bean must be Serializable; writing it to a byte array and reading it back yields a
        // separate object of the same type.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(bean);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (T) in.readObject();
        }
    }

}
