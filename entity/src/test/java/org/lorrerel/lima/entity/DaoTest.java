/*
 * Exercises the DAOs as callers obtain them from a LimaCallaoTopiaPersistenceContext. JUnit 4
 * creates a new instance for each test method, so each test gets its own context and the tests
 * share no stored entities. Each test creates entities, links them through entity methods, and
 * then checks the generated finders, the usage reports, the aggregate and composite lists, and
 * what delete does to linked entities.
 */
package org.lorrerel.lima.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.lorrerel.lima.FinancialStatementWayEnum;
import org.nuiton.topia.persistence.TopiaException;

/**
 * The DAOs, as a caller gets them from the persistence context.
 */
public class DaoTest {

    /**
     * The DAO fields below read this context during initialization, which works because fields are
     * initialized in declaration order.
     */
    protected final LimaCallaoTopiaPersistenceContext context = new LimaCallaoTopiaPersistenceContext();

    protected final AccountTopiaDao accountDao = context.getDao(Account.class, AccountTopiaDao.class);

    protected final EntryTopiaDao entryDao = context.getDao(Entry.class, EntryTopiaDao.class);

    protected final FinancialPeriodTopiaDao financialPeriodDao = context.getDao(FinancialPeriod.class, FinancialPeriodTopiaDao.class);

    protected final FinancialStatementTopiaDao statementDao = context.getDao(FinancialStatement.class, FinancialStatementTopiaDao.class);

    protected final FinancialTransactionTopiaDao transactionDao = context.getDao(FinancialTransaction.class, FinancialTransactionTopiaDao.class);

    protected final FiscalPeriodTopiaDao fiscalPeriodDao = context.getDao(FiscalPeriod.class, FiscalPeriodTopiaDao.class);

    /**
     * These are fixed instants, so every test that builds a period from them uses the same begin
     * and end values and the date finders match exactly.
     */
    protected final Date january = new Date(1767225600000L);

    protected final Date june = new Date(1780272000000L);

    @Test
    public void accountDaoFindsDeletesAndReportsUsages() {
        // createByNaturalId stores an account with the given number. The label and third party are
        // set after creation, and the finders below still see them.
        Account bank = accountDao.createByNaturalId("512");
        bank.setLabel("Banque");
        bank.setThirdParty("BNP");
        Account other = accountDao.createByNotNull("411");
        assertSame(bank, accountDao.findByNaturalId("512"));
        assertSame(bank, accountDao.findByLabel("Banque"));
        assertSame(other, accountDao.findByAccountNumber("411"));
        // findAllBy returns a list, whereas findBy returns one entity. forAccountNumberIn also
        // names "401", which no account has, yet the result holds the "411" account alone.
        assertEquals(Arrays.asList(bank), accountDao.findAllByThirdParty("BNP"));
        assertEquals(Arrays.asList(other), accountDao.forAccountNumberIn(Arrays.asList("411", "401")).findAll());

        Entry entry = entryDao.create(Entry.PROPERTY_ACCOUNT, bank);
        // The entry referencing bank is reported under Entry.class. An account that no entry
        // refers to gives an empty map, not one holding empty lists.
        assertEquals(Collections.singletonMap(Entry.class, Arrays.asList(entry)), accountDao.findAllUsages(bank));
        assertTrue(accountDao.findAllUsages(other).isEmpty());
        // Deleting the account clears the entry's reference to it instead of failing or deleting
        // the entry, and the natural id "512" is then free.
        accountDao.delete(bank);
        assertNull(entry.getAccount());
        assertFalse(accountDao.existByNaturalId("512"));
    }

    @Test
    public void deletingAnEntityNeverCreatedChangesNothing() {
        // The account is built with new, never through a DAO, so it is not persisted. delete must
        // throw before it touches the entry that references the account.
        Account account = new AccountImpl();
        Entry entry = entryDao.create(Entry.PROPERTY_ACCOUNT, account);
        try {
            accountDao.delete(account);
            // This is reached only if delete returns normally, which the test treats as a failure.
            fail();
        } catch (IllegalArgumentException e) {
            assertSame(account, entry.getAccount());
        }
    }

