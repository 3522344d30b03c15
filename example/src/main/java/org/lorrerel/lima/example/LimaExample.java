/*
 * Builds a small in-memory accounting in a new LimaCallaoTopiaPersistenceContext, hands it to
 * LimaContext, and opens a Swing window with one tab each for the ledger, lettering, entry book,
 * financial statement and transaction views. The data must be installed in LimaContext before
 * createTabs runs, since the tabs work over that data. main installs it on the main thread and
 * builds the window on the event dispatch thread. The static context field is set by createData
 * and used by the helper methods, so fiscalPeriod and transaction must only run after createData
 * has set it.
 */
package org.lorrerel.lima.example;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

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
import org.lorrerel.lima.ui.LimaContext;
import org.lorrerel.lima.ui.celleditor.LetterTableCellEditor;
import org.lorrerel.lima.ui.combobox.FinancialPeriodComboBoxModel;
import org.lorrerel.lima.ui.combobox.FinancialPeriodComboBoxRenderer;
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
 * Shows the controls of the UI in one window, a tab each, over a little accounting of this year
 * and the last one that it creates.
 */
public class LimaExample {

    /**
     * This field is null until createData runs. Each call replaces it, and contexts returned by
     * earlier calls are left as they were.
     */
    protected static LimaCallaoTopiaPersistenceContext context;

