/*
 * Tests the entity classes directly, with no store behind them. Each test builds entities by hand
 * and checks their collections, the back-links those collections keep, and the derived totals and
 * levels. Several tests pass the shared visitor to accept and compare the recorded list of calls
 * with an exact expected order. JUnit 4 makes a new instance of the class for each test method, so
 * seen starts empty in every test.
 */
package org.lorrerel.lima.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.nuiton.topia.persistence.TopiaEntity;
import org.nuiton.topia.persistence.TopiaEntityVisitor;

/**
 * The entities: their collections and links, their totals and levels, and what a visitor sees.
 */
public class EntityTest {

    /**
     * Records the start, each visited property as name=value, and the end.
     */
    protected final List<String> seen = new ArrayList<String>();

    /**
     * Both visit methods record the same name=value form, so a collection shows through its
     * toString, as in "entry=[]" for an empty entry list.
     */
    protected final TopiaEntityVisitor visitor = new TopiaEntityVisitor() {

        public void start(TopiaEntity entity) {
            seen.add("start");
        }

        public void visit(TopiaEntity entity, String name, Class<?> type, Object value) {
            seen.add(name + "=" + value);
        }

        public void visit(TopiaEntity entity, String name, Class<?> collectionType, Class<?> type, Object value) {
            seen.add(name + "=" + value);
        }

        public void end(TopiaEntity entity) {
            seen.add("end");
        }
    };

    /**
     * The amount is built from a string so its scale is kept: "100.00" has scale 2.
     * BigDecimal.equals compares scale, so expected totals must be written with the same two
     * decimals.
     */
    protected Entry entry(String amount, boolean debit) {
        Entry entry = new EntryImpl();
        entry.setAmount(new BigDecimal(amount));
        entry.setDebit(debit);
        return entry;
    }

    @Test
    public void financialTransactionHoldsItsEntriesAndTotals() {
        FinancialTransactionImpl transaction = new FinancialTransactionImpl();
        // With no entries, the debit total must equal BigDecimal.ZERO, which has scale 0, not
        // 0.00.
        assertEquals(BigDecimal.ZERO, transaction.getAmountDebit());
        Entry debit = entry("100.00", true);
        Entry credit = entry("80.00", false);
        // Adding the entries links each one back to the transaction. The totals are 100.00 debit
        // and 80.00 + 20.00 = 100.00 credit.
        transaction.addAllEntry(Arrays.asList(debit, credit, entry("20.00", false)));
        assertSame(transaction, debit.getFinancialTransaction());
        assertEquals(new BigDecimal("100.00"), transaction.getAmountDebit());
        assertEquals(new BigDecimal("100.00"), transaction.getAmountCredit());

        // Removing the 80.00 credit unlinks it and leaves a credit total of 20.00.
        transaction.removeEntry(credit);
        assertNull(credit.getFinancialTransaction());
        assertEquals(new BigDecimal("20.00"), transaction.getAmountCredit());
        // Clearing the list also unlinks the entries still in it, as the null check on debit
        // shows.
        transaction.clearEntry();
        assertNull(debit.getFinancialTransaction());
        assertTrue(transaction.isEntryEmpty());

        // The expected list fixes the order in which accept visits the properties, so reordering
        // them breaks this test. Both sides format Date(0) with the same toString, so the time
        // zone does not matter.
        transaction.setTransactionDate(new Date(0));
        transaction.accept(visitor);
        assertEquals(Arrays.asList("start", "transactionDate=" + new Date(0), "entry=[]", "entryBook=null", "end"), seen);
    }

    /**
     * Removing an entry the transaction does not hold must fail rather than be ignored.
     */
    @Test(expected = IllegalArgumentException.class)
    public void removingAnAbsentEntryThrows() {
        new FinancialTransactionImpl().removeEntry(new EntryImpl());
    }

    @Test
    public void fiscalPeriodHoldsItsFinancialPeriods() {
        FiscalPeriodImpl fiscalPeriod = new FiscalPeriodImpl();
        FinancialPeriod january = new FinancialPeriodImpl();
        fiscalPeriod.addFinancialPeriod(january);
        fiscalPeriod.setLocked(true);
        assertTrue(fiscalPeriod.containsFinancialPeriod(january));
        fiscalPeriod.accept(visitor);
        assertEquals(Arrays.asList("start", "beginDate=null", "endDate=null", "locked=true",
                "financialPeriod=[" + january + "]", "end"), seen);
        // After the only period is removed, the collection is left empty with size 0, not null.
        fiscalPeriod.removeFinancialPeriod(january);
        assertEquals(0, fiscalPeriod.sizeFinancialPeriod());
    }

    /**
     * A second new period, even with the same unset fields as the one added, does not count as
     * held, so removing it throws.
     */
    @Test(expected = IllegalArgumentException.class)
    public void removingAnAbsentFinancialPeriodThrows() {
        FiscalPeriodImpl fiscalPeriod = new FiscalPeriodImpl();
        fiscalPeriod.addFinancialPeriod(new FinancialPeriodImpl());
        fiscalPeriod.removeFinancialPeriod(new FinancialPeriodImpl());
    }

    /**
     * Fixes the order of all 11 identity properties. Unset ones are recorded as "null" by string
     * concatenation.
     */
    @Test
    public void identityVisitorSeesEveryField() {
        IdentityImpl identity = new IdentityImpl();
        identity.setName("Lorrerel");
        identity.setZipCode("04000");
        identity.setEmail("compta@lorrerel.org");
        identity.accept(visitor);
        assertEquals(Arrays.asList("start", "name=Lorrerel", "description=null", "address=null", "zipCode=04000",
                "city=null", "address2=null", "businessNumber=null", "vatNumber=null", "classificationCode=null",
                "phoneNumber=null", "email=compta@lorrerel.org", "end"), seen);
    }

    /**
     * The level counts depth from 1 at a statement with no master, so the three nested statements
     * give 1, 2 and 3.
     */
    @Test
    public void vatStatementLevelIsItsDepth() {
        VatStatement root = new VatStatementImpl();
        VatStatement box = new VatStatementImpl();
        VatStatement line = new VatStatementImpl();
        root.addSubVatStatements(box);
        box.addSubVatStatements(line);
        assertSame(root, box.getMasterVatStatement());
        assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(root.getLevel(), box.getLevel(), line.getLevel()));
        root.clearSubVatStatements();
        assertNull(box.getMasterVatStatement());
    }

}
