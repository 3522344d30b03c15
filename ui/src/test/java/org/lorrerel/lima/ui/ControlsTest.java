/*
 * Drives the search panels, combo boxes and letter cell editor as a user would, and checks the
 * tables that their handlers and models fill. Each test starts from fillStore, which puts a fresh
 * store into LimaContext; the panels and models read it from there, so it must be set before any
 * of them is built. The column helper reads a whole table column for the assertions. Dates are
 * built from the current year, so the expectations hold in any year.
 */
package org.lorrerel.lima.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.junit.Before;
import org.junit.Test;
import org.lorrerel.lima.FinancialStatementWayEnum;
import org.lorrerel.lima.entity.Account;
import org.lorrerel.lima.entity.AccountTopiaDao;
import org.lorrerel.lima.entity.Entry;
import org.lorrerel.lima.entity.EntryBook;
import org.lorrerel.lima.entity.EntryBookImpl;
import org.lorrerel.lima.entity.EntryTopiaDao;
import org.lorrerel.lima.entity.FinancialPeriod;
import org.lorrerel.lima.entity.FinancialPeriodTopiaDao;
import org.lorrerel.lima.entity.FinancialStatement;
import org.lorrerel.lima.entity.FinancialStatementTopiaDao;
import org.lorrerel.lima.entity.FinancialTransaction;
import org.lorrerel.lima.entity.FinancialTransactionTopiaDao;
import org.lorrerel.lima.entity.FiscalPeriod;
import org.lorrerel.lima.entity.FiscalPeriodTopiaDao;
import org.lorrerel.lima.entity.LimaCallaoTopiaPersistenceContext;
import org.lorrerel.lima.enums.ComboBoxDatesEnum;
import org.lorrerel.lima.ui.celleditor.LetterTableCellEditor;
import org.lorrerel.lima.ui.combobox.FinancialPeriodComboBoxModel;
import org.lorrerel.lima.ui.combobox.FiscalPeriodComboBoxModel;
import org.lorrerel.lima.ui.entrybooksreports.EntryBooksReportsPeriodSearchPanel;
import org.lorrerel.lima.ui.entrybooksreports.EntryBooksReportsViewHandler;
import org.lorrerel.lima.ui.financialstatementreport.FinancialStatementReportPeriodSearchPanel;
import org.lorrerel.lima.ui.financialstatementreport.FinancialStatementReportTableModel;
import org.lorrerel.lima.ui.financialtransaction.FinancialPeriodComboBox;
import org.lorrerel.lima.ui.financialtransaction.FinancialTransactionViewHandler;
import org.lorrerel.lima.ui.ledger.LedgerPeriodSearchPanel;
import org.lorrerel.lima.ui.ledger.LedgerViewHandler;
import org.lorrerel.lima.ui.lettering.LetteringPeriodSearchPanel;
import org.lorrerel.lima.ui.lettering.LetteringTableModel;
import org.lorrerel.lima.ui.lettering.LetteringViewHandler;

/**
 * The controls of the UI, driven as a user drives them, over a store holding: last year, locked,
 * with its December; this year with January and February; a sale last December, a sale on January
 * 1st and its payment in February.
 */