    public static void main(String[] args) {
        LimaContext.setPersistenceContext(createData());
        // Swing components are created on the event dispatch thread, as Swing requires.
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("Lima");
            // Disposing the only frame lets the JVM exit once no other non-daemon thread remains.
            frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            frame.add(createTabs());
            frame.setSize(900, 500);
            frame.setVisible(true);
        });
    }

    protected static Date date(int year, int month, int day) {
        // clear() drops the current time of day and every other field, so two calls with the same
        // arguments give equal Dates. Month is zero-based as in Calendar, so month 0 is January.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    /**
     * A fiscal period of year and its monthly financial periods, all locked or none.
     */
    protected static void fiscalPeriod(int year, boolean locked) {
        FiscalPeriod fiscalPeriod = context.getDao(FiscalPeriod.class, FiscalPeriodTopiaDao.class)
                .createByNaturalId(date(year, 0, 1), date(year, 11, 31));
        // One flag locks the fiscal period and all twelve of its months together, so last year
        // ends up fully locked.
        fiscalPeriod.setLocked(locked);
        for (int month = 0; month < 12; month++) {
            FinancialPeriod period = context.getDao(FinancialPeriod.class, FinancialPeriodTopiaDao.class)
                    .createByNaturalId(date(year, month, 1), date(year, month + 1, 0));
            period.setLocked(locked);
            fiscalPeriod.addFinancialPeriod(period);
        }
    }

    /**
     * A transaction of two entries of amount, from the credit account to the debit one; the entry
     * of account 411 is lettered with letter.
     */
    protected static void transaction(Date date, EntryBook entryBook, String voucher, String description, String amount,
            String debit, String credit, String letter) {
        FinancialTransaction transaction = context.getDao(FinancialTransaction.class, FinancialTransactionTopiaDao.class)
                .create(FinancialTransaction.PROPERTY_TRANSACTION_DATE, date, FinancialTransaction.PROPERTY_ENTRY_BOOK, entryBook);
        AccountTopiaDao accounts = context.getDao(Account.class, AccountTopiaDao.class);
        // Two entries are built: the debit account on the first pass, then the credit account.
        for (String account : new String[] {debit, credit}) {
            // account == debit is true on the first pass, where the loop element is the debit
            // argument itself. findByAccountNumber expects an account that createData has already
            // created. Only the entry on 411 receives the letter; the other gets null.
            transaction.addEntry(context.getDao(Entry.class, EntryTopiaDao.class).create(Entry.PROPERTY_AMOUNT,
                    new BigDecimal(amount), Entry.PROPERTY_DEBIT, account == debit, Entry.PROPERTY_VOUCHER, voucher,
                    Entry.PROPERTY_DESCRIPTION, description, Entry.PROPERTY_ACCOUNT, accounts.findByAccountNumber(account),
                    Entry.PROPERTY_LETTERING, account.equals("411") ? letter : null));
        }
    }

    /**
     * @return a new store holding accounts, two entry books, this year's fiscal period and the
     *         locked one of last year, transactions over several months and a financial statement
     */
    public static LimaCallaoTopiaPersistenceContext createData() {
        // Each call builds a fresh store, so main and the test each get their own data.
        context = new LimaCallaoTopiaPersistenceContext();
        // Pairs of account number and label. The transactions below refer to accounts by these
        // numbers.
        String[][] accounts = {{"411", "Customers"}, {"512", "Bank"}, {"627", "Bank fees"}, {"707", "Sales"}};
        for (String[] account : accounts) {
            // createByNaturalId stores the number, and the label is then set on the returned
            // account.
            context.getDao(Account.class, AccountTopiaDao.class).createByNaturalId(account[0]).setLabel(account[1]);
        }
        // The entry books are built with new, because the context registers no DAO for entry
        // books; the transactions below refer to them.
        EntryBook sales = new EntryBookImpl();
        sales.setCode("VT");
        sales.setLabel("Sales");
        EntryBook bank = new EntryBookImpl();
        bank.setCode("BQ");
        bank.setLabel("Bank");
        // Years come from the current date, so the data covers the current year and the previous
        // one whenever it runs.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Last year is created locked and the current year open.
        fiscalPeriod(year - 1, true);
        fiscalPeriod(year, false);
        // Each invoice and its payment share a letter on their 411 entries: A for last year's
        // 300.00 pair and B for this year's 1200.00 pair. The two later invoices stay unlettered.
        transaction(date(year - 1, 11, 12), sales, "P01", "Invoice 41", "300.00", "411", "707", "A");
        transaction(date(year - 1, 11, 28), bank, "P02", "Payment 41", "300.00", "512", "411", "A");
        transaction(date(year, 0, 10), sales, "P03", "Invoice 42", "1200.00", "411", "707", "B");
        // Bank fees debit 627 and credit 512 with no letter, since neither account is 411.
        transaction(date(year, 0, 31), bank, "P04", "Fees", "12.50", "627", "512", null);
        transaction(date(year, 1, 14), bank, "P05", "Payment 42", "1200.00", "512", "411", "B");
        transaction(date(year, 1, 20), sales, "P06", "Invoice 43", "600.00", "411", "707", null);
        transaction(date(year, 2, 3), sales, "P07", "Invoice 44", "450.00", "411", "707", null);

        FinancialStatementTopiaDao statements = context.getDao(FinancialStatement.class, FinancialStatementTopiaDao.class);
        // A header line with two subs: Income over accounts "70" with the credit way, and Expenses
        // over "6" with the debit way.
        FinancialStatement result = statements.create(FinancialStatement.PROPERTY_LABEL, "Result", FinancialStatement.PROPERTY_HEADER, true);
        result.addSubFinancialStatements(statements.create(FinancialStatement.PROPERTY_LABEL, "Income",
                FinancialStatement.PROPERTY_ACCOUNTS, "70", FinancialStatement.PROPERTY_WAY, FinancialStatementWayEnum.CREDIT));
        result.addSubFinancialStatements(statements.create(FinancialStatement.PROPERTY_LABEL, "Expenses",
                FinancialStatement.PROPERTY_ACCOUNTS, "6", FinancialStatement.PROPERTY_WAY, FinancialStatementWayEnum.DEBIT));
        return context;
    }

    /**
     * A tab: above the table, a combo box of the ways to choose a period, which rebuilds the search
     * panel, and the search panel.
     */
    protected static JPanel tab(JPanel searchPanel, Consumer<ComboBoxDatesEnum> refresh, JTable table) {
        JComboBox<ComboBoxDatesEnum> modes = new JComboBox<ComboBoxDatesEnum>(ComboBoxDatesEnum.values());
        // The initial selection is set before the listener is added, so it does not trigger a call
        // to refresh.
        modes.setSelectedItem(ComboBoxDatesEnum.FISCAL_PERIOD);
        modes.addActionListener(e -> {
            refresh.accept((ComboBoxDatesEnum) modes.getSelectedItem());
            // refresh can change the panel's children, so the panel is laid out and painted again.
            searchPanel.revalidate();
            searchPanel.repaint();
        });
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(modes);
        top.add(searchPanel);
        JPanel tab = new JPanel(new BorderLayout());
        tab.add(top, BorderLayout.NORTH);
        tab.add(new JScrollPane(table), BorderLayout.CENTER);
        return tab;
    }

    /**
     * @return a tab for each control, over the data of LimaContext
     */
    public static JTabbedPane createTabs() {
        JTabbedPane tabs = new JTabbedPane();
        LedgerViewHandler ledger = new LedgerViewHandler();
        LedgerPeriodSearchPanel ledgerPanel = new LedgerPeriodSearchPanel(ledger);
        // ledgerPanel::refresh serves as the Consumer that the mode combo calls with the chosen
        // ComboBoxDatesEnum.
        tabs.addTab("Ledger", tab(ledgerPanel, ledgerPanel::refresh, new JTable(ledger.getTableModel())));

        LetteringViewHandler lettering = new LetteringViewHandler();
        LetteringPeriodSearchPanel letteringPanel = new LetteringPeriodSearchPanel(lettering);
        JTable letteringTable = new JTable(lettering.getTableModel());
        // Only the letter column gets the shared LetterTableCellEditor instance; the other columns
        // keep the default editor.
        letteringTable.getColumnModel().getColumn(LetteringTableModel.LETTER_COLUMN).setCellEditor(LetterTableCellEditor.getInstance());
        tabs.addTab("Lettering", tab(letteringPanel, letteringPanel::refresh, letteringTable));

        EntryBooksReportsViewHandler entryBooks = new EntryBooksReportsViewHandler();
        EntryBooksReportsPeriodSearchPanel entryBooksPanel = new EntryBooksReportsPeriodSearchPanel(entryBooks);
        tabs.addTab("Entry books", tab(entryBooksPanel, entryBooksPanel::refresh, new JTable(entryBooks.getTableModel())));

        FinancialStatementReportTableModel report = new FinancialStatementReportTableModel();
        FinancialStatementReportPeriodSearchPanel reportPanel = new FinancialStatementReportPeriodSearchPanel(report);
        // Here the search panel is given the table model itself, where the other tabs pass a view
        // handler.
        tabs.addTab("Financial statement", tab(reportPanel, reportPanel::refresh, new JTable(report)));

        // The transactions tab has no date mode combo. It has a financial period combo between
        // back and next buttons, and the period chosen in the combo drives the handler's table
        // model.
        FinancialTransactionViewHandler transactions = new FinancialTransactionViewHandler();
        FinancialPeriodComboBox periods = new FinancialPeriodComboBox(transactions);
        periods.setModel(new FinancialPeriodComboBoxModel(true));
        periods.setRenderer(new FinancialPeriodComboBoxRenderer());
        // On every action event of the combo, its selected period is passed to the table model.
        periods.addActionListener(e -> transactions.getTableModel().setFinancialPeriod((FinancialPeriod) periods.getSelectedItem()));
        JButton back = new JButton("<");
        back.addActionListener(e -> periods.back());
        JButton next = new JButton(">");
        next.addActionListener(e -> periods.next());
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(back);
        top.add(periods);
        top.add(next);
        JPanel tab = new JPanel(new BorderLayout());
        // The tab keeps the same NORTH and CENTER layout as tab(), and LimaExampleTest relies on
        // it to find the buttons and the table.
        tab.add(top, BorderLayout.NORTH);
        tab.add(new JScrollPane(new JTable(transactions.getTableModel())), BorderLayout.CENTER);
        tabs.addTab("Transactions", tab);
        return tabs;
    }

}