    @Test(expected = TopiaException.class)
    public void findUniqueWithoutMatchFails() {
        accountDao.createByNaturalId("512");
        // findByNaturalId with no matching account throws TopiaException rather than returning
        // null.
        accountDao.findByNaturalId("411");
    }

    @Test(expected = TopiaException.class)
    public void findUniqueWithTwoMatchesFails() {
        // The same natural id is accepted twice at creation. Only the unique lookup fails
        // afterwards, because it finds two matches.
        fiscalPeriodDao.createByNaturalId(january, june);
        fiscalPeriodDao.createByNaturalId(january, june);
        fiscalPeriodDao.findByNaturalId(january, june);
    }

    @Test
    public void entryDaoFindsByEachPropertyAndReportsItsTransaction() {
        Account account = accountDao.createByNaturalId("607");
        FinancialTransaction transaction = transactionDao.create(FinancialTransaction.PROPERTY_TRANSACTION_DATE, january);
        // Property names and values alternate in create's varargs. Each of these eight properties
        // is then found back by its own finder.
        Entry entry = entryDao.create(Entry.PROPERTY_AMOUNT, new BigDecimal("12.50"), Entry.PROPERTY_DEBIT, true,
                Entry.PROPERTY_DETAIL, "d", Entry.PROPERTY_POSITION, "1", Entry.PROPERTY_VOUCHER, "F1",
                Entry.PROPERTY_DESCRIPTION, "Achat", Entry.PROPERTY_LETTERING, "A", Entry.PROPERTY_ACCOUNT, account);
        // The entry is linked to the transaction only through addEntry; findByFinancialTransaction
        // and findUsages see that link.
        transaction.addEntry(entry);
        // A second entry with debit false, so that findAllByDebit(true) must filter it out.
        entryDao.create(Entry.PROPERTY_DEBIT, false);
        assertSame(entry, entryDao.findByAmount(new BigDecimal("12.50")));
        assertEquals(Arrays.asList(entry), entryDao.findAllByDebit(true));
        assertSame(entry, entryDao.findByDetail("d"));
        assertSame(entry, entryDao.findByPosition("1"));
        assertSame(entry, entryDao.findByVoucher("F1"));
        assertSame(entry, entryDao.findByDescription("Achat"));
        assertSame(entry, entryDao.findByLettering("A"));
        assertSame(entry, entryDao.findByAccount(account));
        assertSame(entry, entryDao.findByFinancialTransaction(transaction));
        assertEquals(Arrays.asList(transaction), entryDao.findUsages(FinancialTransaction.class, entry));
    }

    @Test
    public void financialPeriodDaoFindsReportsUsagesAndComposite() {
        FinancialPeriod period = financialPeriodDao.createByNaturalId(january, june);
        assertSame(period, financialPeriodDao.findByNaturalId(january, june));
        assertSame(period, financialPeriodDao.findByBeginDate(january));
        assertSame(period, financialPeriodDao.findByEndDate(june));
        // This finder matches with false although the test never sets the flag, so a new period
        // starts unlocked.
        assertSame(period, financialPeriodDao.findByLocked(false));
        FiscalPeriod year = fiscalPeriodDao.createByNaturalId(january, june);
        year.addFinancialPeriod(period);
        // The period's only usage is the fiscal period it was added to. The closed book created
        // next is checked through getComposite instead.
        assertEquals(Collections.singletonMap(FiscalPeriod.class, Arrays.asList(year)), financialPeriodDao.findAllUsages(period));
        ClosedPeriodicEntryBook closed = context.getDao(ClosedPeriodicEntryBook.class, ClosedPeriodicEntryBookTopiaDao.class)
                .create(ClosedPeriodicEntryBook.PROPERTY_FINANCIAL_PERIOD, period);
        assertEquals(Arrays.asList(closed), financialPeriodDao.getComposite(period));
    }

