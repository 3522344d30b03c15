package org.lorrerel.lima.ui.financialstatementreport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lorrerel.lima.FinancialStatementWayEnum;
import org.lorrerel.lima.entity.Entry;
import org.lorrerel.lima.entity.FinancialStatement;
import org.lorrerel.lima.entity.FinancialStatementTopiaDao;
import org.lorrerel.lima.ui.AbstractLimaTableModel;
import org.lorrerel.lima.ui.LimaContext;
import org.nuiton.topia.persistence.TopiaEntity;

/**
 * The financial statement report of a range: one row per financial statement, each master before
 * its subs, with its label and amount.
 */
public class FinancialStatementReportTableModel extends AbstractLimaTableModel<FinancialStatement> {

    private static final long serialVersionUID = 1L;

    protected Date beginDate;

    protected Date endDate;

    /** The amount of each statement but the headers. */
    protected final Map<FinancialStatement, BigDecimal> amounts = new HashMap<FinancialStatement, BigDecimal>();

    public FinancialStatementReportTableModel() {
        super("lima.common.label", "lima.common.amount");
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Lists the statements, each master followed by its sub statements depth first, and computes
     * their amounts over the entries of the range.
     */
    public void refresh() {
        FinancialStatementTopiaDao dao = LimaContext.getPersistenceContext().getDao(FinancialStatement.class,
                FinancialStatementTopiaDao.class);
        List<FinancialStatement> statements = new ArrayList<FinancialStatement>();
        for (FinancialStatement master : dao.forMasterFinancialStatementEquals(null).findAll()) {
            statements.add(master);
            for (TopiaEntity sub : dao.getAggregate(master)) {
                statements.add((FinancialStatement) sub);
            }
        }
        List<Entry> entries = LimaContext.findEntries(beginDate, endDate);
        amounts.clear();
        for (FinancialStatement statement : statements) {
            if (!statement.isHeader()) {
                amounts.put(statement, getAmount(statement, entries));
            }
        }
        setRows(statements);
    }

    /**
     * @return the balance of the entries whose account number starts with one of the
     *         comma-separated prefixes of the statement's accounts: debit minus credit, or credit
     *         minus debit when its way is CREDIT
     */
    protected BigDecimal getAmount(FinancialStatement statement, List<Entry> entries) {
        List<String> prefixes = new ArrayList<String>();
        if (statement.getAccounts() != null) {
            for (String prefix : statement.getAccounts().split(",")) {
                if (!prefix.trim().isEmpty()) {
                    prefixes.add(prefix.trim());
                }
            }
        }
        BigDecimal result = BigDecimal.ZERO;
        for (Entry entry : entries) {
            if (entry.getAccount() != null && prefixes.stream().anyMatch(entry.getAccount().getAccountNumber()::startsWith)) {
                result = entry.isDebit() ? result.add(entry.getAmount()) : result.subtract(entry.getAmount());
            }
        }
        return statement.getWay() == FinancialStatementWayEnum.CREDIT ? result.negate() : result;
    }

    @Override
    public Object getValueAt(int row, int column) {
        FinancialStatement statement = getRow(row);
        return column == 0 ? statement.getLabel() : amounts.get(statement);
    }

}
