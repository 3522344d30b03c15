package org.lorrerel.lima.ui.combobox;

import java.util.Comparator;
import java.util.List;

import javax.swing.DefaultComboBoxModel;

import org.lorrerel.lima.entity.FinancialPeriod;
import org.lorrerel.lima.entity.FinancialPeriodTopiaDao;
import org.lorrerel.lima.ui.LimaContext;

/**
 * The financial periods of the store, by begin date, none selected at first.
 */
public class FinancialPeriodComboBoxModel extends DefaultComboBoxModel<FinancialPeriod> {

    private static final long serialVersionUID = 1L;

    /**
     * @param withLocked true to list the locked periods too, false for the unlocked ones only
     */
    public FinancialPeriodComboBoxModel(boolean withLocked) {
        FinancialPeriodTopiaDao dao = LimaContext.getPersistenceContext().getDao(FinancialPeriod.class, FinancialPeriodTopiaDao.class);
        List<FinancialPeriod> periods = withLocked ? dao.findAll() : dao.forLockedEquals(false).findAll();
        periods.sort(Comparator.comparing(FinancialPeriod::getBeginDate));
        for (FinancialPeriod period : periods) {
            addElement(period);
        }
        setSelectedItem(null);
    }

}