public class ControlsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own empty store.
     */
    protected final LimaCallaoTopiaPersistenceContext context = new LimaCallaoTopiaPersistenceContext();

    /**
     * Last year's data uses year - 1, so the fixture never depends on a fixed calendar year.
     */
    protected final int year = Calendar.getInstance().get(Calendar.YEAR);

    protected final EntryBook sales = new EntryBookImpl();

    protected final EntryBook bank = new EntryBookImpl();

    protected FinancialTransaction lastYearSale;

    protected FinancialTransaction sale;

    protected FinancialTransaction payment;

    /**
     * Midnight of the given day: clear() drops the time of day so equal dates compare equal, and
     * months count from 0, so date(year, 11, 31) is December 31.
     */
    protected Date date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    /**
     * The period copies the fiscal period's locked flag when it is created, so a fiscal period
     * must be locked before its periods are added.
     */
    protected void period(FiscalPeriod fiscalPeriod, Date beginDate, Date endDate) {
        FinancialPeriod period = context.getDao(FinancialPeriod.class, FinancialPeriodTopiaDao.class).createByNaturalId(beginDate, endDate);
        period.setLocked(fiscalPeriod.isLocked());
        fiscalPeriod.addFinancialPeriod(period);
    }

    /**
     * A transaction of two entries of amount, the first on the debit side.
     */
    protected FinancialTransaction transaction(Date date, EntryBook entryBook, String amount, String debit, String credit) {
        FinancialTransaction transaction = context.getDao(FinancialTransaction.class, FinancialTransactionTopiaDao.class)
                .create(FinancialTransaction.PROPERTY_TRANSACTION_DATE, date, FinancialTransaction.PROPERTY_ENTRY_BOOK, entryBook);
        AccountTopiaDao accounts = context.getDao(Account.class, AccountTopiaDao.class);
        // The identity test account == debit holds for the first element, which is the debit
        // argument itself, so the first entry is the debit one and the second the credit one.
        for (String account : Arrays.asList(debit, credit)) {
            transaction.addEntry(context.getDao(Entry.class, EntryTopiaDao.class).create(Entry.PROPERTY_AMOUNT,
                    new BigDecimal(amount), Entry.PROPERTY_DEBIT, account == debit, Entry.PROPERTY_ACCOUNT,
                    accounts.findByAccountNumber(account)));
        }
        return transaction;
    }

    @Before
    public void fillStore() {
        // The UI classes under test read the store through LimaContext.
        LimaContext.setPersistenceContext(context);
        for (String number : Arrays.asList("411", "512", "707")) {
            context.getDao(Account.class, AccountTopiaDao.class).createByNaturalId(number);
        }
        sales.setCode("VT");
        bank.setCode("BQ");
        FiscalPeriodTopiaDao fiscalPeriods = context.getDao(FiscalPeriod.class, FiscalPeriodTopiaDao.class);
        // Two fiscal years; last year is locked before its December period is created, so that
        // period comes out locked too.
        FiscalPeriod thisYear = fiscalPeriods.createByNaturalId(date(year, 0, 1), date(year, 11, 31));
        FiscalPeriod lastYear = fiscalPeriods.createByNaturalId(date(year - 1, 0, 1), date(year - 1, 11, 31));
        lastYear.setLocked(true);
        // February is created before January, yet the tests expect the periods in date order: last
        // December, January, February.
        period(thisYear, date(year, 1, 1), date(year, 1, 28));
        period(thisYear, date(year, 0, 1), date(year, 0, 31));
        period(lastYear, date(year - 1, 11, 1), date(year - 1, 11, 31));
        // Last December's sale of 50.00 and January's sale of 120.00 both go through the sales
        // book, debiting 411 and crediting 707.
        lastYearSale = transaction(date(year - 1, 11, 15), sales, "50.00", "411", "707");
        sale = transaction(date(year, 0, 1), sales, "120.00", "411", "707");
        // The payment debits 512 and credits 411; the lines after it letter the sale's 411 debit
        // and the payment's 411 credit A, and last year's 411 debit B. The casts take getEntry in
        // the order the entries were added.
        payment = transaction(date(year, 1, 5), bank, "120.00", "512", "411");
        ((List<Entry>) lastYearSale.getEntry()).get(0).setLettering("B");
        ((List<Entry>) sale.getEntry()).get(0).setLettering("A");
        ((List<Entry>) payment.getEntry()).get(1).setLettering("A");

        // One header, Result, with two subs: Sales over accounts starting with 70, read on the
        // credit side, and Customers over 512 and 41, whose spaces are trimmed when the report
        // splits the list.
        FinancialStatementTopiaDao statements = context.getDao(FinancialStatement.class, FinancialStatementTopiaDao.class);
        FinancialStatement result = statements.create(FinancialStatement.PROPERTY_LABEL, "Result", FinancialStatement.PROPERTY_HEADER, true);
        result.addSubFinancialStatements(statements.create(FinancialStatement.PROPERTY_LABEL, "Sales",
                FinancialStatement.PROPERTY_ACCOUNTS, "70", FinancialStatement.PROPERTY_WAY, FinancialStatementWayEnum.CREDIT));
        result.addSubFinancialStatements(statements.create(FinancialStatement.PROPERTY_LABEL, "Customers",
                FinancialStatement.PROPERTY_ACCOUNTS, "512, 41", FinancialStatement.PROPERTY_WAY, FinancialStatementWayEnum.DEBIT));
    }

    /**
     * The values of one column, top row first, for comparing with a list.
     */
    protected List<Object> column(TableModel model, int column) {
        List<Object> result = new ArrayList<Object>();
        for (int row = 0; row < model.getRowCount(); row++) {
            result.add(model.getValueAt(row, column));
        }
        return result;
    }

    /**
     * Index 1 is this fiscal year, so the ledger holds the January sale and the February payment.
     * The two 411 entries sort first, the sale's debit before the payment's credit because the
     * sort is stable over date order, hence 120.00 then null in the debit column.
     */
    @Test
    public void ledgerPanelFillsTheLedgerOfTheChosenFiscalPeriod() {
        LedgerViewHandler handler = new LedgerViewHandler();
        LedgerPeriodSearchPanel panel = new LedgerPeriodSearchPanel(handler);
        ((JComboBox<?>) panel.getComponent(0)).setSelectedIndex(1);
        assertEquals(Arrays.asList("411", "411", "512", "707"), column(handler.getTableModel(), 0));
        assertEquals(Arrays.asList(new BigDecimal("120.00"), null, new BigDecimal("120.00"), null), column(handler.getTableModel(), 4));
    }

    /**
     * Index 0 of the financial periods is last December, whose sale gives 411 and 707; selecting
     * null afterwards must keep that range rather than clear it or move it to this year.
     */
    @Test
    public void aNullSelectionLeavesTheRangeAsItWas() {
        LedgerViewHandler handler = new LedgerViewHandler();
        LedgerPeriodSearchPanel panel = new LedgerPeriodSearchPanel(handler);
        panel.refresh(ComboBoxDatesEnum.FINANCIAL_PERIOD);
        JComboBox<?> periods = (JComboBox<?>) panel.getComponent(0);
        periods.setSelectedIndex(0);
        periods.setSelectedItem(null);
        handler.refresh();
        assertEquals(Arrays.asList("411", "707"), column(handler.getTableModel(), 0));
    }

    /**
     * Index 2 is February: only the payment, first its 512 entry with no letter, then its 411
     * entry lettered A.
     */
    @Test
    public void letteringPanelListsTheEntriesOfTheChosenFinancialPeriod() {
        LetteringViewHandler handler = new LetteringViewHandler();
        LetteringPeriodSearchPanel panel = new LetteringPeriodSearchPanel(handler);
        panel.refresh(ComboBoxDatesEnum.FINANCIAL_PERIOD);
        ((JComboBox<?>) panel.getComponent(0)).setSelectedIndex(2);
        assertEquals(Arrays.asList("512", "411"), column(handler.getTableModel(), 1));
        assertEquals(Arrays.asList(null, "A"), column(handler.getTableModel(), LetteringTableModel.LETTER_COLUMN));
    }

    /**
     * VT sorts after BQ in the report's tree map, so it is the last row whatever the default range
     * holds. With this fiscal year chosen, each book totals 120.00, and the credit total is the
     * sale's 120.00 plus the payment's 120.00.
     */
    @Test
    public void entryBooksReportsPanelTotalsTheChosenRangeByEntryBook() {
        EntryBooksReportsViewHandler handler = new EntryBooksReportsViewHandler();
        EntryBooksReportsPeriodSearchPanel panel = new EntryBooksReportsPeriodSearchPanel(handler);
        panel.refresh(ComboBoxDatesEnum.PERIOD);
        int last = handler.getTableModel().getRowCount() - 1;
        assertEquals("VT", handler.getTableModel().getValueAt(last, 0));
        assertEquals(new BigDecimal("120.00"), handler.getTableModel().getValueAt(last, 2));
        panel.refresh(ComboBoxDatesEnum.FISCAL_PERIOD);
        ((JComboBox<?>) panel.getComponent(0)).setSelectedIndex(1);
        assertEquals(Arrays.asList("BQ", "VT"), column(handler.getTableModel(), 0));
        assertEquals(Arrays.asList(new BigDecimal("120.00"), new BigDecimal("120.00")), column(handler.getTableModel(), 3));
        assertEquals(new BigDecimal("240.00"), handler.getGeneralEntryBook().getSoldeCredit());
    }

    /**
     * January holds only the sale. Sales sees 707's credit of 120.00 as -120.00 and negates it for
     * the CREDIT way; Customers takes 411's debit of 120.00 as is; the header Result has no
     * amount, hence null.
     */
    @Test
    public void financialStatementReportPanelComputesTheAmountsOfTheChosenPeriod() {
        FinancialStatementReportTableModel model = new FinancialStatementReportTableModel();
        FinancialStatementReportPeriodSearchPanel panel = new FinancialStatementReportPeriodSearchPanel(model);
        panel.refresh(ComboBoxDatesEnum.FINANCIAL_PERIOD);
        ((JComboBox<?>) panel.getComponent(0)).setSelectedIndex(1);
        assertEquals(Arrays.asList("Result", "Sales", "Customers"), column(model, 0));
        assertEquals(Arrays.asList(null, new BigDecimal("120.00"), new BigDecimal("120.00")), column(model, 1));
    }

    /**
     * The flag decides whether locked periods are listed: three financial periods with last
     * December, two without. For fiscal periods only this year remains, and nothing starts
     * selected.
     */
    @Test
    public void periodModelsListTheLockedPeriodsOnlyWhenAsked() {
        assertEquals(3, new FinancialPeriodComboBoxModel(true).getSize());
        assertEquals(2, new FinancialPeriodComboBoxModel(false).getSize());
        FiscalPeriodComboBoxModel fiscalPeriods = new FiscalPeriodComboBoxModel(false);
        assertEquals(Arrays.asList(date(year, 0, 1), null), Arrays.asList(fiscalPeriods.getElementAt(0).getBeginDate(),
                fiscalPeriods.getSelectedItem()));
        assertEquals(1, fiscalPeriods.getSize());
    }

    /**
     * This model includes last December. back() before any selection leaves the table empty,
     * next() goes to index 0, back() at 0 stays there, and three next() calls stop at the last
     * index, February, whose only transaction is the bank payment.
     */
    @Test
    public void financialPeriodComboBoxStepsThroughThePeriods() {
        FinancialTransactionViewHandler handler = new FinancialTransactionViewHandler();
        FinancialPeriodComboBox comboBox = new FinancialPeriodComboBox(handler);
        comboBox.setModel(new FinancialPeriodComboBoxModel(true));
        comboBox.back();
        assertEquals(0, handler.getTableModel().getRowCount());
        comboBox.next();
        assertEquals(Arrays.asList(lastYearSale), Arrays.asList(handler.getTableModel().getRow(0)));
        comboBox.back();
        assertEquals(0, comboBox.getSelectedIndex());
        comboBox.next();
        comboBox.next();
        comboBox.next();
        assertEquals(2, comboBox.getSelectedIndex());
        assertEquals(Arrays.asList("BQ"), column(handler.getTableModel(), 1));
        // One step back is January, with the sale and its debit total of 120.00.
        comboBox.back();
        assertEquals(Arrays.asList(new BigDecimal("120.00")), column(handler.getTableModel(), 2));
        assertSame(sale, handler.getTableModel().getRow(0));
    }

    /**
     * February's range puts the payment's 512 entry in row 0 and its 411 entry, lettered A, in row
     * 1.
     */
    @Test
    public void letterTableCellEditorCommitsTheChosenLetterOnEnter() {
        LetteringViewHandler handler = new LetteringViewHandler();
        handler.setBeginDate(date(year, 1, 1));
        handler.setEndDate(date(year, 1, 28));
        handler.refresh();
        JTable table = new JTable(handler.getTableModel());
        LetterTableCellEditor editor = new LetterTableCellEditor();
        table.getColumnModel().getColumn(LetteringTableModel.LETTER_COLUMN).setCellEditor(editor);

        table.editCellAt(0, LetteringTableModel.LETTER_COLUMN);
        JComboBox<?> comboBox = (JComboBox<?>) table.getEditorComponent();
        assertEquals(2, comboBox.getItemCount());
        comboBox.setSelectedItem("B");
        Component field = comboBox.getEditor().getEditorComponent();
        // The Enter release goes straight to the field's listeners, so it runs at once without a
        // shown window; it must commit B to the row being edited, the payment's 512 entry.
        for (KeyListener listener : field.getKeyListeners()) {
            listener.keyReleased(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        }
        assertEquals("B", ((List<Entry>) payment.getEntry()).get(0).getLettering());

        // Editing row 1 is expected to reuse the same combo box, now showing that row's letter A.
        table.editCellAt(1, LetteringTableModel.LETTER_COLUMN);
        assertEquals("A", comboBox.getSelectedItem());
    }

}