    @Test
    public void financialStatementDaoFindsAggregatesAndDeletesWithItsSubs() {
        // Builds a tree: assets holds fixed and cash, and fixed holds land.
        FinancialStatement assets = statementDao.create(FinancialStatement.PROPERTY_LABEL, "Actif", FinancialStatement.PROPERTY_HEADER, true);
        FinancialStatement fixed = statementDao.create(FinancialStatement.PROPERTY_LABEL, "Immobilisations",
                FinancialStatement.PROPERTY_ACCOUNTS, "2", FinancialStatement.PROPERTY_WAY, FinancialStatementWayEnum.DEBIT);
        FinancialStatement land = statementDao.create(FinancialStatement.PROPERTY_LABEL, "Terrains");
        FinancialStatement cash = statementDao.create(FinancialStatement.PROPERTY_LABEL, "Disponibilites");
        assets.addSubFinancialStatements(fixed);
        fixed.addSubFinancialStatements(land);
        assets.addSubFinancialStatements(cash);
        assertSame(fixed, statementDao.findByAccounts("2"));
        assertSame(fixed, statementDao.findByWay(FinancialStatementWayEnum.DEBIT));
        assertSame(assets, statementDao.findByHeader(true));
        assertEquals(Arrays.asList(assets), statementDao.findAllContainsSubFinancialStatements(fixed));
        // getAggregate walks the tree depth first, giving fixed, then its sub land, then cash.
        assertEquals(Arrays.asList(fixed, land, cash), statementDao.getAggregate(assets));
        // The usages of fixed are both its parent assets and its sub land, in that order.
        assertEquals(Arrays.asList(assets, land), statementDao.findUsages(FinancialStatement.class, fixed));

        // Deleting the root removes the whole tree, which leaves findAll empty.
        statementDao.delete(assets);
        assertTrue(statementDao.findAll().isEmpty());
    }

    @Test
    public void financialTransactionDaoFindsAndDeletesLeavingItsEntries() {
        FinancialTransaction transaction = transactionDao.create(FinancialTransaction.PROPERTY_TRANSACTION_DATE, june);
        Entry debit = entryDao.create(Entry.PROPERTY_DEBIT, true);
        Entry credit = entryDao.create(Entry.PROPERTY_DEBIT, false);
        // addAllEntry keeps the given order, and getComposite and findUsages below return the
        // entries in that order.
        transaction.addAllEntry(Arrays.asList(debit, credit));
        assertSame(transaction, transactionDao.findByTransactionDate(june));
        assertSame(transaction, transactionDao.findContainsEntry(credit));
        // A new entry book that no transaction refers to gives null, not an exception.
        assertNull(transactionDao.findByEntryBook(new EntryBookImpl()));
        assertEquals(Arrays.asList(debit, credit), transactionDao.getComposite(transaction));
        assertEquals(Arrays.asList(debit, credit), transactionDao.findUsages(Entry.class, transaction));

        // The entries belong to the transaction's composite yet survive its deletion; only their
        // back reference is cleared.
        transactionDao.delete(transaction);
        assertNull(debit.getFinancialTransaction());
        assertEquals(Arrays.asList(debit, credit), entryDao.findAll());
    }

    @Test
    public void fiscalPeriodDaoFindsAndComposesItsFinancialPeriods() {
        // createByNotNull takes the same two dates as the natural id. Locking is done after
        // creation.
        FiscalPeriod year = fiscalPeriodDao.createByNotNull(january, june);
        year.setLocked(true);
        FinancialPeriod period = financialPeriodDao.createByNaturalId(january, june);
        year.addFinancialPeriod(period);
        assertTrue(fiscalPeriodDao.existByNaturalId(january, june));
        assertSame(year, fiscalPeriodDao.findByBeginDate(january));
        assertSame(year, fiscalPeriodDao.findByEndDate(june));
        assertSame(year, fiscalPeriodDao.findByLocked(true));
        // Finds the fiscal period whose collection holds period.
        assertSame(year, fiscalPeriodDao.findContainsFinancialPeriod(period));
        assertEquals(Arrays.asList(period), fiscalPeriodDao.getComposite(year));
    }

}
